package app.button;

import androidx.databinding.Observable;

import app.route.Route;
import app.viewmodel2.ViewModel2;

/**
 * View model that is also an androidx Observable and a Refreshable.
 */
public interface ObservableView extends ViewModel2, Observable, Refreshable {
        void navigateTo(Route route);

        boolean isAttached();

        void attachView(ResultHandler callback);
    }
