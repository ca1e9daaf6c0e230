package com.dralanor.scratch.core.event;

import app.diagnostics.DebugIds;
import app.operation.BaseTask;
import app.operation.DispatchQueue;
import app.operation.ImmediateQueue;
import app.operation.Task;
import tracking.ObjectTracker;
import tracking.ObjectTrackers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds listener objects, each registered with its own {@link DispatchQueue}.
 * On {@link #dispatch(Listener)} the given {@link Listener} is posted once per
 * registered listener on that listener's queue. Registrations are compared by
 * identity, so {@link #removeListener(Object)} removes the registration made with
 * the same object through {@link #addListener(Object, DispatchQueue)}.
 */
public class RegisteredListeners implements DebugIds.HasDebugId {
    /**
     * Callback run on a registered listener's {@link DispatchQueue}, receiving that listener.
     */
    public interface Listener {

        void onEvent(Object param);
    }
    
	/** Tracker notified whenever a listener is added. */
	private final ObjectTracker tracker;

	/** Factory used to create the tracker. */
	public static ObjectTracker.Factory listenerFactory = new ObjectTrackers.DefaultFactory();

    /** The registered listener wrappers. */
    final Set listeners;

    /**
     * The tracker comes from whatever listenerFactory holds at construction time, so changing the
     * factory affects only instances created afterwards.
     */
    public RegisteredListeners() {
        listeners = new HashSet();
        tracker = listenerFactory.create();
    }

    /**
     * Add a listener that will be called on the given dispatch queue.
     *
     * @param callback      The callback for the listener
     * @param dispatchQueue The queue to call it on, or null for the immediate queue
     */
    public synchronized boolean addListener(final Object callback, final DispatchQueue dispatchQueue) {
    	// The tracker is notified on every call, even when the callback is already registered and
    	// nothing is added.
    	tracker.track(this);
        // Returns false if the same object is already registered; the existing entry and its queue
        // are then kept, since HashSet.add does not replace an equal element.
        return listeners.add(new ListenerWrapper(callback, resolveQueue(dispatchQueue)));
    }

    // Falls back to the immediate queue when no dispatch queue is given
    private DispatchQueue resolveQueue(DispatchQueue dispatchQueue) {
        if (dispatchQueue != null) {
            return dispatchQueue;
        }
        return ImmediateQueue.getInstance();
    }

    public synchronized void clear() {
        listeners.clear();
    }
    
    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    public void dispatch(final Listener event) {
        dispatchWithOptionalClear(event, false);
    }

    /**
     * Notify every listener on their own dispatch queue with the given event
     * and optional clear all listeners.
     *
     * @param event          The event to send
     * @param clearListeners Whether to remove all listeners once they have been
     *                       copied for this dispatch
     */
    public void dispatchWithOptionalClear(final Listener event, final boolean clearListeners) {
        // The listeners are copied under the lock and posted outside it. A listener added or
        // removed during a dispatch does not change the current round, and queue calls never run
        // while the lock is held.
        final List listeners;
        synchronized (this) {
            listeners = new ArrayList(this.listeners);
            if (clearListeners) {
                clear();
            }
        }
        
        // HashSet order is unspecified, so listeners are posted in no particular order.
        for (final ListenerWrapper listener : (List<ListenerWrapper>) listeners) {
            // The event is the task's callback, and the registered object is the value passed to
            // its onEvent.
            listener.dispatchQueue.add(new ListenerCallbackTask(event, listener.delegate));
        }
    }

    /**
     * Sets the given value on the atomic reference in the same synchronized block
     * that copies (and optionally clears) the listeners, then dispatches the event.
     * 
     * @param event the event dispatched
     * @param clearListeners optional clear all listeners
     * @param atomicValue the value to set
     * @param withValue the value
     */
    public void dispatchAndSet(final Listener event, final boolean clearListeners, final AtomicReference atomicValue, final Object withValue) {
        final List listeners;
        synchronized (this) {
            listeners = new ArrayList(this.listeners);
            if (clearListeners) {
                clear();
            }
            // The value is set inside the same lock as the snapshot, so no synchronized
            // addListener can run between the copy and the set.
            atomicValue.set(withValue);
        }
        for (final ListenerWrapper listener : (List<ListenerWrapper>) listeners) {
            listener.dispatchQueue.add(new ListenerCallbackTask(event, listener.delegate));
        }
    }

    @Override
    public String getDebugId() {
    	List listeners;
        synchronized (this) {
            listeners = new ArrayList(this.listeners);
        }
        // The output always has a trailing comma, for example "[a,b,]", or "[]" when empty.
        StringBuilder listenersDescription = new StringBuilder(2000);
        listenersDescription.append("[");
        for (final ListenerWrapper listener : (List<ListenerWrapper>) listeners) {
        	listenersDescription.append(DebugIds.describe(listener.delegate));
        	listenersDescription.append(",");
        }
        listenersDescription.append("]");
    	return listenersDescription.toString();
    }

    public synchronized boolean removeListener(final Object listener) {
        // The queue passed here is irrelevant, because equality compares only the delegate. A null
        // listener returns false.
        return listener != null && listeners.remove(new ListenerWrapper(listener, ImmediateQueue.getInstance()));
    }

    public int size() {
        return listeners.size();
    }

    @Override
    public String toString() {
        return "RegisteredListeners{" +
                "listenerWrappers=" + listeners +
                '}';
    }

    private static class ListenerWrapper {
    	public final Object delegate;
    	public final DispatchQueue dispatchQueue;

        private ListenerWrapper(Object delegate, DispatchQueue dispatchQueue) {
            this.delegate = delegate;
            this.dispatchQueue = dispatchQueue;
        }
        
		@Override
		public boolean equals(final Object o) {
			if (this == o) 
				return true;
			if (o == null || getClass() != o.getClass()) 
				return false;
			final ListenerWrapper that = (ListenerWrapper) o;
			// This is an identity comparison, so two equal but distinct callbacks count as
			// separate registrations.
			return delegate == that.delegate;
		}

		@Override
		public int hashCode() {
			return delegate.hashCode();
		}

		@Override
		public String toString() {
			return "ListenerWrapper{" + "delegate=" + delegate + '}';
		}
	}

	private static class ListenerCallbackTask extends BaseTask {
		private final Listener listener;
		private final Object event;

		/**
		 * The listener's onEvent receives the event argument when the task runs.
		 */
		ListenerCallbackTask(final Listener listener, final Object event) {
			super(Task.Priority.NORMAL);
			this.listener = listener;
			this.event = event;
		}

		@Override
		public String getDebugId() {
			return "CallExecuteCallbackForListenerQueueTask@" + DebugIds.describe(event);
		}

		@Override
		public void run() {
			listener.onEvent(event);
		}
	}
}
