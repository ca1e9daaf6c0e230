/*
 * Declares the loading indicator, error and content keys for the content view model. It registers
 * them, in that order, with DirtyTrackedModel along with the owning view model and its dirty and
 * notify flags.
 */
package app.header;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ContentProperties extends DirtyTrackedModel {

    public static final NamedFieldKey loadingIndicator = new NamedFieldKey("loadingIndicator", "getLoadingIndicator", "setLoadingIndicator", (Class) LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", (Class) ErrorState2.class);
    /**
     * Typed as ContainerViewModel, so the content slot holds the container model.
     */
    public static final NamedFieldKey content = new NamedFieldKey("content", "getContent", "setContent", (Class) ContainerViewModel.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(loadingIndicator, error, content));

    public ContentProperties(ContentViewModelImpl viewModel, boolean dirty, boolean notify) {
        super(viewModel, dirty, notify, propertyFields);
    }

}
