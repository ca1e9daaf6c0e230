/*
 * Declares the read side of the pager: the current tab and its index, the page count, the title,
 * one model or screen per tab, start and stop hooks, and an observable for changes.
 */
package app.navigation;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.card.CardsScreen;
import app.card.CardsScreenModel;
import app.card.DemoScreenModel;
import app.card.LoginScreen;
import app.card.LoginScreenModel;
import app.card.PlayerScreenModel;
import app.card.SkipScreenModel;
import app.card.SponsorScreen;
import app.model.state.TextModel;
import app.button.ObservableView;

/**
 * BasePageModel implements the getters but leaves onStart, onStop and getObservable to subclasses.
 */
public interface PageModel extends ObservableView {
    int getCurrentPageIndex();

    DemoScreenModel getCentreBellPage();

    void onStart();

    void onStop();

    PlayerScreenModel getNotificationsPage();

    SCRATCHObservable getObservable();

    SponsorScreen getWelcomePage();

    TabPage getCurrentPage();

    TextModel getTitle();

    SkipScreenModel getAnalyticsPage();

    LoginScreen getTicketmasterPage();

    CardsScreen getSeldeZaPage();

    int getNumberOfPages();

    CardsScreenModel getFeedPage();

    LoginScreenModel getClub1909Page();
}
