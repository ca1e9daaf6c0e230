/*
 * Holds a countdown's displayed time text and progress value as observable properties that can be
 * set directly or fed from flows. PropertyDelegateFactory builds one PropertyDelegate per property
 * from its initial value, this element and the coroutine scope. The constructor forces both
 * delegates at once, so the getters, setters and property map all share the same instances.
 * getPropertyMap adds the two delegates under "time" and "progress" to the map the base element
 * exposes. collectTime and collectProgress bind a flow to the matching setter through
 * bindPropertyFlow.
 */
package dailyquiz;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import property.PropertyDelegate;
import property.PropertyDelegateFactory;
import ui.element.BaseElement;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public abstract class CountdownViewModel extends BaseElement implements DailyQuizProgressContent {
    private final Lazy progressDelegate$delegate;
    private final Lazy timeDelegate$delegate;
    private final Lazy allProperties$delegate;
    private final PropertyDelegate progressState$delegate;
    private final PropertyDelegate timeState$delegate;
    /**
     * Property references handed to the delegates: index 0 is time and index 1 is progress. Every
     * getter and setter below must pass the matching index.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountdownViewModel.class, "time", "getTime()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountdownViewModel.class, "progress", "getProgress()F", 0))};

    public CountdownViewModel(final String timeInitialValue, final float progressInitialValue, final CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(timeInitialValue, "timeInitialValue");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.timeDelegate$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final PropertyDelegate<String> invoke() {
                return PropertyDelegateFactory.create(timeInitialValue, CountdownViewModel.this, coroutineScope);
            }
        });
        this.progressDelegate$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final PropertyDelegate<Float> invoke() {
                return PropertyDelegateFactory.create(progressInitialValue, CountdownViewModel.this, coroutineScope);
            }
        });
        // Reading the lazy values here creates both delegates during construction, so the state
        // fields and the later map entries refer to the same objects.
        this.timeState$delegate = getTimeDelegate();
        this.progressState$delegate = getProgressDelegate();
        this.allProperties$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Map<String, PropertyDelegate<?>> invoke() {
                Map<String, PropertyDelegate<?>> propertyMap;
                // Calls the base element's map rather than this class's override, which would read
                // this same lazy value again. The result is copied before being extended, so the
                // base map is left as returned.
                propertyMap = CountdownViewModel.super.getPropertyMap();
                Map<String, PropertyDelegate<?>> mutableMap = MapsKt.toMutableMap(propertyMap);
                // If the base map already has entries under these keys, the countdown delegates
                // replace them.
                mutableMap.put("time", CountdownViewModel.this.getTimeDelegate());
                mutableMap.put("progress", CountdownViewModel.this.getProgressDelegate());
                return mutableMap;
            }
        });
    }

    private final PropertyDelegate<Float> getProgressDelegate() {
        return (PropertyDelegate) this.progressDelegate$delegate.getValue();
    }

    private final PropertyDelegate<String> getTimeDelegate() {
        return (PropertyDelegate) this.timeDelegate$delegate.getValue();
    }

    @Override
    public Map<String, PropertyDelegate<?>> getPropertyMap() {
        return (Map) this.allProperties$delegate.getValue();
    }

    /**
     * The property reference routes reads to getProgress and writes to setProgress. Each value the
     * flow emits is cast to Number, unboxed to a float and stored through the progress delegate,
     * so the flow must emit numbers.
     */
    public final void collectProgress(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        MutablePropertyReference0Impl kProperty = new MutablePropertyReference0Impl(this, CountdownViewModel.class, "progress", "getProgress()F", 0) {
            @Override
            public Object get() {
                return ((CountdownViewModel) this.receiver).getProgress();
            }

            @Override
            public void set(Object value) {
                ((CountdownViewModel) this.receiver).setProgress(((Number) value).floatValue());
            }
        };
        bindPropertyFlow(kProperty, flow);
    }

    /**
     * Same binding for the time text. Emitted values are cast to String, and a null value fails
     * the null check in setTime.
     */
    public final void collectTime(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        MutablePropertyReference0Impl kProperty = new MutablePropertyReference0Impl(this, CountdownViewModel.class, "time", "getTime()Ljava/lang/String;", 0) {
            @Override
            public Object get() {
                return ((CountdownViewModel) this.receiver).getTime();
            }

            @Override
            public void set(Object value) {
                ((CountdownViewModel) this.receiver).setTime((String) value);
            }
        };
        bindPropertyFlow(kProperty, flow);
    }

    @Override
    public float getProgress() {
        return ((Number) this.progressState$delegate.getValue(this, $$delegatedProperties[1])).floatValue();
    }

    @Override
    public String getTime() {
        return (String) this.timeState$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The float is boxed to a Float before it reaches the delegate.
     */
    public void setProgress(float progress) {
        this.progressState$delegate.setValue(this, $$delegatedProperties[1], progress);
    }

    /**
     * Null is rejected before the delegate is touched.
     */
    public void setTime(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.timeState$delegate.setValue(this, $$delegatedProperties[0], value);
    }
}
