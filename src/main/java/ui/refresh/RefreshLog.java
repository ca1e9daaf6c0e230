/*
 * Sends refresh-layout messages to android.util.Log under the RefreshLayout tag, at error or info
 * level, only while enabled is true.
 */
package ui.refresh;

import android.util.Log;

/**
 * A simple logger for the RefreshLayout
 */

public abstract class RefreshLog {

  private static boolean enabled = false;

  public static void logError(String e) {
    if(enabled) {
      Log.e("RefreshLayout", e);
    }
  }

  public static void logInfo(String info) {
    if(enabled) {
      Log.i("RefreshLayout", info);
    }
  }
}
