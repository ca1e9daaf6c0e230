/*
 * Builds a new GraphqlService on each get() from the context's AppConfig and ConsentSettings, both
 * resolved under the default scope. The service then takes its own scope from AppScope.
 */
package app.auth2;

import app.config2.AppConfig;
import app.core.ContextAware;
import consent.ConsentSettings;
import keys.TypeKey;
import scopes.Scopes;

public final class GraphqlServiceProvider extends ContextAware<GraphqlService> {
    @Override
    public GraphqlService get() {
        return new GraphqlService(context.getInstance(TypeKey.of(AppConfig.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(ConsentSettings.class), Scopes.defaultScope()));
    }
}
