// Stand-in for the StfalconImageViewer library (com.stfalcon.imageviewer), which no registry here
// serves: loads one image of the viewer into its image view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
