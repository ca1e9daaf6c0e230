/*
 * Reports milliseconds since boot, counting deep sleep and unaffected by changes to the system
 * time.
 */
package time.clock;

import android.os.SystemClock;

/**
 * A wrapper around SystemClock.elapsedRealtime()
 */

public class ElapsedRealtimeClock implements Clock {
  @Override
  public long currentTime() {
    return SystemClock.elapsedRealtime();
  }
}
