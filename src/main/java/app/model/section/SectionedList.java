/*
 * Bindable contract for a titled, raw List of sections.
 */
package app.model.section;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface SectionedList extends BindableModel {
	List getSections();
	TextModel getTitle();
}
