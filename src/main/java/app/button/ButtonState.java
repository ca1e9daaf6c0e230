/*
 * Adds a loading state to the button view model, also reachable as getLoadingState.
 */
package app.button;

import app.indicator.ButtonViewModel;

public interface ButtonState extends ButtonViewModel {
       LoadingState getLoading();

       default LoadingState getLoadingState() {
           return getLoading();
       }
    }
