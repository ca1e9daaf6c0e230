package app.ui.model;

import app.button.ImageSource;

import ui.element.TestableElement;

/**
 * An element that exposes an image source and an accessibility description.
 */
public interface ImageItemModel extends TestableElement {

    public ImageSource getImage();

    public String getContentDescription();
}
