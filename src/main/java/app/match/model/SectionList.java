/*
 * Bindable read contract for a titled, untyped list of sections.
 */
package app.match.model;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface SectionList extends BindableModel {
    TextModel getTitle();
    List getSections();
}
