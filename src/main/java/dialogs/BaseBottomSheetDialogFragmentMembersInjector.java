/*
 * Sets the view-model factory field of BaseBottomSheetDialogFragment from the default scope;
 * subclass injectors, such as the one for AppModeSwitchDialogFragment, hand their member on to
 * this injector.
 */
package dialogs;

import com.dordetro.app.common.dialog.BaseBottomSheetDialogFragment;
import te.ComponentFactory;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of BaseBottomSheetDialogFragment from the scope it is registered in
 * (AppModule).
 */
public final class BaseBottomSheetDialogFragmentMembersInjector extends Injector<Object> {

    public BaseBottomSheetDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((BaseBottomSheetDialogFragment) member);
    }

    public void injectFields(BaseBottomSheetDialogFragment member) {
        // The field is typed ComponentFactory, so it receives whatever the context binds to that
        // type.
        member.viewModelFactory = context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope());
    }
}
