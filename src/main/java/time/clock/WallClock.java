/*
 * Returns epoch milliseconds, which jump whenever the device's system time is changed.
 */
package time.clock;

public class WallClock implements Clock{
  @Override
  public long currentTime() {
    return System.currentTimeMillis();
  }
}
