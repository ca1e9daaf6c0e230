/*
 * Marker type: a BindableModel that adds no members of its own.
 */
package app.recycler;

import bindable.BindableModel;

public interface EmptyCellModel extends BindableModel {

}
