/*
 * Mutable holder for the two password-visibility images, with a fluent builder that sets them on
 * one instance and returns that same instance from build. Equality compares both images
 * null-safely and requires the exact same class, and hashCode combines the same two values, so the
 * two methods agree.
 */
package form.field;

import id.ImageResource;

public class FormFieldTextContext implements PasswordVisibilityImages {

    public static FormFieldTextContextBuilder builder() {
        return new FormFieldTextContextBuilder();
    }

    /**
     * Package-private, so code in this package can set the images without the setters.
     */
    ImageResource visibleImage;

    ImageResource hiddenImage;

    @Override
    public ImageResource getVisibleImage() {
        return visibleImage;
    }

    @Override
    public ImageResource getHiddenImage() {
        return hiddenImage;
    }

    public FormFieldTextContext() {}

    /**
     * Returns the instance itself, so the builder hands out its own model rather than a copy.
     */
    public FormFieldTextContext unwrap() {
        return this;
    }

    public void setHiddenImage(ImageResource value) {
        this.hiddenImage = value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        // The getClass test means a subclass, or another PasswordVisibilityImages implementation
        // holding the same images, is never equal to this object.
        if (obj == null || getClass() != obj.getClass())
            return false;
        PasswordVisibilityImages other = (PasswordVisibilityImages) obj;
        if (getVisibleImage() != null ? !getVisibleImage().equals(other.getVisibleImage()) : other.getVisibleImage() != null)
            return false;
        if (getHiddenImage() != null ? !getHiddenImage().equals(other.getHiddenImage()) : other.getHiddenImage() != null)
            return false;
        return true;
    }

    public void setVisibleImage(ImageResource value) {
        this.visibleImage = value;
    }

    @Override
    public int hashCode() {
        // A null image counts as 0. Example: visible hash 2 and hidden hash 7 give 2*31+7 = 69;
        // with visible null and hidden hash 7 the result is 7.
        return (getVisibleImage() != null ? getVisibleImage().hashCode() : 0) * 31 + (getHiddenImage() != null ? getHiddenImage().hashCode() : 0);
    }

    @Override
    public String toString() {
        final ImageResource visible = this.visibleImage;
        final ImageResource hidden = this.hiddenImage;
        return "FormFieldTextContext{makeCharactersVisibleImage=" + visible + ", makeCharactersHiddenImage=" + hidden + "}";
    }


    /**
     * Holds a single model, so calling build twice returns the same object, and setter calls made
     * after build still change that object.
     */
    public static class FormFieldTextContextBuilder {
        private final FormFieldTextContext model;

        public FormFieldTextContextBuilder() {
            this.model = new FormFieldTextContext();
        }

        public FormFieldTextContext build() {
            return model.unwrap();
        }

        public FormFieldTextContextBuilder setHiddenImage(ImageResource value) {
            model.setHiddenImage(value);
            return this;
        }

        public FormFieldTextContextBuilder setVisibleImage(ImageResource value) {
            model.setVisibleImage(value);
            return this;
        }
    }
}
