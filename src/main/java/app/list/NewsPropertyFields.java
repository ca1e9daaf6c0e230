/*
 * Declares the six bindable properties of the news screen's model (toolbar, close button, news
 * list, the two loading states and error), each as a key giving the property name, getter, setter
 * and value type. The keys are handed as one list to DirtyTrackedModel together with the screen.
 */
package app.list;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.indicator.ButtonViewModel;
import app.ui.cell.NavigationBarItem;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class NewsPropertyFields extends DirtyTrackedModel {
    /**
     * The double cast through raw Class lets a specific class stand where the key takes
     * Class<Object>.
     */
    public static final NamedFieldKey toolbar = new NamedFieldKey("toolbar", "getToolbar","setToolbar", (Class<Object>) (Class) NavigationBarItem.class);
    public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton","setCloseButton", (Class<Object>) (Class) ButtonViewModel.class);
    public static final NamedFieldKey newsList = new NamedFieldKey("newsList", "getNewsList","setNewsList", (Class<Object>) (Class) NewsList.class);
    public static final NamedFieldKey moreDataLoading = new NamedFieldKey("moreDataLoading", "getMoreDataLoading","setMoreDataLoading", (Class<Object>) (Class) LoadingState.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading","setLoading", (Class<Object>) (Class) LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError","setError", (Class<Object>) (Class) ErrorState2.class);
    /**
     * The list cannot be modified, so the set of tracked properties is fixed for every instance.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(toolbar, closeButton, newsList, moreDataLoading, loading, error));
    public NewsPropertyFields(AbstractNewsScreen product, boolean strictByName, boolean disableSetterMonitoringWhileCreatingModel){
        super(product, strictByName, disableSetterMonitoringWhileCreatingModel, propertyFields);
    }

}
