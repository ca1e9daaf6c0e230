package net.eltaria;

import com.dralanor.scratch.core.event.RegisteredListeners;

import java.util.List;

/**
 * <p>A {@link CallFactory} that is also a {@link ResultListener} and forwards
 * every result it receives to its registered listeners.
 */
public abstract class ObservableResponseHandler implements CallFactory, CallFactory.ResultListener {
	private final RegisteredListeners dispatcher = new RegisteredListeners();

	@Override
	public void onResult(final List results) {
		// Each item given to the callback is cast to ResultListener and receives the same results
		// list.
		dispatcher.dispatch(new RegisteredListeners.Listener() {
			@Override
			public void onEvent(Object item) {
				notifyResultListener((ResultListener) item);
			}

			public void notifyResultListener(ResultListener value) {
				value.onResult(results);
			}
		});
	}
}
