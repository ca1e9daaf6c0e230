/*
 * Holds the club login screen's state as keyed properties in a CallbackViewModel and exposes them
 * through typed getters keyed by ClubLoginProperties. Single values are written with setProperty.
 * PageBuilder instead gathers several puts in a transaction from createPropertyValues and writes
 * them only when build is called. Data-binding callbacks are registered on a
 * ScratchObservableBridge built in the constructor over the store's observable, and equality and
 * hash code both come from the store.
 */
package login.club;

import androidx.databinding.Observable;

import app.account.form.EmailFormView;
import app.account.form.HeaderViewModel;
import app.account.form.LoginViewModel;
import app.account.form.MenuViewModel;
import app.indicator.ButtonViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class AbstractClubLoginState implements ClubLoginState {

    /**
     * Backing store for every property; all getters, setters, transactions, observation and
     * retain/release calls go to it.
     */
    private final CallbackViewModel propertyStore = new CallbackViewModel();

    /**
     * Created in the constructor, which runs after the store field is initialised;
     * createObservable reads the store, so this order is required.
     */
    private ScratchObservableBridge propertyChangeRegistry;

    /**
     * Puts values into one transaction, and nothing reaches the store until build calls apply.
     * Each setter returns the builder for chaining.
     */
    public static class PageBuilder {
        private final Transaction2 values;

        PageBuilder(Transaction2 values) {
            this.values = values;
        }

        public void build() {
            this.values.apply();
        }

        public PageBuilder setBackButton(ButtonViewModel backButton) {
            this.values.put(ClubLoginProperties.backButton, backButton);
            return this;
        }

        public PageBuilder setCloseButton(ButtonViewModel closeButton) {
            this.values.put(ClubLoginProperties.closeButton, closeButton);
            return this;
        }

        public PageBuilder setCurrentPage(ClubLoginPage currentPage) {
            this.values.put(ClubLoginProperties.currentPage, currentPage);
            return this;
        }

        public PageBuilder setHeader(HeaderViewModel header) {
            this.values.put(ClubLoginProperties.header, header);
            return this;
        }

        public PageBuilder setLoginPageViewModel(LoginViewModel loginPageViewModel) {
            this.values.put(ClubLoginProperties.loginPageViewModel, loginPageViewModel);
            return this;
        }

        public PageBuilder setResetPasswordConfirmationPageViewModel(MenuViewModel resetPasswordConfirmationPageViewModel) {
            this.values.put(ClubLoginProperties.resetPasswordConfirmationPageViewModel, resetPasswordConfirmationPageViewModel);
            return this;
        }

        public PageBuilder setResetPasswordRequestPageViewModel(EmailFormView resetPasswordRequestPageViewModel) {
            this.values.put(ClubLoginProperties.resetPasswordRequestPageViewModel, resetPasswordRequestPageViewModel);
            return this;
        }
    }

    AbstractClubLoginState() {
        this.propertyChangeRegistry = new ScratchObservableBridge(this, createObservable());
    }

    /**
     * Each typed getter casts the stored value, so a value of another type under that key throws
     * ClassCastException.
     */
    @Override
    public EmailFormView getResetPasswordRequestPageViewModel() {
        return (EmailFormView) getProperty(ClubLoginProperties.resetPasswordRequestPageViewModel);
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    public void setCurrentPage(ClubLoginPage value) {
        setProperty(ClubLoginProperties.currentPage, value);
    }

    public void setHeader(HeaderViewModel value) {
        setProperty(ClubLoginProperties.header, value);
    }

    public PageBuilder createPageBuilder() {
        return new PageBuilder(createPropertyValues());
    }

    /**
     * Writes one value straight to the store, outside any transaction.
     */
    public void setProperty(FieldKey key, Object value) {
        this.propertyStore.set(key, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChangeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.propertyStore.observe(key);
    }

    /**
     * Synchronized on this object, like cancel.
     */
    public synchronized Transaction2 createPropertyValues() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public HeaderViewModel getHeader() {
        return (HeaderViewModel) getProperty(ClubLoginProperties.header);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    /**
     * Two states are equal when their stores are equal, whatever the concrete subclass of each.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractClubLoginState)) {
            return false;
        }
        return this.propertyStore.equals(((AbstractClubLoginState) o).propertyStore);
    }

    @Override
    public ButtonViewModel getCloseButton() {
        return (ButtonViewModel) getProperty(ClubLoginProperties.closeButton);
    }

    @Override
    public ButtonViewModel getBackButton() {
        return (ButtonViewModel) getProperty(ClubLoginProperties.backButton);
    }

    @Override
    public ClubLoginPage getCurrentPage() {
        return (ClubLoginPage) getProperty(ClubLoginProperties.currentPage);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Final like retain; both only forward to the store.
     */
    @Override
    public final void release() {
        this.propertyStore.release();
    }

    /**
     * Called from the constructor, so a subclass override would run before the subclass's own
     * fields are set.
     */
    public SCRATCHObservable createObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public MenuViewModel getResetPasswordConfirmationPageViewModel() {
        return (MenuViewModel) getProperty(ClubLoginProperties.resetPasswordConfirmationPageViewModel);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
    }

    public Object getProperty(FieldKey key) {
        return this.propertyStore.get(key);
    }

    @Override
    public LoginViewModel getLoginPageViewModel() {
        return (LoginViewModel) getProperty(ClubLoginProperties.loginPageViewModel);
    }
}
