package dialogs;

import com.dordetro.app.common.dialog.AppModeSwitchDialogFragment;
import com.dordetro.app.common.dialog.BaseBottomSheetDialogFragment;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of AppModeSwitchDialogFragment from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class AppModeSwitchDialogFragmentMembersInjector extends Injector<Object> {

    public AppModeSwitchDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((AppModeSwitchDialogFragment) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(AppModeSwitchDialogFragment member) {
        // Then the fields that BaseBottomSheetDialogFragment declares.
        ((Injector) context.getInjector(BaseBottomSheetDialogFragment.class)).inject(member);
    }
}
