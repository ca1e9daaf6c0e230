/*
 * Holds one public, mutable static int named themeResId.
 */
package theme;

public abstract class ThemeResources {
    public static int themeResId = 2131886081;
}
