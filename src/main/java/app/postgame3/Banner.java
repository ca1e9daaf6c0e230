/*
 * Mutable value holder for a banner's text and image URL. BannerMapper.fromJson fills it through
 * the setters, and callers read it through the BannerData getters. equals and hashCode cover both
 * fields, and complete() returns the same object, so building can end in one expression.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Banner implements BannerData {
    @NonNull
    String imageUrl;

    @Override
    @NonNull
    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(@NonNull final String nImageUrl) {
        this.imageUrl = nImageUrl;
    }

    @NonNull
    String text;

    @Override
    @NonNull
    public String getText() {
        return this.text;
    }

    public void setText(@NonNull final String nText) {
        this.text = nText;
    }

    public Banner complete() {
        return this;
    }

    /**
     * Matches only an object of exactly this class, so another BannerData implementation with the
     * same values never compares equal. Text is compared first, then the image URL, and two nulls
     * count as equal.
     */
    @Override
    public boolean equals(final @Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        final BannerData that = (BannerData) obj;
        if (this.getText() != null ? !this.getText().equals(that.getText()) : that.getText() != null)
            return false;
        if (this.getImageUrl() != null ? !this.getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)
            return false;
        return true;
    }

    /**
     * Folds text then image URL with factor 31, counting null as 0; e.g. text hash 2 and image
     * hash 5 give 2*31+5 = 67.
     */
    @Override
    public int hashCode() {
        return (this.getText() != null ? this.getText().hashCode() : 0) * 31 + (this.getImageUrl() != null ? this.getImageUrl().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PostGameBanner{text=" + this.text + ", imageUrl=" + this.imageUrl + "}";
    }
}
