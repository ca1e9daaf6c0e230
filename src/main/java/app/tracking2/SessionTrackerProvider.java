/*
 * Builds a UserAttributeTracker by resolving its seven collaborators from the available context in
 * the default scope. Each get call creates a new tracker. The tracker's constructor subscribes to
 * its sources, so every call also starts a new set of subscriptions.
 */
package app.tracking2;

import app.analytics3.AnalyticsSink;
import app.core.ContextAware;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.settings.SettingsManager;
import app.state.AbstractStateController;
import app.tracking.EventTracker;
import consent.ConsentSettings;
import scopes.Scopes;
import keys.TypeKey;

public final class SessionTrackerProvider extends ContextAware {

    @Override
    public UserAttributeTracker get() {
        // Argument order must match the tracker constructor's parameter order.
        return new UserAttributeTracker(
                context.resolve(TypeKey.of(ConsentSettings.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(AbstractStateController.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(SettingsManager.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(EventTracker.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(AnalyticsSink.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope())
        );
    }
}
