package imaging

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Image loading (Glide). */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    /** The drawable resource drawn into a bitmap (notification team logos). */
    @JvmStatic
    fun loadBitmap(context: Context, drawableResId: Int): Bitmap? =
        ContextCompat.getDrawable(context, drawableResId)?.toBitmap()
}
