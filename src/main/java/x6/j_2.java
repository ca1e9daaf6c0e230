package x6;

import com.dordetro.app.R;

/** Bool resource ids read by the splash screen. */
public final class j_2 {
    /** Whether the splash screen rotates with the sensor. */
    public static final int a = R.bool.splash_follows_sensor;

    private j_2() {
    }
}
