/*
 * Abstract base for item models that adds nothing to BindableModel.
 */
package model.item;

import bindable.BindableModel;

public abstract class BaseItemModel implements BindableModel {
}
