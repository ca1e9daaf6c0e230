/*
 * Abstract point in time held as epoch milliseconds. Subclasses supply the add operations, while
 * shared helpers compute differences and the time left to the next boundary. New instances come
 * from the MomentFactory installed in MomentFactoryHolder. now and createInstance first load the
 * default configuration when nothing is installed, then require that a factory is present.
 * Equality and hashing depend only on the millisecond value.
 */
package time;

import java.io.Serializable;

import app.configuration.DefaultConfigurationLoader;
import app.util.Preconditions;

public abstract class Moment implements Serializable {
    protected static final long HOURS_PER_DAY = 24;
    protected static final long MINUTES_PER_HOUR = 60;

    protected static final long MS_PER_DAY = 86400000;

    protected static final long MS_PER_HOUR = 3600000;
    protected static final long MS_PER_MINUTE = 60000;
    protected static final long MS_PER_SECOND = 1000;
    protected static final long SECONDS_PER_MINUTE = 60;

    private final long timeInMillis;

    public interface MomentFactory {
        Moment createMoment(long timeInMillis);
    }

    public static class MomentFactoryHolder {
        private static MomentFactoryHolder instance;
        private final MomentFactory factory;

        public MomentFactoryHolder(MomentFactory factory) {
            this.factory = factory;
        }

        static MomentFactory factoryOf(MomentFactoryHolder holder) {
            return holder.factory;
        }

        static MomentFactoryHolder getInstance() {
            return instance;
        }

        /**
         * Replaces any previously installed holder, so later factory lookups use this one.
         */
        public static MomentFactoryHolder install(MomentFactory factory) {
            MomentFactoryHolder holder = new MomentFactoryHolder(factory);
            instance = holder;
            return holder;
        }
    }

    public abstract Moment addDays(long value);

    public abstract Moment addHours(long value);

    public abstract Moment addMillis(long value);

    public abstract Moment addMinutes(long value);

    public abstract Moment addSeconds(long value);

    public Moment(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public static Moment now() {
        return now(new SystemClock2());
    }

    public Moment(Moment other) {
        this.timeInMillis = other.getTimeMillis();
    }

    public static Moment now(Clock clock) {
        // Default configuration is expected to install a factory; if it does not, the precondition
        // check fails here.
        if (MomentFactoryHolder.getInstance() == null) {
            DefaultConfigurationLoader.configureWithDefaults();
            Preconditions.checkNotNull(MomentFactoryHolder.getInstance());
        }
        return MomentFactoryHolder.factoryOf(MomentFactoryHolder.getInstance()).createMoment(clock.now().getTime());
    }

    public static Moment createInstance(long timeInMillis) {
        if (MomentFactoryHolder.getInstance() == null) {
            DefaultConfigurationLoader.configureWithDefaults();
            Preconditions.checkNotNull(MomentFactoryHolder.getInstance());
        }
        return MomentFactoryHolder.factoryOf(MomentFactoryHolder.getInstance()).createMoment(timeInMillis);
    }

    /**
     * Division truncates toward zero, so 90000 ms gives 1 and -90000 ms gives -1.
     */
    public long differenceInMinutes(Moment other) {
        return differenceInMs(other) / MS_PER_MINUTE;
    }

    /**
     * The result is positive when this moment is later than other.
     */
    public long differenceInMs(Moment other) {
        return getTimeMillis() - other.getTimeMillis();
    }

    public long differenceInSeconds(Moment other) {
        return differenceInMs(other) / MS_PER_SECOND;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets different Moment subclasses with equal millis compare as equal.
        if (!(o instanceof Moment)) {
            return false;
        }
        Moment moment = (Moment) o;
        return this.timeInMillis == moment.getTimeMillis();
    }

    public long getTimeMillis() {
        return this.timeInMillis;
    }

    /**
     * Uses the same folding as Long.hashCode, which keeps it consistent with equals.
     */
    public int hashCode() {
        long value = this.timeInMillis;
        return (int) (value ^ (value >>> 32));
    }

    /**
     * At an exact boundary this returns a full hour, not zero. For example, 3,700,000 ms is
     * 100,000 past the hour, giving 3,500,000. Negative times produce a negative remainder, so
     * -1000 yields 3,601,000.
     */
    public long msUntilNextHour() {
        return MS_PER_HOUR - (getTimeMillis() % MS_PER_HOUR);
    }

    public long msUntilNextMinute() {
        return MS_PER_MINUTE - (getTimeMillis() % MS_PER_MINUTE);
    }

    public long msUntilNextSecond() {
        return MS_PER_SECOND - (getTimeMillis() % MS_PER_SECOND);
    }

}
