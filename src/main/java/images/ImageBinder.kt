package images

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.button.ImageSource
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import imaging.ImageLoader

/**
 * Binds a remote image into an image view and reports when it is shown.
 */
object ImageBinder {
    /** Loads the image's url into the view; [onLoaded] runs once the image is set. */
    @JvmStatic
    fun bindLoadedImage(imageView: ImageView, image: ImageSource, onLoaded: () -> Unit) {
        ImageLoader.with(imageView.context)
            .load(image.url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imageView.setImageDrawable(resource)
                    onLoaded()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })
    }
}
