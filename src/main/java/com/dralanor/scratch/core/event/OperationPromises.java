package com.dralanor.scratch.core.event;

import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;
import app.operation.Operation;
import app.operation.ScratchError;

/**
 * Starts an operation and gives the promise of its result: its value on success, its first error
 * otherwise.
 */
public abstract class OperationPromises {

    public static UserDataSource start(Operation operation) {
        operation.start();
        return UserDataSource.fromSingle(operation.getObservable().first()).onSuccessReturn(result -> settle((DefaultResultApi) result));
    }

    private static UserDataSource settle(DefaultResultApi result) {
        if (result.isCancelled()) {
            return UserDataSource.rejected(new ScratchError(0, "Operation cancelled"));
        }
        if (result.hasResults()) {
            return UserDataSource.rejected((ErrorInfo) result.getResults().get(0));
        }
        return UserDataSource.resolved(result.getValue());
    }
}
