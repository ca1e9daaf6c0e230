/*
 * Supplies PostGameSubmissionPresenter instances: each get() call builds a new presenter from
 * seven dependencies resolved from the context in the default scope. Being in the same package
 * lets it call the presenter's package-private constructor.
 */
package app.postgame2;

import app.core.ContextAware;
import te.ComponentFactory;
import app.repository.ResourceFactory;
import app.deeplink2.DateFormatter;
import app.deeplink2.NotificationViewModel;
import app.tracking3.AnalyticsTracker;
import app.auth2.PostGameRepository;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;

public final class SubmissionPresenterProvider extends ContextAware {
    @Override
    public PostGameSubmissionPresenter get() {
        // The resolve calls must stay in the constructor's parameter order.
        return new PostGameSubmissionPresenter(
            context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(PostGameRepository.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(DateFormatter.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()));
    }
}
