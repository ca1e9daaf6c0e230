/*
 * List view model whose items live in one delegated property named elements. getItems, overriding
 * the parent contract, reads it, setElements writes it, and bindFlow lets a Flow drive it through
 * ElementsPropertyReference. The property map copies the inherited map on first use and adds the
 * elements delegate.
 */
package viewmodel2;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import property.PropertyDelegateFactory;
import property.PropertyDelegate;

/**
 * The parent is named by its full package because it shares the simple name ListViewModel with
 * this class.
 */
public class ListViewModel extends app.ui.model.ListViewModel {
    /**
     * Only entry: the KProperty for elements, passed with every getValue and setValue on
     * elementsState.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ListViewModel.class, "elements", "getElements()Ljava/util/List;", 0))};
    private final PropertyDelegate elementsState;
    private final Lazy properties;

    public ListViewModel(CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Created from CollectionsKt.emptyList(); that shared list is immutable, so callers must
        // replace it via setElements rather than add to it.
        this.elementsState = PropertyDelegateFactory.create(CollectionsKt.emptyList(), this, coroutineScope);
        this.properties = LazyKt.lazy(new ListViewModel.PropertyMapFactory());
    }

    public static final PropertyDelegate elementsStateOf(ListViewModel viewModel) {
        return viewModel.elementsState;
    }

    // Gives the lazy factory access to the inherited property map.
    public static final Map basePropertyMapOf(ListViewModel viewModel) {
        return viewModel.superPropertyMap();
    }

    @Override
    protected Map getPropertyMap() {
        return (Map) this.properties.getValue();
    }

    @Override // app.ui.model.ListViewModel
    public List getItems() {
        return (List) this.elementsState.getValue(this, delegatedProperties[0]);
    }

    public final void bindFlow(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        // The reference's set calls setElements, so flow values pass the null check there too.
        bindPropertyFlow(new ElementsPropertyReference(this), flow);
    }

    public void setElements(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.elementsState.setValue(this, delegatedProperties[0], list);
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
            Map map = MapsKt.toMutableMap(ListViewModel.basePropertyMapOf(ListViewModel.this));
            map.put("elements", ListViewModel.elementsStateOf(ListViewModel.this));
            return map;
        }
    }
}
