/*
 * Base view model with one boolean property, isEnabled, stored in a PropertyDelegate and published
 * through the element's property map. getEnabled and setEnabled read and write that delegate with
 * the KProperty at delegatedProperties[0], and bindFlow hands the same property, wrapped in
 * EnabledPropertyReference, to bindPropertyFlow. The property map is built lazily by copying the
 * inherited map and adding the isEnabled entry.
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

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import property.PropertyDelegateFactory;
import property.PropertyDelegate;

import ui.element.BaseElement;

public abstract class EnabledViewModel extends BaseElement {
    /**
     * The single KProperty passed as metadata to every getValue and setValue call on enabledState;
     * index 0 must stay isEnabled.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(EnabledViewModel.class, "isEnabled", "isEnabled()Z", 0))};
    private final PropertyDelegate enabledState;
    private final Lazy properties;

    public EnabledViewModel(CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Built from Boolean.TRUE, with this model as owner and the same coroutine scope.
        this.enabledState = PropertyDelegateFactory.create(Boolean.TRUE, this, coroutineScope);
        // Lazy: the map is computed on the first getPropertyMap call and then reused, so the
        // inherited entries are copied once, at that moment.
        this.properties = LazyKt.lazy(new EnabledViewModel.PropertyMapFactory());
    }

    public static final PropertyDelegate enabledStateOf(EnabledViewModel viewModel) {
        return viewModel.enabledState;
    }

    // Gives the lazy factory access to the inherited property map.
    public static final Map basePropertyMapOf(EnabledViewModel viewModel) {
        return viewModel.superPropertyMap();
    }

    @Override // ui.element.BaseElement
    protected Map getPropertyMap() {
        return (Map) this.properties.getValue();
    }

    public final void bindFlow(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        bindPropertyFlow(new EnabledPropertyReference(this), flow);
    }

    public boolean getEnabled() {
        // Casts to Boolean and unboxes; a null stored value would throw NullPointerException here.
        return (Boolean) this.enabledState.getValue(this, delegatedProperties[0]);
    }

    public void setEnabled(boolean enabled) {
        this.enabledState.setValue(this, delegatedProperties[0], Boolean.valueOf(enabled));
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
            Map map = MapsKt.toMutableMap(EnabledViewModel.basePropertyMapOf(EnabledViewModel.this));
            map.put("isEnabled", EnabledViewModel.enabledStateOf(EnabledViewModel.this));
            return map;
        }
    }
}
