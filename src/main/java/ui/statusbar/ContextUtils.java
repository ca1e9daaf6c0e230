/*
 * Static wrappers over Context resource lookups, plus three resolvers for theme attributes. color
 * matches getColor, and getDimensionPixels, getDimen, dimen and dimenPx all call
 * getDimensionPixelSize. resolveColor and resolveInt accept either a theme attribute or a plain
 * resource id: they try the theme first and then fall back to the resources.
 */
package ui.statusbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Reads resources and theme attributes through a context. */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int color(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /**
     * Gives unrounded float pixels. For example, 1.5dp at density 1 gives 1.5 here but 2 from
     * getDimensionPixelSize, which rounds and makes any non-zero size at least one pixel.
     */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixels(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getDimen(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int dimen(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int dimenPx(Context context, int dimenRes) {
        return getDimensionPixelSize(context, dimenRes);
    }

    public static int getInteger(Context context, int integerRes) {
        return context.getResources().getInteger(integerRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** The resource id a theme attribute points at (e.g. selectableItemBackground), or 0. */
    public static int resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so resourceId holds the final resource. An attribute
        // that holds a literal value, or one the theme lacks, gives 0.
        return context.getTheme().resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    /** The colour a theme attribute or colour resource gives. */
    public static int resolveColor(Context context, int attrOrColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrOrColorRes, value, true)) {
            // A non-zero resourceId means the attribute pointed at a colour resource, which is
            // read through ContextCompat. Zero means the colour is held literally in data.
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return ContextCompat.getColor(context, attrOrColorRes);
    }

    /** An integer a theme attribute or dimension/integer resource gives. */
    public static int resolveInt(Context context, int attrOrRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrOrRes, value, true)) {
            // A dimension is turned into pixels with the display metrics, for example 8dp at
            // density 2 gives 16. Any other type returns its raw data.
            return value.type == TypedValue.TYPE_DIMENSION
                    ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics())
                    : value.data;
        }
        // The id is not a theme attribute, so it is read as a resource; getValue throws
        // Resources.NotFoundException when no such resource exists.
        context.getResources().getValue(attrOrRes, value, true);
        return value.type == TypedValue.TYPE_DIMENSION
                ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics())
                : value.data;
    }
}
