/*
 * Builds observables: fresh subjects, a one-shot error source and single-value sources, plus two
 * subjects prebuilt at class load, one already completed and one never dispatched to.
 */
package com.dralanor.scratch.core.event;

import app.operation.ErrorInfo;

public abstract class ObservableFactory {

    private static final SCRATCHObservable completed;

	private static final SCRATCHObservable empty;

    static {
        final StatefulObservable observable = newSubject();
        // Completion is dispatched while the subject has no subscribers yet, before it is stored
        // as completed.
        observable.dispatchOnCompleted();
        completed = observable;
        empty = newSubject();
    }

	public static <T> SimpleObservable<T> newSubject() {
		return new SimpleObservable<>();
	}

	public static SCRATCHObservable.ObservableWithDefaultQueue errorOnce(ErrorInfo error) {
		final SimpleObservable observable = newSubject();
		observable.dispatchOnError(error);
		return observable.first();
	}

	public static SCRATCHObservable.ObservableWithDefaultQueue just(Object value) {
		return ValueObservable.from(value);
	}
}
