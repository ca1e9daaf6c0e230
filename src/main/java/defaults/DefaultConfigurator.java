/*
 * Each getter hands ScratchConfiguration one service. The JSON factory and the timer factory are
 * built once with the configurator and shared by every call, while readers, formatter factories,
 * clocks, loggers and call stacks are new on each call. The nested classes adapt the platform:
 * SimpleDateFormatter wraps SimpleDateFormat, AndroidLogger maps log levels onto android.util.Log,
 * and MillisMoment does date arithmetic on a millisecond count.
 */
package defaults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.configuration.ScratchConfiguration;
import app.diagnostics.CallStack;
import app.diagnostics.CallStackImpl;
import app.json.JsonFactory;
import app.json.JsonReaderFactory;
import app.logging2.LogLevel;
import app.operation.ThreadPoolOperationQueue;
import scheduling.JavaTimerScheduler;
import scheduling.Scheduler;
import time.Clock;
import time.DateFormatter;
import time.FormatterFactory;
import time.Moment;
import time.SystemClock2;

/**
 * The configuration that ScratchConfiguration loads when nothing else was configured: system
 * clock, JSON factory, Java timers dispatched on a small thread pool, SimpleDateFormat
 * formatters and Android's log at INFO and above.
 */
public class DefaultConfigurator implements ScratchConfiguration.Configurator {
    /**
     * One instance serves both getStorageFactory and getJsonFactory.
     */
    private final JsonFactory jsonFactory = new JsonFactory();
    /**
     * Built once, so every caller of getTimerFactory shares it and its dispatch queue.
     */
    private final Scheduler.SchedulerFactory timerFactory =
            new JavaTimerScheduler.TimerSchedulerFactory(new ThreadPoolOperationQueue(2, "Default timer dispatch queue"));

    @Override
    public JsonReaderFactory getCalendarFactory() {
        return new JsonReaderFactory();
    }

    @Override
    public FormatterFactory getDateFormatterFactory() {
        // Each formatter owns its own SimpleDateFormat for the given pattern and locale, so one
        // formatter's time zone never affects another; a malformed pattern throws
        // IllegalArgumentException here.
        return (pattern, locale) -> new SimpleDateFormatter(new SimpleDateFormat(pattern, locale));
    }

    @Override
    public Clock getDateProvider() {
        return new SystemClock2();
    }

    @Override
    public JsonFactory getStorageFactory() {
        return jsonFactory;
    }

    @Override
    public JsonFactory getJsonFactory() {
        return jsonFactory;
    }

    @Override
    public app.logging2.Logger getLoggerService() {
        return new AndroidLogger();
    }

    @Override
    public CallStack getCallstackService() {
        return new CallStackImpl();
    }

    @Override
    public Scheduler.SchedulerFactory getTimerFactory() {
        return timerFactory;
    }

    @Override
    public Moment.MomentFactory getMomentFactory() {
        return MillisMoment::new;
    }

    private static class SimpleDateFormatter implements DateFormatter {
        private final SimpleDateFormat format;

        SimpleDateFormatter(SimpleDateFormat format) {
            this.format = format;
        }

        @Override
        public void setTimeZone(TimeZone timeZone) {
            // The zone applies to every later format call on this formatter.
            format.setTimeZone(timeZone);
        }

        @Override
        public String format(Date date) {
            return format.format(date);
        }
    }

    private static class AndroidLogger extends app.logging2.Logger {
        AndroidLogger() {
            super(LogLevel.INFO);
        }

        @Override
        public void log(LogLevel level, String message) {
            // ERROR, WARNING and INFO map to the matching Android priority; any other level falls
            // to DEBUG.
            int priority = level == LogLevel.ERROR ? android.util.Log.ERROR
                    : level == LogLevel.WARNING ? android.util.Log.WARN
                    : level == LogLevel.INFO ? android.util.Log.INFO : android.util.Log.DEBUG;
            // Every message goes out under the one tag SCRATCH.
            android.util.Log.println(priority, "SCRATCH", message);
        }
    }

    private static class MillisMoment extends Moment {
        MillisMoment(long timeInMillis) {
            super(timeInMillis);
        }

        @Override
        public Moment addDays(long value) {
            // Each add returns a new MillisMoment and leaves this one unchanged; for example,
            // addDays(2) adds twice MS_PER_DAY to the millisecond count, and a negative value
            // moves back.
            return new MillisMoment(getTimeMillis() + value * MS_PER_DAY);
        }

        @Override
        public Moment addHours(long value) {
            return new MillisMoment(getTimeMillis() + value * MS_PER_HOUR);
        }

        @Override
        public Moment addMillis(long value) {
            return new MillisMoment(getTimeMillis() + value);
        }

        @Override
        public Moment addMinutes(long value) {
            return new MillisMoment(getTimeMillis() + value * MS_PER_MINUTE);
        }

        @Override
        public Moment addSeconds(long value) {
            return new MillisMoment(getTimeMillis() + value * MS_PER_SECOND);
        }
    }
}
