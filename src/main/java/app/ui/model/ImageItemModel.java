/*
 * An element that shows an image: it exposes the image descriptor and accessibility description
 * text.
 */
package app.ui.model;

import image.ImageDescriptor;

import ui.element.TestableElement;

public interface ImageItemModel extends TestableElement {

    public ImageDescriptor getImage();

    public String getContentDescription();
}
