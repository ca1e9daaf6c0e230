/*
 * A stateful observable whose upstream work starts lazily. When a subscription arrives at an empty
 * listener set, a fresh CancellableQueue becomes the connection and the subclass's connect fills
 * it. When the last subscription leaves, cleanupSubscriptions takes that queue and cancels it.
 * Cancelling the connection also drops the cached value unless the observable has completed. A
 * deserialized instance discards its cached value.
 */
package com.dralanor.scratch.core.event;

import app.events2.AttachDetachGuard;
import app.operation.DispatchQueue;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ColdObservable<T> extends StatefulObservable<T> {

    /**
     * Filled by initializeTransients, which the StatefulObservable constructor calls before this
     * class's field initializers run; because this field has no initializer, that value is not
     * overwritten.
     */
    private transient AtomicReference<CancellableQueue> connection;
    protected AttachDetachGuard scratchConcurrentAccessGuard = new AttachDetachGuard(getClass(), false);

    @SuppressWarnings("WeakerAccess")
    public ColdObservable() {
        this(null);
    }

    protected ColdObservable(final DispatchQueue dispatchQueue) {
        this(true, dispatchQueue);
    }

    protected ColdObservable(final boolean dispatchLastResultOnSubscribe, final DispatchQueue dispatchQueue) {
        super(dispatchLastResultOnSubscribe, dispatchQueue);
    }

    private void attachListener(final CancellableQueue target) {
        target.add(new OnceSubscription(this));
    }

    @Override
    public void cleanupSubscriptions() {
        super.cleanupSubscriptions();
        // getAndSet(null) lets only one caller take and cancel a given connection; later calls see
        // null.
        final CancellableQueue currentConnection = connection.getAndSet(null);
        if (currentConnection != null) {
            currentConnection.cancel();
        }
    }

    protected abstract void connect(final CancellableQueue connection);

    @Override
    protected void didReadObject() {
        clearLastResult();
    }

    @Override
    protected void initializeTransients() {
        super.initializeTransients();
        connection = new AtomicReference<>();
    }

    @Override
    protected void notifySubscriptionListener(final boolean wasEmpty) {
        super.notifySubscriptionListener(wasEmpty);
        if (wasEmpty) {
            CancellableQueue target = new CancellableQueue();
            // If an earlier connection was never cleaned up, it is nested inside the new queue and
            // connect is not called again, so the existing upstream work is reused.
            CancellableQueue existingConnection = connection.getAndSet(target);
            attachListener(target);

            if (existingConnection != null) {
                target.add(existingConnection);
            } else {
                // Held weakly, so cancelling the connection invalidates the cached value only
                // while this observable is still reachable.
                target.add(new InvalidateOnCancel(this));

                if (completion.get() != null) {
                    throw new SCRATCHAlreadyCompletedException(String.format(
                            "Should not connect ColdObservable because it is already completed.%n"
                                    + "Previous completion Status: %s",
                            completion.get()
                    ));
                }

                scratchConcurrentAccessGuard.enterAttach();
                connect(target);
                scratchConcurrentAccessGuard.leaveAttach();

            }
        }
    }

    @Override
    protected void notifySubscriptionListenerOnLastUnSubscribe() {
        // The detach bracket covers both the subscription-listener notification and the cancelling
        // of the connection.
        scratchConcurrentAccessGuard.enterDetach();
        super.notifySubscriptionListenerOnLastUnSubscribe();
        cleanupSubscriptions();
        scratchConcurrentAccessGuard.leaveDetach();
    }

    private static class InvalidateOnCancel extends WeakSubscription {

        InvalidateOnCancel(final ColdObservable subject) {
            super(subject);
        }

        protected void invalidateIfIncomplete(final ColdObservable published) {
            if (published.completion.get() == null) {
                published.invalidateLastResult();
            }
        }

        @Override
        protected void onRelease(final Object owner) {
            invalidateIfIncomplete(((ColdObservable) owner));
        }

    }
}
