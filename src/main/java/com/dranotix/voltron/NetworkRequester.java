/*
 * Makes the raw request that returns R for a NetworkExecutor, and stops it when that executor is
 * cancelled.
 */
package com.dranotix.voltron;

interface NetworkRequester<R> {
    R makeRequest();

    void cancel();
}
