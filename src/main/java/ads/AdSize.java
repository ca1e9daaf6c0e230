/*
 * Lists the ad sizes and maps each size to the one used on tablets.
 */
package ads;

public enum AdSize {
    BANNER,
    LARGE_BANNER,
    LARGE_BANNER_TABLET,
    MEDIUM_RECTANGLE,
    SIDE_BANNER_TABLET,
    ;

    /**
     * Only LARGE_BANNER has a separate tablet form; every other size, tablet sizes included, maps
     * to itself.
     */
    public AdSize getTabletValue() {
        switch (this) {
            case LARGE_BANNER: {
                return LARGE_BANNER_TABLET;
            }
            default: {
                return this;
            }
        }
    }
}
