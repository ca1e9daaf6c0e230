/*
 * Contract for a list screen model that combines the view model, data-binding observable, bindable
 * item, error, refresh and loading roles, and adds getters for title, card container and fast
 * scroller, plus card add/insert/remove, scrolling and a presenter link.
 */
package app.cards;

import androidx.databinding.Observable;

import app.button.ErrorState;
import app.button.LoadingController;
import items.BindableItem;
import app.model.state.TextModel;
import app.scoreboard2.GameCardsHolder;
import app.scoreboard2.ListedContent;
import app.ui.cell.Refreshable;
import app.viewmodel2.ViewModel2;

public interface ListViewModel extends ViewModel2, Observable, BindableItem, ErrorState, Refreshable, LoadingController {
    TextModel getTitle();

    CardListViewModel getCardListContainer();

    void addCard(GameCardsHolder card);

    ListedContent getFastScroller();

    void insertCard(GameCardsHolder card);

    void removeCard(GameCardsHolder card);

    void scrollToPosition(int position);

    void refresh2();

    void setPresenter(ListPresenter presenter);
}
