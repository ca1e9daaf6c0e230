/*
 * Returns a Duration; FixedRetryPolicy answers with a constant 500 milliseconds.
 */
package app.di4;

import time.Duration;

public interface RetryPolicy {
    Duration getRetryPolicy();
}
