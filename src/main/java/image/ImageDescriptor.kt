package image

import icon.IconModel

/** The image an image element shows: an icon of the app, or a remote image with its placeholder icon. */
sealed class ImageDescriptor {

    data class Local(val image: IconModel) : ImageDescriptor()

    data class Placeholder(val url: String?, val placeholder: IconModel) : ImageDescriptor()
}
