package videos;

import app.constants.LocalizedStringKey;
import app.core.ContextAware;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;
import te.ComponentFactory;

/**
 * Builds a new, empty videos section with its upper-cased title on every get().
 */
public final class ListViewModelProvider extends ContextAware {
    @Override
    public ListViewModel get() {
        LocalizedStringSource strings = context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        return new ListViewModelImpl(ComponentFactory.createTextStyle(
                strings.getString(LocalizedStringKey.GAME_COVERAGE_VIDEOS_TITLE).toUpperCase()));
    }
}
