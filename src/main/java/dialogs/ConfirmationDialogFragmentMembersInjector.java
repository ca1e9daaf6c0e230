package dialogs;

import com.dordetro.app.common.dialog.BaseDialogFragment;
import com.dordetro.app.common.dialog.ConfirmationDialogFragment;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of ConfirmationDialogFragment from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class ConfirmationDialogFragmentMembersInjector extends Injector<Object> {

    public ConfirmationDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((ConfirmationDialogFragment) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(ConfirmationDialogFragment member) {
        // Then the fields that BaseDialogFragment declares.
        ((Injector) context.getInjector(BaseDialogFragment.class)).inject(member);
    }
}
