/*
 * Contract for the content area: a loading state, an error state and the container shown as
 * content, observable for data binding.
 */
package app.header;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.ViewModel2;

public interface ContentViewModel extends ViewModel2, Observable {
    public LoadingState getLoadingIndicator();
    public ErrorState2 getError();
    public ContainerViewModel getContent();
}
