/*
 * A month page: an observable view model exposing its days.
 */
package app.calendar2;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

import java.util.List;

public interface CalendarView extends ViewModel2, Observable {
    List getDaysOfMonth();
}
