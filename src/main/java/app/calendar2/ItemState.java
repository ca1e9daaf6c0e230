/*
 * Read-only view of an item's color and image for binding.
 */
package app.calendar2;

import app.button.ImageSource;

import bindable.BindableModel;

import color.Color2;

public interface ItemState extends BindableModel {
    Color2 getColor();

    ImageSource getImage();
}
