package x6;

import com.dordetro.app.R;

/** Layout ids read by the splash screen. */
public final class q_2 {
    /** The splash layout. */
    public static final int a = R.layout.activity_splash;

    private q_2() {
    }
}
