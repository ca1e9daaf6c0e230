/*
 * Bindable image description: resource, placeholder, URL, name, type and dark flag.
 */
package app.button;

import app.viewmodel2.Tag;
import bindable.BindableModel;

public interface ImageSource extends BindableModel {

        boolean isDark();

        Tag getImageResource();

        Tag getPlaceHolderResource();

        ImageType getType();

        String getUrl();

        String getImageName();

    }
