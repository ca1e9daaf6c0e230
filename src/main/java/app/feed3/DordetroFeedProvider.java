package app.feed3;

import androidx.annotation.NonNull;

import app.autoplay.AutoplayStateSource;
import app.config2.AppConfig;
import app.core.ContextAware;
import app.deeplink2.ActionHandler;
import app.deeplink2.NotificationViewModel;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import te.ComponentFactory;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;
import time.Clock;

/**
 * Builds a DordetroFeedViewModel by resolving each of its dependencies from the context in the
 * default scope.
 */
public final class DordetroFeedProvider extends ContextAware {
  @NonNull
  @Override
  public DordetroFeedViewModel get() {
    // Arguments must stay in the constructor's parameter order, and each TypeKey must name
    // its parameter's type. Every get() creates a new view model.
    return new DordetroFeedViewModel(
        this.context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(AutoplayStateSource.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(ActionHandler.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
        
            this.context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(AppConfig.class), Scopes.defaultScope()),
        this.context.resolve(TypeKey.of(Clock.class), Scopes.defaultScope()));
  }
}
