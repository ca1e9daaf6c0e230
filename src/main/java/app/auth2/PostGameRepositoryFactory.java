/*
 * Creates a new PostGameRepository on each get() using the QuizRequestFactory required in default
 * scope.
 */
package app.auth2;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;

public final class PostGameRepositoryFactory extends ContextAware {
    @Override
    public PostGameRepository get() {
        return new PostGameRepository(context.require(TypeKey.of(QuizRequestFactory.class), Scopes.defaultScope()));
    }
}
