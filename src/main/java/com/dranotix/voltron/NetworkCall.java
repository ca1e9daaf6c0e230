/*
 * Runs a NetworkExecutor either synchronously on the calling thread or on a shared cached thread
 * pool, posting the outcome back through a main-looper Handler. Both paths end in
 * executor.onExecute(). cancel() sets a flag that is checked on the main thread just before the
 * callback runs, and it also forwards to the executor.
 */
package com.dranotix.voltron;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A call that runs now (execute()) or on a background thread with the callback on the main
 * thread (execute(callback)).
 */
public class NetworkCall<T> {
    /**
     * One pool is shared by every call. Cached threads are created on demand, so concurrent calls
     * don't queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final NetworkExecutor<?, T> executor;
    /**
     * It is written by cancel() from any thread and read inside the main-thread task, so it is
     * volatile.
     */
    private volatile boolean cancelled;

    NetworkCall(NetworkExecutor<?, T> executor) {
        this.executor = executor;
    }

    public ResponseHolder<T> execute() {
        return executor.onExecute();
    }

    public void execute(final NetworkCallback<T> callback) {
        // The handler is bound to the main looper, so the result reaches the UI thread whatever
        // thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final ResponseHolder<T> holder = executor.onExecute();
            handler.post(() -> {
                // The check runs after the request has finished. A cancel() that lands before the
                // posted task runs suppresses both onSuccess and onFail. A null callback still
                // runs the request.
                if (cancelled || callback == null) {
                    return;
                }
                if (holder.hasSucceeded()) {
                    callback.onSuccess(holder.getData());
                } else {
                    callback.onFail(holder.getFailure());
                }
            });
        });
    }

    /**
     * The flag alone blocks a callback that hasn't run yet, while executor.cancel() reaches the
     * requester that is making the request.
     */
    public void cancel() {
        cancelled = true;
        executor.cancel();
    }
}
