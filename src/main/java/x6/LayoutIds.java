package x6;

import com.dordetro.app.R;

/** Layout ids read by the splash screen. */
public final class LayoutIds {
    /** The splash layout. */
    public static final int ACTIVITY_SPLASH = R.layout.activity_splash;

    private LayoutIds() {
    }
}
