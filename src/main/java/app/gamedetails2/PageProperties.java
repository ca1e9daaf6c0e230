/*
 * Declares the four bindable properties of a game-details tab model: title, container, loading and
 * error. Each key gives a field name, getter and setter names and a value type. The fixed list of
 * keys is handed, with the model, to the dirty-tracking base class.
 */
package app.gamedetails2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PageProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle",
            "setTitle", TextModel.class);
    public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer",
            "setContainer", StatsContainer.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading",
            "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError",
            "setError", ErrorState2.class);
    /**
     * Static and read-only, so every PageProperties instance shares this one key list, in this
     * order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections
            .unmodifiableList(Arrays.asList(title, container, loading, error));

    public PageProperties(GameDetailsTabModel model, boolean weak, boolean singleThreaded) {
        super(model, weak, singleThreaded, propertyFields);
    }
}
