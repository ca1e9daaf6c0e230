package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public abstract class ViewModelUtilsKt {
    /**
     * Default-argument bridge: mask bits 4, 16 and 64 reset the key, qualifier and params to null;
     * other arguments pass through unchanged.
     */
    public static ViewModel createViewModel$default(KClass vmClass, ViewModelStore viewModelStore, String str, CreationExtras creationExtras, Qualifier valueHolder, Scope scope, Function0 function0, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 16) != 0) {
            valueHolder = null;
        }
        if ((i & 64) != 0) {
            function0 = null;
        }
        return createViewModel(vmClass, viewModelStore, str, creationExtras, valueHolder, scope, function0);
    }

    public static final ViewModel createViewModel(KClass<? extends ViewModel> vmClass, ViewModelStore viewModelStore, String key, CreationExtras creationExtras, Qualifier valueHolder, Scope scope, Function0 params) {
        Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Class $this$java = JvmClassMappingKt.getJavaClass(vmClass);
        KoinViewModelFactory factory = new KoinViewModelFactory(vmClass, scope, valueHolder, params);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        // A qualifier wins over the key, and its value becomes the store key. The same class under
        // different qualifiers gets separate instances.
        if (valueHolder != null) {
            return provider.get(valueHolder.getValue(), $this$java);
        }
        // With neither, the provider's default key for the class is used.
        return key != null ? provider.get(key, $this$java) : provider.get($this$java);
    }
}
