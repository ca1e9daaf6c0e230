/*
 * Lazily creates one shared supplier through a holder class, which is initialized only on the
 * first getInstance call. Each get re-reads ClockFactory.primaryClock and passes it through
 * Checks.checkNotNull.
 */
package time.clock;

import util.Checks;
import factory.ValueFactory;

public final class PrimaryClockSupplier implements ValueFactory {

  private abstract static class PrimaryHolder {
    private static final PrimaryClockSupplier INSTANCE = new PrimaryClockSupplier();
  }

  public static PrimaryClockSupplier getInstance() {
    return PrimaryHolder.INSTANCE;
  }

  public static Clock getClock() {
    return Checks.checkNotNull(ClockFactory.primaryClock());
  }

  @Override public Clock get() {
    return getClock();
  }
}
