/*
 * Sets the rating listener and the localized string source of an AppRatingDialogFragment, each
 * resolved by its type from the default scope, and calls no base-class injector afterwards.
 */
package dialogs;

import app.rating.AppRatingListener;
import com.dordetro.app.common.dialog.AppRatingDialogFragment;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

/**
 * Fills the injected fields of AppRatingDialogFragment from the scope it is registered in
 * (AppModule).
 */
public final class AppRatingDialogFragmentMembersInjector extends Injector<Object> {

    public AppRatingDialogFragmentMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        // Any member that is not an AppRatingDialogFragment makes this cast throw
        // ClassCastException.
        injectFields((AppRatingDialogFragment) member);
    }

    public void injectFields(AppRatingDialogFragment member) {
        member.appRatingService = context.getInstance(TypeKey.of(AppRatingListener.class), Scopes.defaultScope());
        member.localizedStringSource = context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
    }
}
