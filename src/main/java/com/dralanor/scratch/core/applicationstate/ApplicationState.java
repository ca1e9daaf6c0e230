package com.dralanor.scratch.core.applicationstate;

/**
 * Whether the application has a started activity.
 */
public enum ApplicationState {
    FOREGROUND,
    BACKGROUND
}
