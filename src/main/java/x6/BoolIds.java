package x6;

import com.dordetro.app.R;

/** Bool resource ids read by the splash screen. */
public final class BoolIds {
    /** Whether the splash screen rotates with the sensor. */
    public static final int SPLASH_FOLLOWS_SENSOR = R.bool.splash_follows_sensor;

    private BoolIds() {
    }
}
