/*
 * Reports whether an image request finished with a resource or failed, passing true or false to
 * the given callback. Both methods return false, so the loader still handles the result as usual,
 * putting the resource or the error drawable into the target.
 */
package app.binding

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val listener: (success: Boolean) -> Unit) :
    RequestListener<Drawable?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        listener.invoke(false)
        // Returning false lets the loader still apply the error drawable after the callback runs.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        listener.invoke(true)
        return false
    }
}
