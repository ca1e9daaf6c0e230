/*
 * Creates a new ClubLoginPresenter on each get call. Its four dependencies are resolved by type
 * from the context in the default scope and passed in constructor order: strings, component
 * factory, tracker and config.
 */
package login.club;

import app.config2.AppConfig;
import app.core.ContextAware;
import app.tracking3.AnalyticsTracker;

import keys.TypeKey;

import localization.LocalizedStringSource;

import te.ComponentFactory;

import scopes.Scopes;

public final class ClubLoginPresenterProvider extends ContextAware<ClubLoginPresenter> {

    @Override
    public ClubLoginPresenter get() {
        return new ClubLoginPresenter(this.context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                this.context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
                this.context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()), this.context.resolve(TypeKey.of(AppConfig.class), Scopes.defaultScope()));
    }
}
