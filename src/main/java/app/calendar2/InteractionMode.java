/*
 * Interaction modes given to CalendarState.setModeAt for a single month.
 */
package app.calendar2;

public enum InteractionMode {
    OPEN,
    SWIPE,
    TAP
}
