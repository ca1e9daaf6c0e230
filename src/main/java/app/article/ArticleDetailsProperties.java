/*
 * Declares the six named property keys of the article screen model and passes them to
 * DirtyTrackedModel. Each key pairs a property name with its getter and setter names and its value
 * type.
 */
package app.article;

import ads.AdsHolder;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.ui.cell.NavigationBarItem;
import app.viewmodel2.NamedFieldKey;
import app.indicator.ButtonViewModel;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ArticleDetailsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey toolbar = new NamedFieldKey("toolbar", "getToolbar", "setToolbar", NavigationBarItem.class);
    public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton", "setBackButton", ButtonViewModel.class);
    public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer", "setContainer", Article.class);
    public static final NamedFieldKey sideAd = new NamedFieldKey("sideAd", "getSideAd", "setSideAd", AdsHolder.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
    /**
     * Only keys in this list reach the superclass, so a new property needs both a key above and an
     * entry here. The list cannot be modified.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{toolbar, backButton, container, sideAd, loading, error}));

    public ArticleDetailsProperties(ArticleScreenModel mediator, boolean concurrent, boolean asynchronous) {
        // The three arguments are passed straight to the superclass, together with the key list.
        super(mediator, concurrent, asynchronous, propertyFields);
    }
}
