/*
 * Fills the injectable fields of a GameDetailsActivity from a shared InjectionContext. inject
 * casts its untyped target, so any other type throws ClassCastException. injectMembers sets the
 * activity's own service, looked up by type and default qualifier, and then hands the activity to
 * the injector the context returns for BaseDeeplinkActivity.
 */
package app.gamedetails;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.gamedetails.GameDetailsActivity;

import injection.FieldInjector;
import injection.InjectionContext;

import qualifiers.Qualifiers;

import reflection.TypeReferences;

import services.GameDetailsService;

public final class GameDetailsActivityInjector extends FieldInjector {
    public GameDetailsActivityInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object target) {
        injectMembers((GameDetailsActivity) target);
    }

    public void injectMembers(GameDetailsActivity activity) {
        activity.gameDetailsService = (GameDetailsService) context.get(TypeReferences.of(GameDetailsService.class), Qualifiers.defaultQualifier());
        // Members declared by the superclass are injected by its own injector.
        context.injectorFor(BaseDeeplinkActivity.class).inject(activity);
    }
}
