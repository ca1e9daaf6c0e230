/*
 * Turns the host lifecycle's start and stop events into FOREGROUND and BACKGROUND states.
 * Subscribers receive these states through the observable. The lifecycle annotations only fire
 * once this object is registered as an observer on a Lifecycle.
 */
package com.dralanor.scratch.core.applicationstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.ObservableFactory;
import com.dralanor.scratch.core.event.SimpleObservable;

public class ApplicationStateAndroid implements ApplicationStateProvider, LifecycleObserver {

    /**
     * The single subject written by both callbacks. getStateObservable hands out this same
     * instance, so subscribers see the states these callbacks push.
     */
    private final SimpleObservable<ApplicationState> stateObservable = ObservableFactory.newSubject();

    @Override
    public SCRATCHObservable<ApplicationState> getStateObservable() {
        return stateObservable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onMoveToBackground() {
        stateObservable.notifyEventIfChanged(ApplicationState.BACKGROUND);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onMoveToForeground() {
        stateObservable.notifyEventIfChanged(ApplicationState.FOREGROUND);
    }
}
