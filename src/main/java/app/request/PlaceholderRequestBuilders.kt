/*
 * Builds an ImageViewModel on a coroutine scope with a placeholder image and a content description
 * already set, then lets the caller's closure adjust it before returning it.
 */
package app.request

import icon.IconModel
import image.ImageDescriptor
import kotlinx.coroutines.CoroutineScope
import viewmodel2.ImageViewModel

abstract class PlaceholderRequestBuilders {

    companion object Factory {

        fun placeholderRequest(
            url: String?,
            placeholderImageResource: IconModel,
            coroutineScope: CoroutineScope,
            contentDescription: String?,
            closure: (ImageViewModel) -> Unit
        ): ImageViewModel {
            val request = ImageViewModel(coroutineScope)
            request.setImage(ImageDescriptor.Placeholder(url, placeholderImageResource))
            request.setContentDescription(contentDescription)

            // The closure runs after the image and the description are set, so any change it makes
            // to either one takes effect.
            closure(request)

            return request
        }

    }
}
