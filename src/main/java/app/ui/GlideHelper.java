/*
 * Returns Glide's request manager for a context, cast to AppRequestManager; the cast throws
 * ClassCastException if Glide supplies another class.
 */
package app.ui;

import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class GlideHelper {
    public static AppRequestManager getGlide(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

}
