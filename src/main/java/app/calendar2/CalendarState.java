/*
 * Calendar screen state for data binding: ad, weekday names, legend, loading indicator and month
 * tabs, plus access to each tab and per-month interaction modes.
 */
package app.calendar2;

import androidx.databinding.Observable;

import java.util.List;

import ads.AdsHolder;

import app.button.LoadingState;

import app.viewmodel2.ViewModel2;

public interface CalendarState extends ViewModel2, Observable {
    AdsHolder getAd();

    List getDaysOfWeek();

    GameLabels getLegend();

    LoadingState getLoadingIndicator();

    List getMonthTabs();

    int getStartMonthIndex();

    CalendarView getTabAt(int i);

    void setModeAt(int month, InteractionMode mode);
}
