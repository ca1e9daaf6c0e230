package app.model;

import bindable.BindableModel;

/** A child view model of a screen's view model (a label, a timed label, a section). */
public interface ChildBinding extends BindableModel {
}
