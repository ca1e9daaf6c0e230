/*
 * Holds the pager's state as keyed fields in a CallbackViewModel. Getters read each tab model, the
 * title, the current tab and index and the page count through PagerProperties keys, casting the
 * stored object to its type. Single values are written at once with put, while edit wraps a fresh
 * transaction from createEditor in an Editor whose chained setters stage several keys before
 * apply. Data-binding callbacks go through a ScratchObservableBridge built over the delegate's
 * observable, and retain, release, cancel, equality and hashing all pass straight to the delegate.
 */
package app.navigation;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.card.CardsScreen;
import app.card.CardsScreenModel;
import app.card.DemoScreenModel;
import app.card.LoginScreen;
import app.card.LoginScreenModel;
import app.card.PlayerScreenModel;
import app.card.SkipScreenModel;
import app.card.SponsorScreen;
import app.model.state.TextModel;

import scratch.binding.ScratchObservableBridge;

public abstract class BasePageModel implements PageModel {
    /**
     * Backing store for every field. It is declared before observableHelper because that
     * initializer calls createObservable, which reads this field.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Built during field initialization, so it runs before the constructor body. Because
     * createObservable is public and not final, a subclass override would run here before that
     * subclass's own fields are set.
     */
    private ScratchObservableBridge observableHelper =
        new ScratchObservableBridge(this, createObservable());

    BasePageModel() {
    }

    public void setCurrentPage(TabPage page) {
        put(PagerProperties.currentPage, page);
    }

    @Override
    public int getCurrentPageIndex() {
        // The cast unboxes the stored Integer, so if the stored value is null this throws
        // NullPointerException.
        return (Integer) get(PagerProperties.currentPageIndex);
    }

    public void setCurrentPageIndex(int index) {
        put(PagerProperties.currentPageIndex, index);
    }

    @Override
    public DemoScreenModel getCentreBellPage() {
        return (DemoScreenModel) get(PagerProperties.centreBellPage);
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Each call begins a new transaction, so use one Editor per batch of changes and finish it
     * with apply.
     */
    public Editor edit() {
        return new Editor(createEditor());
    }

    @Override
    public PlayerScreenModel getNotificationsPage() {
        return (PlayerScreenModel) get(PagerProperties.notificationsPage);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public SponsorScreen getWelcomePage() {
        return (SponsorScreen) get(PagerProperties.welcomePage);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    /**
     * Two models are equal when their delegates are equal, which keeps equals consistent with
     * hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BasePageModel))
            return false;

        BasePageModel other = (BasePageModel) o;
        return delegate.equals(other.delegate);
    }

    public SubscriptionGroup getEventSource() {
        return delegate.getEventQueue();
    }

    /**
     * Writes one key directly on the delegate, outside any transaction. The value's type is not
     * checked here, so a mismatch only shows up as a ClassCastException in the matching getter.
     */
    public void put(FieldKey key, Object value) {
        delegate.set(key, value);
    }

    @Override
    public TabPage getCurrentPage() {
        return (TabPage) get(PagerProperties.currentPage);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) get(PagerProperties.title);
    }

    @Override
    public SkipScreenModel getAnalyticsPage() {
        return (SkipScreenModel) get(PagerProperties.analyticsPage);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public LoginScreen getTicketmasterPage() {
        return (LoginScreen) get(PagerProperties.ticketmasterPage);
    }

    public Object get(FieldKey key) {
        return delegate.get(key);
    }

    @Override
    public final void release() {
        delegate.release();
    }

    public SCRATCHObservable createObservable() {
        return delegate.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Synchronized like cancel, so starting a transaction and cancelling never interleave on the
     * same instance.
     */
    public synchronized Transaction2 createEditor() {
        return delegate.beginTransaction();
    }

    @Override
    public CardsScreen getSeldeZaPage() {
        return (CardsScreen) get(PagerProperties.seldeZaPage);
    }

    @Override
    public int getNumberOfPages() {
        // Same unboxing rule as getCurrentPageIndex: a null count throws NullPointerException.
        return (Integer) get(PagerProperties.numberOfPages);
    }

    @Override
    public CardsScreenModel getFeedPage() {
        return (CardsScreenModel) get(PagerProperties.feedPage);
    }

    @Override
    public LoginScreenModel getClub1909Page() {
        return (LoginScreenModel) get(PagerProperties.club1909Page);
    }

    /**
     * Fluent builder over one transaction. Each setter stores under the same key its getter reads
     * and returns this so calls chain, for example
     * edit().setCurrentPage(TabPage.FEED).setCurrentPageIndex(1).apply(), which keeps the index
     * equal to FEED's position of 1.
     */
    public static class Editor {
        private final Transaction2 editor;

        Editor(Transaction2 editor) {
            this.editor = editor;
        }

        public Editor setAnalyticsPage(SkipScreenModel analyticsPage) {
            editor.put(PagerProperties.analyticsPage, analyticsPage);
            return this;
        }

        /**
         * The only call that forwards to the transaction's apply; the setters alone just put
         * values into it.
         */
        public void apply() {
            editor.apply();
        }

        public Editor setCentreBellPage(DemoScreenModel centreBellPage) {
            editor.put(PagerProperties.centreBellPage, centreBellPage);
            return this;
        }

        public Editor setClub1909Page(LoginScreenModel club1909Page) {
            editor.put(PagerProperties.club1909Page, club1909Page);
            return this;
        }

        public Editor setCurrentPage(TabPage currentPage) {
            editor.put(PagerProperties.currentPage, currentPage);
            return this;
        }

        public Editor setCurrentPageIndex(int index) {
            editor.put(PagerProperties.currentPageIndex, index);
            return this;
        }

        public Editor setFeedPage(CardsScreenModel feedPage) {
            editor.put(PagerProperties.feedPage, feedPage);
            return this;
        }

        public Editor setNotificationsPage(PlayerScreenModel notificationsPage) {
            editor.put(PagerProperties.notificationsPage, notificationsPage);
            return this;
        }

        public Editor setNumberOfPages(int numberOfPages) {
            editor.put(PagerProperties.numberOfPages, numberOfPages);
            return this;
        }

        public Editor setSeldeZaPage(CardsScreen seldeZaPage) {
            editor.put(PagerProperties.seldeZaPage, seldeZaPage);
            return this;
        }

        public Editor setTicketmasterPage(LoginScreen ticketmasterPage) {
            editor.put(PagerProperties.ticketmasterPage, ticketmasterPage);
            return this;
        }

        public Editor setTitle(TextModel title) {
            editor.put(PagerProperties.title, title);
            return this;
        }

        public Editor setWelcomePage(SponsorScreen welcomePage) {
            editor.put(PagerProperties.welcomePage, welcomePage);
            return this;
        }

    }
}
