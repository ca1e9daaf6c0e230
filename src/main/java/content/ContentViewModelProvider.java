package content;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

/**
 * Each get() builds a new, unbound custom-content card; the feed binds it with its ContentArgs.
 */
public final class ContentViewModelProvider extends ContextAware {
    @Override
    public ContentViewModel get() {
        return new CustomContentCard(
                context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope()));
    }
}
