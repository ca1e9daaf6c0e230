/*
 * Builds a new PredictorFeedItem on each get call, pulling its four collaborators from the context
 * in the default scope.
 */
package predictor;

import app.teamcolors.ColorResolver;

import app.core.ContextAware;

import keys.TypeKey;

import app.repository.ResourceFactory;

import localization.LocalizedStringSource;

import app.remote.RemoteService;

import scopes.Scopes;

public final class PredictorFeedItemProvider extends ContextAware {
    @Override
    public PredictorFeedItem get() {
        // Argument order follows the constructor: string source, colour resolver, remote service,
        // then resource factory.
        return new PredictorFeedItem(this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), this.context.getInstance(TypeKey.of(ColorResolver.class), Scopes.defaultScope()), this.context.getInstance(TypeKey.of(RemoteService.class), Scopes.defaultScope()), this.context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()));
    }
}
