/*
 * Base state holder for a daily quiz question screen, with three observable properties: the
 * question content, a loading model and an error value. PropertyDelegateFactory builds one
 * PropertyDelegate per property from its initial value, this element and the coroutine scope. The
 * constructor creates all three at once, so the getters, setters and property map share the same
 * delegates. getPropertyMap returns the base element's map, copied and extended with "data",
 * "loading" and "error". Neither the initial values nor the setters are null-checked, so any of
 * the three may hold null.
 */
package dailyquiz;

import viewmodel2.LoadingViewModel;
import state.ErrorStateValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import property.PropertyDelegate;
import property.PropertyDelegateFactory;
import ui.element.BaseElement;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public abstract class QuestionContentViewModel extends BaseElement implements DailyQuizViewModel {
    /**
     * These three fields hold the created delegates themselves and serve every getter and setter
     * below.
     */
    private final PropertyDelegate dataDelegate$delegate;
    private final PropertyDelegate errorDelegate$delegate;
    private final PropertyDelegate loadingDelegate$delegate;
    private final Lazy allProperties$delegate;
    /**
     * Lazy holders that create each delegate once. The delegate fields above are filled from them
     * in the constructor.
     */
    private final Lazy dataState$delegate;
    private final Lazy errorState$delegate;
    private final Lazy loadingState$delegate;
    /**
     * Index 0 is data, 1 is loading and 2 is error. Each accessor below passes the index of its
     * own property.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuestionContentViewModel.class, "data", "getData()Lcom/dordetro/app/common/viewmodel/challenges/dailyquiz/DailyQuizQuestionContent;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuestionContentViewModel.class, "loading", "getLoading()Lcom/dralanor/trikot/viewmodels/declarative/components/LoadingViewModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuestionContentViewModel.class, "error", "getError()Lcom/dordetro/app/common/viewmodel/common/ErrorStateValue;", 0))};

    public QuestionContentViewModel(final DailyQuizQuestionContent dataInitialValue, final LoadingViewModel loadingInitialValue, final ErrorStateValue errorInitialValue, final CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.dataState$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final PropertyDelegate<DailyQuizQuestionContent> invoke() {
                return PropertyDelegateFactory.create(dataInitialValue, QuestionContentViewModel.this, coroutineScope);
            }
        });
        this.loadingState$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final PropertyDelegate<LoadingViewModel> invoke() {
                return PropertyDelegateFactory.create(loadingInitialValue, QuestionContentViewModel.this, coroutineScope);
            }
        });
        this.errorState$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final PropertyDelegate<ErrorStateValue> invoke() {
                return PropertyDelegateFactory.create(errorInitialValue, QuestionContentViewModel.this, coroutineScope);
            }
        });
        // Forcing the three lazy values during construction means the map built later holds the
        // same delegates as these fields.
        this.dataDelegate$delegate = getDataDelegate();
        this.loadingDelegate$delegate = getLoadingDelegate();
        this.errorDelegate$delegate = getErrorDelegate();
        this.allProperties$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Map<String, PropertyDelegate<?>> invoke() {
                Map<String, PropertyDelegate<?>> propertyMap;
                // Uses the base implementation directly, because this class's override would read
                // this same lazy value again.
                propertyMap = QuestionContentViewModel.super.getPropertyMap();
                Map<String, PropertyDelegate<?>> mutableMap = MapsKt.toMutableMap(propertyMap);
                // If the base map already has entries under these keys, these entries replace
                // them.
                mutableMap.put("data", QuestionContentViewModel.this.getDataDelegate());
                mutableMap.put("loading", QuestionContentViewModel.this.getLoadingDelegate());
                mutableMap.put("error", QuestionContentViewModel.this.getErrorDelegate());
                return mutableMap;
            }
        });
    }

    private final PropertyDelegate<DailyQuizQuestionContent> getDataDelegate() {
        return (PropertyDelegate) this.dataState$delegate.getValue();
    }

    private final PropertyDelegate<ErrorStateValue> getErrorDelegate() {
        return (PropertyDelegate) this.errorState$delegate.getValue();
    }

    private final PropertyDelegate<LoadingViewModel> getLoadingDelegate() {
        return (PropertyDelegate) this.loadingState$delegate.getValue();
    }

    @Override
    public Map<String, PropertyDelegate<?>> getPropertyMap() {
        return (Map) this.allProperties$delegate.getValue();
    }

    @Override
    public DailyQuizQuestionContent getData() {
        return (DailyQuizQuestionContent) this.dataDelegate$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public LoadingViewModel getLoading() {
        return (LoadingViewModel) this.loadingDelegate$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public ErrorStateValue getError() {
        return (ErrorStateValue) this.errorDelegate$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * There is no null check: null is stored and reported like any other value.
     */
    public void setData(DailyQuizQuestionContent data) {
        this.dataDelegate$delegate.setValue(this, $$delegatedProperties[0], data);
    }

    public void setError(ErrorStateValue error) {
        this.errorDelegate$delegate.setValue(this, $$delegatedProperties[2], error);
    }

    public void setLoading(LoadingViewModel loading) {
        this.loadingDelegate$delegate.setValue(this, $$delegatedProperties[1], loading);
    }
}
