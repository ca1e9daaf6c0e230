/*
 * View model exposing a single loading flag, isLoading, kept in a PropertyDelegate created from
 * Boolean.FALSE. setLoading writes it with the KProperty at delegatedProperties[0], and outside
 * code reaches the delegate through the property map, which copies the inherited map on first use
 * and adds the isLoading entry.
 */
package viewmodel2;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.model.ContentMarker;

import kotlinx.coroutines.CoroutineScope;

import property.PropertyDelegateFactory;
import property.PropertyDelegate;

import ui.element.BaseElement;

public class LoadingViewModel extends BaseElement implements ContentMarker {
    /**
     * Single KProperty for isLoading, supplied as metadata to setValue on loadingState.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(LoadingViewModel.class, "isLoading", "isLoading()Z", 0))};
    private final PropertyDelegate loadingState;
    private final Lazy properties;

    public LoadingViewModel(CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.loadingState = PropertyDelegateFactory.create(Boolean.FALSE, this, coroutineScope);
        // Lazy: the map is built once on the first getPropertyMap call, so the inherited entries
        // present then are the ones kept.
        this.properties = LazyKt.lazy(new LoadingViewModel.PropertyMapFactory());
    }

    // Gives the lazy factory access to the inherited property map.
    public static final Map basePropertyMapOf(LoadingViewModel viewModel) {
        return viewModel.superPropertyMap();
    }

    public static final PropertyDelegate loadingStateOf(LoadingViewModel viewModel) {
        return viewModel.loadingState;
    }

    @Override // ui.element.BaseElement
    protected Map getPropertyMap() {
        return (Map) this.properties.getValue();
    }

    public void setLoading(boolean loading) {
        // Boxes the flag; Boolean.valueOf returns the shared TRUE or FALSE instance.
        this.loadingState.setValue(this, delegatedProperties[0], Boolean.valueOf(loading));
    }

    private Map superPropertyMap() {
        return super.getPropertyMap();
    }

    // Builds the inherited property map extended with this model's own properties.
    private final class PropertyMapFactory extends Lambda implements Function0 {
        PropertyMapFactory() {
            super(0);
        }

        @Override
        public final Map<String, PropertyDelegate> invoke() {
            Map map = MapsKt.toMutableMap(LoadingViewModel.basePropertyMapOf(LoadingViewModel.this));
            // Key isLoading matches the KProperty name; a same-named inherited entry would be
            // replaced.
            map.put("isLoading", LoadingViewModel.loadingStateOf(LoadingViewModel.this));
            return map;
        }
    }
}
