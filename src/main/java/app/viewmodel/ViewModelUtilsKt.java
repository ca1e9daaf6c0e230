/*
 * Creates or reuses an Android ViewModel through a Koin factory bound to a scope.
 * createViewModel$default resets omitted optional arguments to null and forwards to
 * createViewModel. createViewModel builds a ViewModelProvider over the given store and picks the
 * lookup key.
 */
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
     * Each mask bit marks an omitted argument by position: 4 is key, 16 is qualifier and 64 is
     * params. Mask 84 (4+16+64) nulls all three; obj is ignored.
     */
    public static ViewModel createViewModel$default(KClass vmClass, ViewModelStore viewModelStore, String key, CreationExtras creationExtras, Qualifier qualifier, Scope scope, Function0 params, int mask, Object obj) {
        if ((mask & 4) != 0) {
            key = null;
        }
        if ((mask & 16) != 0) {
            qualifier = null;
        }
        if ((mask & 64) != 0) {
            params = null;
        }
        return createViewModel(vmClass, viewModelStore, key, creationExtras, qualifier, scope, params);
    }

    public static final ViewModel createViewModel(KClass<? extends ViewModel> vmClass, ViewModelStore viewModelStore, String key, CreationExtras creationExtras, Qualifier qualifier, Scope scope, Function0 params) {
        Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Class vmJavaClass = JvmClassMappingKt.getJavaClass(vmClass);
        KoinViewModelFactory factory = new KoinViewModelFactory(vmClass, scope, qualifier, params);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        // Key priority is the qualifier's value, then the explicit key, then the provider's
        // default class-based key. The provider returns the instance already stored under that key
        // or creates one with the factory, so equal qualifiers share one instance per store.
        if (qualifier != null) {
            return provider.get(qualifier.getValue(), vmJavaClass);
        }
        return key != null ? provider.get(key, vmJavaClass) : provider.get(vmJavaClass);
    }
}
