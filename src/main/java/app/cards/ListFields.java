/*
 * Declares the six field keys of a list screen model, each with its name, accessor names and the
 * type BaseListViewModel casts its value to, and passes them in a fixed, unmodifiable list to
 * DirtyTrackedModel together with the model and two flags.
 */
package app.cards;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.scoreboard2.ListedContent;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ListFields extends DirtyTrackedModel{
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey cardListContainer = new NamedFieldKey("cardListContainer", "getCardListContainer", "setCardListContainer", CardListViewModel.class);
    public static final NamedFieldKey fastScroller = new NamedFieldKey("fastScroller", "getFastScroller", "setFastScroller", ListedContent.class);
    /**
     * loading and pullToRefreshLoading share the LoadingState type but are separate keys, so each
     * holds its own state; BaseListViewModel reads them through getLoading and
     * getPullToRefreshLoading.
     */
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
    public static final NamedFieldKey pullToRefreshLoading = new NamedFieldKey("pullToRefreshLoading", "getPullToRefreshLoading", "setPullToRefreshLoading", LoadingState.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, cardListContainer, fastScroller, loading, error, pullToRefreshLoading));


    public ListFields(BaseListViewModel model, boolean fail, boolean tracking) {
        super(model, fail, tracking, propertyFields);
    }
}
