/*
 * Collects subscriptions so they can be cancelled together: add queues each non-null subscription,
 * and cancel marks the queue cancelled and cancels everything pending. Once the queue is
 * cancelled, any later add cancels the new entry at once. Garbage collection also triggers cancel
 * through finalize.
 */
package com.dralanor.scratch.core.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class CancellableQueue implements Subscription, Subscription.Cancelable {
	private static boolean enabled = true;
	
	private final Queue pending;
	private volatile boolean cancelled;

	public CancellableQueue() {
		pending = new LinkedList();
		cancelled = false;
		
		if (enabled) {
			SubscriptionManagerDebugger.register(CancellableQueue.this);
		}
	}
	
	public static void disable() {
		 if (enabled) {
			 enabled = false;
			 SubscriptionManagerDebugger.disable();
		 }
	}

	/**
	 * Copies and clears the queue under its lock, then cancels outside the lock; the loop repeats
	 * if subscriptions were added in the meantime.
	 */
	private void cancelPending() {
		while (!pending.isEmpty()) {
			final List copy;
			synchronized (pending) {
				copy = new ArrayList(pending);
				pending.clear();
			}
			for (final Subscription subscription : (List<Subscription>) copy) { 
				subscription.cancel();
			}
		}
	}
	
	public void removeCancelled() {
		synchronized (pending) {
			Iterator it = pending.iterator();
			while(it.hasNext()) {
				Subscription s = (Subscription)it.next();
				// Entries that are not Cancelable are kept, since their release state cannot be
				// checked.
				if ((s instanceof Subscription.Cancelable) && ((Subscription.Cancelable)s).isReleased()) {
					it.remove();
				}
			}
		}
		
	}

	@Override
	public void cancel() {
		cancelled = true;
		cancelPending();
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			cancel();
		} finally {
			super.finalize();
		}
	}

	public Subscription add(Subscription subscription) {
		if (subscription != null) {
			synchronized (pending) {
				pending.add(subscription);
			}
			if (cancelled) {
				cancelPending();
			}
		}
		return subscription;
	}
	
	@Override
	public boolean isReleased() {
		return cancelled;
	}
}
