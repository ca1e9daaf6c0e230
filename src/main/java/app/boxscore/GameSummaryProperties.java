/*
 * Declares the four bindable properties of the game summary item (title, container, loading and
 * error). Each key names the field, its getter, its setter and its type, and the list is handed to
 * DirtyTrackedModel for its owner.
 */
package app.boxscore;

import app.viewmodel2.NamedFieldKey;
import app.button.ErrorState2;
import app.button.LoadingState;
import scratch.binding.DirtyTrackedModel;
import app.model.state.TextModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameSummaryProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class) TextModel.class);
    public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer", "setContainer", (Class) BoxScoreContainer.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", (Class) LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", (Class) ErrorState2.class);
    /**
     * Unmodifiable, in title, container, loading, error order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, container, loading, error));

    /**
     * The cascade flags are passed through unchanged along with the fixed property list.
     */
    public GameSummaryProperties(BoxScoreItemBase owner, boolean cascadeAdds, boolean cascadeRemoves) {
        super(owner, cascadeAdds, cascadeRemoves, propertyFields);
    }
}
