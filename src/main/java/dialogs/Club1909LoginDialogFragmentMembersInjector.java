package dialogs;

import com.dordetro.app.common.dialog.BaseDialogFragment;
import com.dordetro.app.common.dialog.Club1909LoginDialogFragment;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of Club1909LoginDialogFragment from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class Club1909LoginDialogFragmentMembersInjector extends Injector<Object> {

    public Club1909LoginDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((Club1909LoginDialogFragment) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(Club1909LoginDialogFragment member) {
        // Then the fields that BaseDialogFragment declares.
        ((Injector) context.getInjector(BaseDialogFragment.class)).inject(member);
    }
}
