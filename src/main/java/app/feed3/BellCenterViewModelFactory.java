/*
 * Builds a new BellCenterViewModel on every get() call, pulling each of its ten dependencies from
 * the root scope of the injection context. Nothing is cached here, so repeated calls share only
 * what the root scope itself shares.
 */
package app.feed3;

import app.autoplay.AutoplayStateSource;
import app.config2.AppConfig;
import app.core.ContextAware;
import app.deeplink2.ActionHandler;
import app.deeplink2.NotificationViewModel;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import te.ComponentFactory;
import localization.LocalizedStringSource;
import scopes.Scopes;
import time.Clock;
import keys.TypeKey;

public final class BellCenterViewModelFactory extends ContextAware {
    @Override
    public BellCenterViewModel get() {
        // Arguments are positional and must stay in the constructor's parameter order; a new
        // constructor parameter needs its own root-scope lookup added here at the same position.
        return new BellCenterViewModel(
                this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(AutoplayStateSource.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(ActionHandler.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(RemoteService.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(AppConfig.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(Clock.class), Scopes.root())
        );
    }
}
