package ui.statusbar;

import android.content.res.Resources;

/** Converts between dp and pixels with the display density of the device. */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density());
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * density());
    }

    public static int dpToPx(double dp) {
        return (int) Math.round(dp * density());
    }

    public static int dpToPxInt(int dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dp * density();
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    /** dp in pixels: the bindings hand in fixed dp values (ViewExtensions.setCornerRadius, 16). */
    public static int toPixels(int dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(int px) {
        return Math.round(px / density());
    }

    public static int pxToDp(float px) {
        return Math.round(px / density());
    }
}
