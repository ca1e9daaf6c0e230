/*
 * Base for UI elements that owns a coroutine scope, two delegated properties (a hidden flag and a
 * test identifier) and two shared flows. PropertyDelegateFactory receives this element as owner;
 * onPropertyChange publishes to the property-change flow and onPropertyChangeRequest to the events
 * flow. A lazily built map from property name to delegate lets bindPropertyFlow attach an outside
 * flow to a property by name.
 */
package ui.element;

import app.flow2.FlowExtensionsKt;
import app.flow2.FlowWrapper;
import app.shared.SharedHolder;

import util.BindingUtil;

import kotlin.reflect.KProperty;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import kotlin.jvm.functions.Function0;

import kotlin.collections.MapsKt;

import property.PropertyChange;
import property.PropertyDelegate;
import property.PropertyDelegateFactory;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public abstract class BaseElement implements TestableElement, CoroutineScopeProvider {
    /**
     * KProperty handles for the delegate calls: index 0 is isHidden and index 1 is testIdentifier,
     * matching the accessors below.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseElement.class, "isHidden", "isHidden()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseElement.class, "testIdentifier", "getTestIdentifier()Ljava/lang/String;", 0))};
    private final CoroutineScope coroutineScope;
    private final MutableSharedFlow propertyChanges;
    private final MutableSharedFlow events;
    private final Lazy propertyDelegates;
    private final PropertyDelegate hiddenProperty;
    private final PropertyDelegate testIdentifierProperty;

    public BaseElement(CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        // No replay, one extra buffer slot and DROP_OLDEST make tryEmit always succeed without
        // suspending; a slow collector loses the oldest buffered change, and changes emitted while
        // nobody collects are not kept.
        this.propertyChanges = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.hiddenProperty = PropertyDelegateFactory.create(Boolean.FALSE, this, getCoroutineScope());
        this.testIdentifierProperty = PropertyDelegateFactory.create(null, this, getCoroutineScope());
        // Created after both delegates, which the map reads on first use.
        this.propertyDelegates = LazyKt.lazy(new PropertyMapInitializer());
    }

    public static final PropertyDelegate getHiddenProperty(BaseElement baseElement) {
        return baseElement.hiddenProperty;
    }

    public static final PropertyDelegate getTestIdentifierProperty(BaseElement baseElement) {
        return baseElement.testIdentifierProperty;
    }

    /**
     * Checks the shared binding context through BindingUtil, then emits the old and new value as a
     * PropertyChange.
     */
    @Override
    public void onPropertyChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        MutableSharedFlow flow = this.propertyChanges;
        BindingUtil.check(SharedHolder.Companion.getInstance().getBindingContext());
        flow.tryEmit(new PropertyChange(property, oldValue, newValue, null));
    }

    /**
     * Same steps as onPropertyChange, but requests go to the events flow exposed by getEvents, not
     * to getPropertyChanges.
     */
    @Override
    public void onPropertyChangeRequest(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        MutableSharedFlow flow = this.events;
        BindingUtil.check(SharedHolder.Companion.getInstance().getBindingContext());
        flow.tryEmit(new PropertyChange(property, oldValue, newValue, null));
    }

    /**
     * Every change of a delegated property, as onPropertyChange emits it; Compose views observe it.
     */
    public Flow getPropertyChanges() {
        return this.propertyChanges;
    }

    @Override
    public FlowWrapper getEvents() {
        return FlowExtensionsKt.toWrapper(this.events);
    }

    /**
     * Not final, so a subclass can return a larger map to make its own delegates reachable from
     * bindPropertyFlow.
     */
    protected Map getPropertyMap() {
        return (Map) this.propertyDelegates.getValue();
    }

    /**
     * A name missing from the map, or mapped to something other than a PropertyDelegate, is
     * ignored without error.
     */
    protected final void bindPropertyFlow(KProperty property, Flow flow) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Object value = getPropertyMap().get(property.getName());
        PropertyDelegate propertyDelegate;
        if (value instanceof PropertyDelegate) {
            propertyDelegate = (PropertyDelegate) value;
        } else {
            propertyDelegate = null;
        }
        if (propertyDelegate != null) {
            propertyDelegate.bindFlow(property, flow);
        }
    }

    @Override
    public CoroutineScope getCoroutineScope() {
        return this.coroutineScope;
    }

    @Override
    public String getTestIdentifier() {
        // Null until set, since the delegate starts at null; this class has no setter for it, so a
        // value arrives only through the delegate, for example via bindPropertyFlow.
        return (String) this.testIdentifierProperty.getValue(this, delegatedProperties[1]);
    }

    @Override
    public boolean isHidden() {
        // Starts false, the delegate's initial value.
        return ((Boolean) this.hiddenProperty.getValue(this, delegatedProperties[0])).booleanValue();
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hiddenProperty.setValue(this, delegatedProperties[0], Boolean.valueOf(hidden));
    }

    // Maps each delegated property name to its delegate
    private final class PropertyMapInitializer extends Lambda implements Function0 {
        PropertyMapInitializer() {
            super(0);
        }

        /**
         * Runs once, on the first getPropertyMap call, through the Lazy; the returned map is
         * read-only.
         */
        @Override
        public final Map<String, PropertyDelegate> invoke() {
            return MapsKt.mapOf(TuplesKt.to("isHidden", BaseElement.getHiddenProperty(BaseElement.this)), TuplesKt.to("testIdentifier", BaseElement.getTestIdentifierProperty(BaseElement.this)));
        }
    }
}
