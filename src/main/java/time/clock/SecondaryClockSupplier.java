/*
 * Shares one lazily built instance through a holder class, initialized on the first getInstance
 * call. Every get asks ClockFactory afresh for the secondary clock and passes it through
 * Checks.checkNotNull.
 */
package time.clock;

import util.Checks;
import factory.ValueFactory;

public final class SecondaryClockSupplier implements ValueFactory {

  private abstract static class SecondaryHolder {
    private static final SecondaryClockSupplier INSTANCE = new SecondaryClockSupplier();
  }

  public static SecondaryClockSupplier getInstance() {
    return SecondaryHolder.INSTANCE;
  }

  public static Clock getClock() {
    return Checks.checkNotNull(ClockFactory.secondaryClock());
  }

  @Override public Clock get() {
    return getClock();
  }
}
