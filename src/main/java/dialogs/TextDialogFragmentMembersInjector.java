package dialogs;

import com.dordetro.app.common.dialog.BaseDialogFragment;
import com.dordetro.app.common.dialog.TextDialogFragment;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of TextDialogFragment from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class TextDialogFragmentMembersInjector extends Injector<Object> {

    public TextDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((TextDialogFragment) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(TextDialogFragment member) {
        // Then the fields that BaseDialogFragment declares.
        ((Injector) context.getInjector(BaseDialogFragment.class)).inject(member);
    }
}
