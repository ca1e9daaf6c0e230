/*
 * Observable holding one fixed non-null value: each subscription posts a task on a dispatch queue,
 * and that task announces the token, emits the value and then completes. The returned token is
 * only a flag; cancelling it before the task runs, or from onSubscribe or onNext, stops the
 * remaining calls. Shared instances exist for true, false, the empty string and an empty payload.
 */
package com.dralanor.scratch.core.event;

import app.json.MapWriter;
import app.operation.BaseTask;
import app.operation.DispatchQueue;
import app.operation.EmptyPayload;
import app.operation.Task;
import app.util.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public class ValueObservable<T> extends SCRATCHObservable.ObservableWithDefaultQueue<T> {
	public static final SCRATCHObservable.ObservableWithDefaultQueue TRUE = new ValueObservable(Boolean.TRUE);
	public static final SCRATCHObservable.ObservableWithDefaultQueue FALSE = new ValueObservable(Boolean.FALSE);
	public static final SCRATCHObservable.ObservableWithDefaultQueue EMPTY_STRING = new ValueObservable("");
	public static final SCRATCHObservable.ObservableWithDefaultQueue NO_CONTENT = new ValueObservable(EmptyPayload.sharedInstance());
	private final Object value;

	public static <T> ValueObservable<T> from(T value) {
		return new ValueObservable<>(value);
	}

	public ValueObservable(Object value) {
		super(null);
		// requireNonNull rejects a null value at construction, so doDescribe can call
		// value.toString without a check.
		this.value = Preconditions.requireNonNull(value);
	}

	/**
	 * There is nothing to release, since the value never changes and subscribe keeps no reference
	 * to callbacks.
	 */
	@Override
	public void cleanup() {
	}

	@Override
	@Deprecated
	public SCRATCHObservable.CancellableToken subscribe(SCRATCHObservable.Observer2 callback, DispatchQueue dispatchQueue) {
		Preconditions.checkNotNull(callback, "callback cannot be null");
		// A null queue falls back to defaultDispatchQueue, the same queue the single-argument
		// subscribe uses.
		if (dispatchQueue == null) {
			dispatchQueue = defaultDispatchQueue;
		}

		final SubscriptionCancelToken token = new SubscriptionCancelToken();

		// Hands the token to callbacks that can be attached to a subscription.
		if (callback instanceof SCRATCHObservable.Attachable) {
			((SCRATCHObservable.Attachable) callback).attach(token);
		}

		dispatchQueue.add(new SubscriptionTask(SCRATCHObservable.asCallbackWithLifecycle(callback), value, token));

		return token;
	}

	@Override
	public SCRATCHObservable.CancellableToken subscribe(SCRATCHObservable.Observer2 callback) {
		return subscribe(callback, defaultDispatchQueue);
	}
	
	/**
	 * isCancelled and isReleased read the same flag, so a cancelled token also counts as released,
	 * for example to CancellableQueue.removeCancelled.
	 */
	private static class SubscriptionCancelToken implements SCRATCHObservable.CancellableToken, Subscription.Cancelable {
		private final AtomicBoolean cancelledFlag = new AtomicBoolean();

		@Override
		public void cancel() {
			cancelledFlag.set(true);
		}

		@Override
		public boolean isCancelled() {
			return cancelledFlag.get();
		}
		
		@Override
		public boolean isReleased() {
			return cancelledFlag.get();
		}
	}

	@Override
	protected void doDescribe(MapWriter writer) {
		writer.put("name", getName());
		writer.put("value", value.toString());
	}

	private static class SubscriptionTask extends BaseTask {
		private final Object value;

		private final SubscriptionCancelToken token;
		private final SCRATCHObservable.SubscriptionObserver observer;

		SubscriptionTask(SCRATCHObservable.SubscriptionObserver observer, Object value, SubscriptionCancelToken token) {
			super(Task.Priority.NORMAL);
			this.observer = observer;
			this.value = value;
			this.token = token;
		}

		@Override
		public void run() {
			observer.onSubscribe(token);

			if (!token.isCancelled()) {
				observer.onNext(token, value);
			}
			if (!token.isCancelled()) {
				observer.onCompleted();
			}
		}
	}
}
