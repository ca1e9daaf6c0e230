package net.eltaria;

import com.dralanor.scratch.core.event.CancellableResource;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.operation.ErrorInfo;

public interface CallFactory {

	interface ResultListener {
		void onResult(List results);
	}

	interface ErrorListener {
		void onError(ErrorInfo error);
	}

	/**
	 * Creates a new call for the provided {@link List}.
	 *
	 * @return a {@link BaseCall} instance.
	 */
	BaseCall createCall(Releasable owner, List command);

	abstract class BaseCall implements CancellableResource {
		private final ResultListener listener;
		protected final Releasable owner;
		protected final SubscriptionGroup cancellable = new SubscriptionGroup();
		private final AtomicBoolean completed = new AtomicBoolean();
		private final AtomicBoolean dispatched = new AtomicBoolean();
		private final List results;

		/**
		 * Stays false until a subclass calls setRetryable.
		 */
		private boolean retryable = false;

		protected ErrorListener errorListener;

		public BaseCall(Releasable owner, List list, ResultListener listener) {
			this.owner = owner;
			this.listener = listener;
			// Copied once, so later changes to the caller's list don't reach the results; null
			// becomes an empty list.
			this.results = copyList(list);
		}

		/**
		 * Dispatches the results to this call's listener. Has no effect if
		 * this {@link BaseCall} instance has already been dispatched.
		 */
		protected void dispatch() {
			// compareAndSet lets only the first dispatch through, even across threads. A null
			// listener still marks the call as dispatched.
			if (dispatched.compareAndSet(false, true) && listener != null) {
				listener.onResult(getResults());
			}
		}

		/**
		 * Cancels this call and releases {@link #owner}, only the first time
		 * it is invoked.
		 */
		protected void abort() {
			// cancel runs on every abort, but the owner is released only on the first.
			cancel();
			if (completed.compareAndSet(false, true)) {
				releaseOwner();
			}
		}

		/**
		 * Dispatching a second time does nothing, so a retry after the first dispatch has no
		 * effect.
		 */
		public void retry() {
			// Default behavior doesn't retry anything ...
			dispatch();
		}

		@Override
		public void cancel() {
			cancellable.cancel();
		}

		public void setErrorListener(ErrorListener listener) {
			errorListener = listener;
		}

		/**
		 * To set if this {@link BaseCall} instance is supposed to be retryable.
		 */
		protected void setRetryable(boolean retryable) {
			this.retryable = retryable;
		}

		protected void releaseOwner() {
			owner.release();
		}

		public List getResults() {
			return results;
		}

		public boolean isRetryable() {
			return retryable;
		}

		/**
		 * Returns a copy of the provided list, or an empty list if it is null.
		 */
		protected List copyList(List list) {
			if (list != null) {
				return new ArrayList(list);
			} else {
				return new ArrayList();
			}
		}
	}
}
