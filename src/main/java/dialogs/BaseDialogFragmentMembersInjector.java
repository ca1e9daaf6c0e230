/*
 * Sets the view-model factory field of BaseDialogFragment from the default scope;
 * Club1909LoginDialogFragmentMembersInjector hands its member on to this injector through
 * context.getInjector.
 */
package dialogs;

import com.dordetro.app.common.dialog.BaseDialogFragment;
import te.ComponentFactory;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of BaseDialogFragment from the scope it is registered in
 * (AppModule).
 */
public final class BaseDialogFragmentMembersInjector extends Injector<Object> {

    public BaseDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        // A member that is not a BaseDialogFragment makes this cast throw ClassCastException.
        injectFields((BaseDialogFragment) member);
    }

    public void injectFields(BaseDialogFragment member) {
        member.viewModelFactory = context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope());
    }
}
