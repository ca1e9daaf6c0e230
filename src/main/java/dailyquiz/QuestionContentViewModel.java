package dailyquiz;

import viewmodel2.LoadingViewModel;
import common.ErrorContent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import property.FlowProperty;
import property.FlowPropertyFactory;
import ui.element.BaseElement;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Base for the question screen. It exposes data, loading and error as observable properties. Only
 * the scope is checked, so any of the three initial values may be null.
 */
public abstract class QuestionContentViewModel extends BaseElement implements DailyQuizViewModel {
    private final FlowProperty dataDelegate$delegate;
    private final FlowProperty errorDelegate$delegate;
    private final FlowProperty loadingDelegate$delegate;
    private final Lazy allProperties$delegate;
    private final Lazy dataState$delegate;
    private final Lazy errorState$delegate;
    private final Lazy loadingState$delegate;
    /**
     * Index order is data 0, loading 1, error 2. The setters are declared in a different order, so
     * match them by index, not by position.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuestionContentViewModel.class, "data", "getData()Lcom/dordetro/app/common/viewmodel/challenges/dailyquiz/DailyQuizQuestionContentDataViewModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuestionContentViewModel.class, "loading", "getLoading()Lcom/dralanor/trikot/viewmodels/declarative/components/VMDLoadingViewModel;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuestionContentViewModel.class, "error", "getError()Lcom/dordetro/app/common/viewmodel/common/ErrorContent;", 0))};

    public QuestionContentViewModel(final DailyQuizQuestionContentDataViewModel dataInitialValue, final VMDLoadingViewModel loadingInitialValue, final ErrorContent errorInitialValue, final CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.dataState$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final FlowProperty<DailyQuizQuestionContentDataViewModel> invoke() {
                return FlowPropertyFactory.create(dataInitialValue, QuestionContentViewModel.this, coroutineScope);
            }
        });
        this.loadingState$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final FlowProperty<VMDLoadingViewModel> invoke() {
                return FlowPropertyFactory.create(loadingInitialValue, QuestionContentViewModel.this, coroutineScope);
            }
        });
        this.errorState$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final FlowProperty<ErrorContent> invoke() {
                return FlowPropertyFactory.create(errorInitialValue, QuestionContentViewModel.this, coroutineScope);
            }
        });
        // Forcing the lazies here means the three properties exist once construction ends, after
        // super(coroutineScope).
        this.dataDelegate$delegate = getDataDelegate();
        this.loadingDelegate$delegate = getLoadingDelegate();
        this.errorDelegate$delegate = getErrorDelegate();
        this.allProperties$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Map<String, FlowProperty<?>> invoke() {
                Map<String, FlowProperty<?>> propertyMap;
                // The qualified super call reads BaseElement's map. Calling this class's override
                // instead would recurse forever.
                propertyMap = QuestionContentViewModel.super.getPropertyMap();
                Map<String, FlowProperty<?>> mutableMap = MapsKt.toMutableMap(propertyMap);
                // The keys must equal the property names used in the array above.
                mutableMap.put("data", QuestionContentViewModel.this.getDataDelegate());
                mutableMap.put("loading", QuestionContentViewModel.this.getLoadingDelegate());
                mutableMap.put("error", QuestionContentViewModel.this.getErrorDelegate());
                return mutableMap;
            }
        });
    }

    private final FlowProperty<DailyQuizQuestionContentDataViewModel> getDataDelegate() {
        return (FlowProperty) this.dataState$delegate.getValue();
    }

    private final FlowProperty<ErrorContent> getErrorDelegate() {
        return (FlowProperty) this.errorState$delegate.getValue();
    }

    private final FlowProperty<VMDLoadingViewModel> getLoadingDelegate() {
        return (FlowProperty) this.loadingState$delegate.getValue();
    }

    @Override
    public Map<String, FlowProperty<?>> getPropertyMap() {
        return (Map) this.allProperties$delegate.getValue();
    }

    @Override
    public DailyQuizQuestionContentDataViewModel getData() {
        return (DailyQuizQuestionContentDataViewModel) this.dataDelegate$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public VMDLoadingViewModel getLoading() {
        return (VMDLoadingViewModel) this.loadingDelegate$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public ErrorContent getError() {
        return (ErrorContent) this.errorDelegate$delegate.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * All setters accept null. Nothing here keeps data, loading and error mutually exclusive, so
     * callers must clear the others themselves.
     */
    public void setData(DailyQuizQuestionContentDataViewModel data) {
        this.dataDelegate$delegate.setValue(this, $$delegatedProperties[0], data);
    }

    public void setError(ErrorContent error) {
        // Error uses index 2 even though its setter comes before loading's.
        this.errorDelegate$delegate.setValue(this, $$delegatedProperties[2], error);
    }

    public void setLoading(VMDLoadingViewModel loading) {
        this.loadingDelegate$delegate.setValue(this, $$delegatedProperties[1], loading);
    }
}
