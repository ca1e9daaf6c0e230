/*
 * Creates ViewModels for Android's ViewModelProvider by resolving them from a Koin Scope. The
 * target class, qualifier and parameter supplier are fixed at construction; each create call joins
 * that supplier with the call's CreationExtras in an AndroidParametersHolder and asks the scope
 * for kClass under the qualifier.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.viewmodel.factory.AndroidParametersHolder;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final KClass kClass;
    private final Scope scope;
    private final Qualifier qualifier;
    private final Function0 paramsFactory;

    public ViewModelFactory(KClass kClass, Scope scope, Qualifier qualifier, Function0 paramsFactory) {
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.paramsFactory = paramsFactory;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // A new holder per call pairs paramsFactory with this request's extras; it is final so the
        // anonymous Function0 below can capture it.
        final AndroidParametersHolder androidParams = new AndroidParametersHolder(paramsFactory, extras);
        // The scope resolves by kClass and qualifier and receives parameters through a Function0
        // returning the prepared holder; the cast throws ClassCastException if the resolved object
        // is not a ViewModel.
        return (ViewModel) scope.get(kClass, qualifier, new Function0() {
            @Override
            public ParametersHolder invoke() {
                return androidParams;
            }
        });
    }
}
