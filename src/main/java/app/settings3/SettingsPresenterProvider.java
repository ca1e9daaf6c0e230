/*
 * Creates a new SettingsPresenter on every get call, pulling its five collaborators from the
 * injector in singleton scope and passing them in constructor order.
 */
package app.settings3;

import app.core.ContextAware;
import app.settings.SettingsManager;
import app.tracking3.AnalyticsTracker;
import consent.ConsentSettings;
import consent.ConsentStore;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;

public final class SettingsPresenterProvider extends ContextAware {
    @Override
    public SettingsPresenter get() {
        // ConsentStore becomes the notification permission source; ConsentSettings supplies the
        // locale and the initial analytics state.
        return new SettingsPresenter(injector.get(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()),
            injector.get(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()),
            injector.get(TypeKey.of(ConsentStore.class), Scopes.singleton()),
            injector.get(TypeKey.of(SettingsManager.class), Scopes.singleton()),
            injector.get(TypeKey.of(ConsentSettings.class), Scopes.singleton())
        );
    }
}
