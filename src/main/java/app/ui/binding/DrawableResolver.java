/*
 * Turns a Tag into a Drawable in two stages. A subclass maps the tag to a resource id. The id is
 * then loaded first as a VectorDrawableCompat and, if that yields nothing, through
 * AppCompatResources.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.viewmodel2.Tag;

import java.util.Map;

public abstract class DrawableResolver {
    private final Map resourceMap;

    public DrawableResolver(Map resourceMap) {
        this.resourceMap = resourceMap;
    }

    /**
     * Returns null instead of throwing when the id is not found, so resolveDrawable can still try
     * the AppCompat path.
     */
    private VectorDrawableCompat loadVectorDrawable(Context context, int resId) {
        try {
            return VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
        } catch (Resources.NotFoundException ignored) {
            // The caller falls back to AppCompatResources.
            return null;
        }
    }

    /**
     * Returns null when the subclass maps the tag to no id. Otherwise a non-null vector result is
     * used and the AppCompat lookup is skipped.
     */
    public Drawable resolveDrawable(Context context, Tag tag) {
        Integer resId = resolveResId(tag);
        if (resId == null) {
            return null;
        }
        Drawable vectorDrawable = loadVectorDrawable(context, resId);
        if (vectorDrawable != null) {
            return vectorDrawable;
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * Subclasses supply the tag-to-id mapping; returning null means no drawable for that tag.
     */
    public abstract Integer resolveResId(Tag tag);
}
