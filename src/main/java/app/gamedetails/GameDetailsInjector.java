package app.gamedetails;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.gamedetails.GameDetailsActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

/**
 * Fills the injected fields of GameDetailsActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class GameDetailsInjector extends Injector<Object> {

    public GameDetailsInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((GameDetailsActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(GameDetailsActivity member) {
        member.localizedStringSource = context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        // Then the fields that BaseDeeplinkActivity declares.
        ((Injector) context.getInjector(BaseDeeplinkActivity.class)).inject(member);
    }
}
