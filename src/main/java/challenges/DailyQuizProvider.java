/*
 * Creates a new DailyQuiz on every get. Its four dependencies are resolved from the injector in
 * the default scope and passed in constructor order.
 */
package challenges;

import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;

public final class DailyQuizProvider extends ContextAware {

    @Override
    public DailyQuiz get() {
        // The contest type is not injected, because DailyQuiz fixes it itself.
        return new DailyQuiz(
                injector.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope())
        );
    }
}
