/*
 * Declares the four NamedFieldKey constants under which BaseCoverageViewModel stores title,
 * container, loading and error. Each key pairs a property name with getter and setter names and
 * the value class, and the full list is handed to DirtyTrackedModel.
 */
package game.coverage;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BaseCoverageViewModelProperties extends DirtyTrackedModel {

    /**
     * The double cast through the raw Class type turns Class<TextModel> into the Class<Object> the
     * constructor takes. Every key below repeats this pattern.
     */
    public static final NamedFieldKey title = new NamedFieldKey(
        "title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class
    );

    public static final NamedFieldKey container = new NamedFieldKey(
        "container", "getContainer", "setContainer", (Class<Object>) (Class) CoverageContainer.class
    );

    public static final NamedFieldKey loading = new NamedFieldKey(
        "loading", "getLoading", "setLoading", (Class<Object>) (Class) LoadingState.class
    );

    public static final NamedFieldKey error = new NamedFieldKey(
        "error", "getError", "setError", (Class<Object>) (Class) ErrorState2.class
    );

    public static final List<? extends NamedFieldKey> propertyFields =
        Collections.unmodifiableList(
            Arrays.asList(
                title,
                container,
                loading,
                error
            )
        );

    public BaseCoverageViewModelProperties(BaseCoverageViewModel viewModel, boolean forComparison, boolean pendingValues) {
        super(viewModel, forComparison, pendingValues, propertyFields);
    }
}
