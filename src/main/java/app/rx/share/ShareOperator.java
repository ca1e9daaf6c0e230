/*
 * Turns one upstream observable into a shared one, where all observers of the returned stream are
 * fed by a single upstream subscription. That subscription is opened when the observer map goes
 * from empty to one entry and is cancelled when the map empties again. The observers map doubles
 * as the lock guarding itself, the upstream token and the LastSeen snapshot. ShareObserver updates
 * that snapshot on each upstream signal, then fans the signal out to a copy of the map. New
 * subscribers are replayed the last value and any recorded terminal signal, and cancelling a
 * ShareSubscription removes its observer and may release upstream.
 */
package app.rx.share;

import app.json.MapWriter;
import app.diagnostics.DebugIds;
import app.events2.CancelUtils;
import app.events2.ObservableOperator;
import app.operation.DispatchQueue;
import app.operation.ErrorInfo;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.Subscription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ShareOperator implements ObservableOperator, Serializable {
    @Override
    public SCRATCHObservable apply(SCRATCHObservable upstream) {
        // Each call wraps the given upstream in a fresh ShareObservable, so separate applications
        // share no state.
        return new ShareObservable(upstream);
    }

    private static class ShareObservable extends SCRATCHObservable {

        private final SCRATCHObservable upstream;
        /**
         * Token of the current upstream subscription, or null while no observer is registered; it
         * is swapped only under the observers lock.
         */
        private final AtomicReference<SCRATCHObservable.CancellableToken> upstreamSubscriptionToken = new AtomicReference<>();
        /**
         * Maps each live observer to the subscription handed back to it. An observer is inserted
         * only if it is still uncancelled after replay.
         */
        private final Map<SCRATCHObservable.SubscriptionObserver, SCRATCHObservable.CancellableToken> observers = new ConcurrentHashMap<>(); // also used as the lock for shared state
        /**
         * Most recent upstream value and terminal state, reset to the shared empty snapshot on the
         * first subscribe and when the last observer leaves.
         */
        private final AtomicReference<LastSeen> lastSeen = new AtomicReference<>(LastSeen.empty());

        private ShareObservable(SCRATCHObservable upstream) {
            this.upstream = upstream;
            this.name = "share";
        }

        @Override
        public SCRATCHObservable.CancellableToken subscribe(SCRATCHObservable.Observer2 observer) {
            return addObserver(asCallbackWithLifecycle(observer));
        }

        @Deprecated
        @Override
        public SCRATCHObservable.CancellableToken subscribe(SCRATCHObservable.Observer2 observer, DispatchQueue queue) {
            return observeOn(queue).subscribe(observer);
        }

        @Override
        public void cleanup() {

        }

        @Deprecated
        @Override
        public SCRATCHObservable.CancellableToken subscribeOnce(SCRATCHObservable.Observer2 observer) {
            return first().subscribe(observer);
        }

        @Deprecated
        @Override
        public SCRATCHObservable.CancellableToken subscribeOnce(SCRATCHObservable.Observer2 observer, DispatchQueue queue) {
            return observeOn(queue).subscribeOnce(observer);
        }

        @Deprecated
        @Override
        public SCRATCHObservable.CancellableToken subscribeWeak(SCRATCHObservable.Observer2 observer) {
            return subscribe(new SCRATCHObservable.WeakCallback(observer));
        }

        @Deprecated
        @Override
        public SCRATCHObservable.CancellableToken subscribeWeak(SCRATCHObservable.Observer2 observer, DispatchQueue queue) {
            // The weak variant with a queue is not supported and always throws.
            throw new UnsupportedOperationException();
        }

        private SCRATCHObservable.CancellableToken addObserver(SCRATCHObservable.SubscriptionObserver observer) {
            SCRATCHObservable.CancellableToken upstreamTokenToCancel = null;
            ShareSubscription subscription;
            synchronized (observers) {
                // The snapshot is cleared before subscribing so nothing from an earlier upstream
                // session is replayed. upstream.subscribe runs inside the lock, so values it emits
                // synchronously reach ShareObserver, which re-enters the lock, before this
                // observer is in the map; the observer sees them only through the replay below.
                if (observers.isEmpty()) { // subscribe upstream when the first observer subscribes
                    lastSeen.set(LastSeen.empty());
                    upstreamTokenToCancel = upstreamSubscriptionToken.getAndSet(upstream.subscribe(new ShareObserver(observers, lastSeen)));
                }
                subscription = new ShareSubscription(upstreamSubscriptionToken, observers, lastSeen, observer);
                if (observer instanceof SCRATCHObservable.Attachable) {
                    ((SCRATCHObservable.Attachable) observer).attach(subscription);
                }
                // onSubscribe runs before replay and before the map insert, so an observer that
                // cancels here receives nothing and is never added.
                observer.onSubscribe(subscription);

                // replay the last seen event and terminal state to the new observer
                LastSeen last = lastSeen.get();
                // A null last value cannot be told apart from no value, so it is never replayed.
                if (!subscription.isCancelled() && LastSeen.getEvent(last) != null) {
                    observer.onNext(subscription, LastSeen.getEvent(last));
                }
                if (!subscription.isCancelled()) {
                    // A terminal state can be present here when, for example, upstream completes
                    // synchronously inside the subscribe above while the map is still empty. The
                    // new observer then gets the value and completion, and cancelling its
                    // subscription empties the map again, which cancels upstream and clears the
                    // snapshot.
                    if (LastSeen.isCompleted(last)) {
                        try {
                            observer.onCompleted();
                        } finally {
                            // The finally cancels the subscription even if the callback throws, so
                            // a terminated observer is not left registered.
                            subscription.cancel();
                        }
                    } else if (LastSeen.getError(last) != null) {
                        try {
                            observer.onError(LastSeen.getError(last));
                        } finally {
                            subscription.cancel();
                        }
                    }
                }
                if (!subscription.isCancelled()) {
                    observers.put(observer, subscription);
                }
            }
            // The replaced token is cancelled after the lock is released, so upstream cancellation
            // code does not run while the lock is held.
            CancelUtils.cancelIfNotNull(upstreamTokenToCancel);
            return subscription;
        }

        @Override
        protected void doDescribe(MapWriter writer) {
            writer.writeInt("subscribersCount", observers.size());
            writer.writeString("lastValue", "" + lastSeen.get());
            writer.writeNested("upstream", upstream.describe());
        }

        /**
         * Handle returned to one observer. The compare-and-set in cancel lets removeObserver run
         * at most once, and the raw fields reference the outer stream's shared token, map and
         * snapshot.
         */
        private static class ShareSubscription implements SCRATCHObservable.CancellableToken, Subscription.Cancelable {

            private final AtomicReference upstreamToken;
            private final Map observers;
            private final AtomicReference<SCRATCHObservable.SubscriptionObserver> observerKey;
            private final AtomicReference lastSeen;
            private final AtomicBoolean cancelled;

            private ShareSubscription(AtomicReference upstreamToken, Map observers, AtomicReference lastSeen, SCRATCHObservable.SubscriptionObserver observerKey) {
                this.upstreamToken = upstreamToken;
                this.observers = observers;
                this.lastSeen = lastSeen;
                this.observerKey = new AtomicReference<>(observerKey);
                this.cancelled = new AtomicBoolean();
            }

            private void removeObserver() {
                SCRATCHObservable.CancellableToken upstreamTokenToCancel = null;
                synchronized (observers) {
                    // getAndSet(null) drops the observer reference from the handle. Removing a key
                    // that was never inserted, such as an observer cancelled during replay, leaves
                    // the map unchanged, and the emptiness check still runs.
                    observers.remove(observerKey.getAndSet(null));
                    if (observers.isEmpty()) { // unsubscribe upstream when the last observer leaves
                        // Releasing upstream and clearing the snapshot here means the next
                        // subscriber starts a fresh upstream session.
                        upstreamTokenToCancel = (SCRATCHObservable.CancellableToken) upstreamToken.getAndSet(null);
                        lastSeen.set(LastSeen.empty());
                    }
                }
                CancelUtils.cancelIfNotNull(upstreamTokenToCancel);
            }

            @Override
            public void cancel() {
                if (cancelled.compareAndSet(false, true)) {
                    removeObserver();
                }

            }

            @Override
            public boolean isCancelled() {
                return cancelled.get();
            }

            @Override
            public boolean isReleased() {
                return cancelled.get();
            }

        }

        /**
         * The single observer registered upstream. It records each signal in the shared snapshot
         * under the lock, then delivers it outside the lock to a copied list of entries, so
         * callbacks can subscribe or cancel without changing the list being walked.
         */
        private static class ShareObserver implements SCRATCHObservable.SubscriptionObserver, DebugIds.HasDebugId {

            private final Map observers;
            private final AtomicReference lastSeen;

            private ShareObserver(Map observers, AtomicReference lastSeen) {
                this.observers = observers;
                this.lastSeen = lastSeen;
            }

            @Override
            public void onSubscribe(SCRATCHObservable.CancellableToken token) {

            }

            @Override
            public void onNext(SCRATCHObservable.CancellableToken token, Object value) {
                List observersList;
                synchronized (observers) {
                    // Replacing the snapshot drops any earlier terminal flag, and this value
                    // becomes what late subscribers are replayed.
                    lastSeen.set(new LastSeen(value, false, null));
                    observersList = new ArrayList(observers.entrySet());
                }
                for (Map.Entry entry : (List<Map.Entry>)observersList) {
                    // The per-entry check skips observers that cancelled after the copy was taken.
                    if (!((SCRATCHObservable.CancellableToken) entry.getValue()).isCancelled()) {
                        ((SCRATCHObservable.SubscriptionObserver) entry.getKey()).onNext((SCRATCHObservable.CancellableToken) entry.getValue(), value);
                    }
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                List observersList;
                synchronized (observers) {
                    // The last value is kept alongside the error, so a late subscriber receives
                    // the value followed by the error.
                    lastSeen.set(new LastSeen(LastSeen.getEvent((LastSeen) lastSeen.get()), false, error));
                    observersList = new ArrayList(observers.entrySet());
                }
                for (Map.Entry entry : (List<Map.Entry>)observersList) {
                    if (!((SCRATCHObservable.CancellableToken) entry.getValue()).isCancelled()) {
                        // Each observer is cancelled after its onError even if that call throws.
                        // Cancelling the last one empties the map and releases upstream.
                        try {
                            ((SCRATCHObservable.SubscriptionObserver) entry.getKey()).onError(error);
                        } finally {
                            ((SCRATCHObservable.CancellableToken) entry.getValue()).cancel();
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                List observersList;
                synchronized (observers) {
                    // Same pattern as onError, keeping the last value and setting the completion
                    // flag instead of an error.
                    lastSeen.set(new LastSeen(LastSeen.getEvent((LastSeen) lastSeen.get()), true, null));
                    observersList = new ArrayList(observers.entrySet());
                }
                for (Map.Entry entry : (List<Map.Entry>)observersList) {
                    if (!((SCRATCHObservable.CancellableToken) entry.getValue()).isCancelled()) {
                        try {
                            ((SCRATCHObservable.SubscriptionObserver) entry.getKey()).onCompleted();
                        } finally {
                            ((SCRATCHObservable.CancellableToken) entry.getValue()).cancel();
                        }
                    }
                }
            }

            @Override
            public String getDebugId() {
                // Copies the keys under the lock, then joins each observer's description with
                // commas inside "SCRATCHObservableShare(...)".
                List observersList;
                synchronized (observers) {
                    observersList = new ArrayList(observers.keySet());
                }
                StringBuilder stringBuilder = new StringBuilder(2000);
                stringBuilder.append("SCRATCHObservableShare(");
                boolean isFirst = true;
                for (SCRATCHObservable.SubscriptionObserver observer : (List<SCRATCHObservable.SubscriptionObserver>)observersList) {
                    if (!isFirst) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(DebugIds.describe(observer));
                    isFirst = false;
                }
                stringBuilder.append(")");
                return stringBuilder.toString();
            }
        }

        /**
         * Immutable snapshot of value, completion flag and error. Each signal writes a new
         * instance instead of mutating one, so a reader holding a reference always sees a
         * consistent triple.
         */
        private static class LastSeen implements Serializable {

            /**
             * Shared empty snapshot with no value, not completed and no error.
             */
            private static final LastSeen EMPTY = new LastSeen(null, false, null);
            private final Object onEvent;
            private final boolean onCompleted;
            private final ErrorInfo onError;

            private LastSeen(Object onEvent, boolean onCompleted, ErrorInfo onError) {
                this.onEvent = onEvent;
                this.onCompleted = onCompleted;
                this.onError = onError;
            }

            @Override
            public String toString() {
                return "LastSeen{" +
                        "onEvent=" + onEvent +
                        ", onCompleted=" + onCompleted +
                        ", onError=" + onError +
                        '}';
            }

            static boolean isCompleted(LastSeen lastSeen) {
                return lastSeen.onCompleted;
            }

            static ErrorInfo getError(LastSeen lastSeen) {
                return lastSeen.onError;
            }

            static Object getEvent(LastSeen lastSeen) {
                return lastSeen.onEvent;
            }

            /**
             * Returns the same EMPTY object as emptyInstance().
             */
            static LastSeen empty() {
                return emptyInstance();
            }

            private static LastSeen emptyInstance() {
                return EMPTY;
            }

        }

    }

}
