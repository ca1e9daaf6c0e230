/*
 * Returns a constant retry duration of 500 milliseconds on every call.
 */
package app.di4;

import time.Duration;

public class FixedRetryPolicy implements RetryPolicy {
    @Override
    public Duration getRetryPolicy() {
        return Duration.ofMillis(500L);
    }
}
