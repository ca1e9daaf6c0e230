package app.model;

import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

/**
 * Each get() builds a new club login prompt with the default-scope strings.
 */
public final class ContentCardProvider extends ContextAware {
    @Override
    public ContentCard get() {
        return new LoginPromptDialog(context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
