package com.dralanor.scratch.core.applicationstate;

import com.dralanor.scratch.core.event.SCRATCHObservable;

/**
 * Source of the application's foreground and background changes.
 */
public interface ApplicationStateProvider {

    SCRATCHObservable<ApplicationState> getStateObservable();
}
