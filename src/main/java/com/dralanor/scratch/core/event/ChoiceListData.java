/*
 * Turns the first result of an observable or an operation into a UserDataSource promise. The
 * first-element promise's result is then mapped into a resolved or rejected promise.
 */
package com.dralanor.scratch.core.event;

import app.operation.ErrorInfo;

import app.operation.CancelledError;
import app.operation.DefaultResultApi;
import app.operation.Operation;
import app.events2.Mapper;
import util.ListUtils;

public abstract class ChoiceListData {

    public static UserDataSource fromObservable(SCRATCHObservable observable, CancellableQueue cancellableQueue) {
        // With a queue, the inner promise's subscriptions are tied to it; without one, nothing
        // outside can cancel them.
        UserDataSource firstValue = cancellableQueue != null ? UserDataSource.fromSingle(observable.first(), cancellableQueue) : UserDataSource.fromSingle(observable.first());
        return firstValue.onSuccessReturn(new Mapper<DefaultResultApi, UserDataSource>() {
            @Override
            public UserDataSource apply(DefaultResultApi choiceListData) {
                // Order of checks: when isPending() is true the value resolves; otherwise the
                // first result is taken as the error, and with no results the promise rejects as
                // cancelled.
                if (choiceListData.isPending()) {
                    return UserDataSource.resolved(choiceListData.getValue());
                } else if (choiceListData.hasResults()) {
                    return UserDataSource.rejected((ErrorInfo) ListUtils.firstElement(choiceListData.getResults()));
                } else {
                    return UserDataSource.rejected(CancelledError.sharedInstance());
                }
            }
        });
    }

    public static UserDataSource fromRequest(Operation operation) {
        UserDataSource toRet = fromObservable(operation.getObservable(), null);
        // The operation starts only after fromObservable has subscribed, so the promise is already
        // listening when it begins.
        operation.start();
        return toRet;
    }
}
