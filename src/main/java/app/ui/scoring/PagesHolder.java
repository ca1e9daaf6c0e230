/*
 * Bindable holder exposing a raw, untyped list of pages.
 */
package app.ui.scoring;

import java.util.List;

import bindable.BindableModel;

public interface PagesHolder extends BindableModel {
    List getPages();
}
