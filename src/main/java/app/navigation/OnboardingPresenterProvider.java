/*
 * Builds an OnboardingPresenter by resolving each of its ten constructor dependencies from the
 * injector in the default scope and passing them in the constructor's parameter order.
 */
package app.navigation;

import app.config2.AppConfig;

import consent.ConsentSettings;
import consent.ConsentStore;

import te.ComponentFactory;

import app.core.ContextAware;

import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;

import localization.LocalizedStringSource;

import app.preferences.PreferenceStore;

import keys.TypeKey;

import app.remote.RemoteService;

import scopes.Scopes;

import app.settings.SettingsManager;

import app.tracking3.AnalyticsTracker;

public final class OnboardingPresenterProvider extends ContextAware<OnboardingPresenter> {

    @Override
    public OnboardingPresenter get() {
        // Each call creates a new presenter, so the whole constructor runs again: stored viewed
        // pages are reread, legacy state is migrated, every page model is rebuilt and a new
        // foreground subscription is made.
        return new OnboardingPresenter(
                injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(SettingsManager.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(AppConfig.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(PreferenceStore.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ConsentSettings.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ConsentStore.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(ApplicationStateProvider.class), Scopes.defaultScope()));
    }
}
