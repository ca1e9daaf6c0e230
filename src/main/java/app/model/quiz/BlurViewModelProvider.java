/*
 * Supplies daily-quiz cards. Each get call resolves the string source and both services from the
 * context in the default scope, and builds a new challenge card and progression for the card it
 * returns.
 */
package app.model.quiz;

import app.auth2.GraphqlService;
import app.core.ContextAware;
import app.remote.RemoteService;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;
import te.ComponentFactory;

/**
 * Builds a new daily-quiz card (DailyQuizViewModel) with its own challenge card and progression.
 */
public final class BlurViewModelProvider extends ContextAware {

    @Override
    public DailyQuizViewModel get() {
        // The factory is resolved once because it makes both the challenge card and the
        // progression. The challenge card starts at SMALL until the model's bind passes another
        // size.
        ComponentFactory componentFactory = context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope());
        return new DailyQuizViewModel(
                context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(GraphqlService.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                componentFactory.create(ChallengeCardView.class, new ChallengeTypeInput(ChallengeSize.SMALL)),
                componentFactory.create(ProgressionView.class));
    }
}
