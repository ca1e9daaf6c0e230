/*
 * Supplies the two images a password toggle shows for visible and hidden input.
 */
package form.field;

import id.ImageResource;

public interface PasswordVisibilityImages {

    ImageResource getVisibleImage();

    ImageResource getHiddenImage();
}
