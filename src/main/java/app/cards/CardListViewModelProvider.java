package app.cards;

import app.core.ContextAware;

/**
 * Builds a new, empty card list on every get().
 */
public final class CardListViewModelProvider extends ContextAware {
    @Override
    public CardListViewModel get() {
        return CardListModel.builder().build();
    }
}
