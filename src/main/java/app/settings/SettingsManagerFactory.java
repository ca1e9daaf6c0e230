/*
 * Injector provider that builds a new SettingsManagerImpl on each get(). It supplies the string
 * source, consent settings and preference store from the default scope.
 */
package app.settings;

import app.core.ContextAware;
import app.preferences.PreferenceStore;
import consent.ConsentSettings;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class SettingsManagerFactory extends ContextAware {

    @Override
    public SettingsManagerImpl get() {
        return new SettingsManagerImpl(
            injector.getInstance(TypeKey.create(LocalizedStringSource.class), Scopes.defaultScope()),
            injector.getInstance(TypeKey.create(ConsentSettings.class), Scopes.defaultScope()),
            injector.getInstance(TypeKey.create(PreferenceStore.class), Scopes.defaultScope())
        );
    }
}
