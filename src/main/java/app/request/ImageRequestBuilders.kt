/*
 * Builds ButtonModel instances on a given coroutine scope, around either an icon with an optional
 * content description or a text string; each builder hands the new model to the caller's closure
 * before returning it.
 */
package app.request

import resource.ImageResource
import resource.TextResource
import icon.IconModel
import kotlinx.coroutines.CoroutineScope
import viewmodel2.ButtonModel

abstract class ImageRequestBuilders {

    companion object Factory {

        fun imageRequest(
            image: IconModel,
            coroutineScope: CoroutineScope,
            contentDescription: String?,
            closure: (ButtonModel) -> Unit
        ): ButtonModel {
            val request = ButtonModel(coroutineScope, ImageResource(image, contentDescription))
            // The closure is called directly, so the model is returned only after it finishes
            // configuring it.
            closure(request)
            return request
        }

        fun textRequest(
            text: String,
            coroutineScope: CoroutineScope,
            closure: (ButtonModel) -> Unit
        ): ButtonModel {
            val request = ButtonModel(coroutineScope, TextResource(text = text))
            closure(request)
            return request
        }

    }
}
