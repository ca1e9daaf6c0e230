/*
 * Declares the three keys ContentModelImpl reads and its Builder writes. Each key carries its
 * property name, accessor names and value type, and the keys go to DirtyTrackedModel together with
 * the owning model.
 */
package app.standings3;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Declares the property keys of ContentModelImpl.
 */
public class ContentProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<LoadingState> loadingIndicator = new NamedFieldKey<>("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", LoadingState.class);

    public static final NamedFieldKey<ErrorState2> error = new NamedFieldKey<>("error", "getError", "setError", ErrorState2.class);

    public static final NamedFieldKey<StandingsViewModel> content = new NamedFieldKey<>("content", "getContent", "setContent", StandingsViewModel.class);

    /**
     * Wrapped as unmodifiable, so the key list handed to DirtyTrackedModel cannot be changed; its
     * order is loadingIndicator, error, content.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(loadingIndicator, error, content));

    public ContentProperties(ContentModelImpl contentModelImpl, boolean observable, boolean dynamic) {
        super(contentModelImpl, observable, dynamic, propertyFields);
    }
}
