/*
 * Holds the login screen's values in a CallbackViewModel delegate keyed by LoginProperties keys,
 * and serves them through typed getters, per-key observation and data-binding callbacks.
 * LoginViewModelBuilder writes them: it opens one transaction on a fresh model, stages each
 * setter's value, defaults isHidden and applies the transaction in build(). Data-binding callbacks
 * pass through a ScratchObservableBridge over the delegate's observable, and equality, hashing and
 * retain, release and cancel are forwarded to the delegate.
 */
package app.card;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class LoginViewModel implements LoginScreen {
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must come after delegate: initializers run top to bottom and getObservable() reads delegate,
     * which would otherwise still be null and throw during construction.
     */
    private ScratchObservableBridge observableRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.card goes through builder().
     */
    LoginViewModel() {
    }

    public static LoginViewModel.LoginViewModelBuilder builder() {
        return new LoginViewModel.LoginViewModelBuilder();
    }

    @Override
    public ButtonState getLoginButton() {
        // Cast is sound for values set by the builder, whose setLoginButton only accepts
        // ButtonState; anything else put under this key would throw ClassCastException here.
        return (ButtonState) this.getValue(LoginProperties.loginButton);
    }

    /**
     * Untyped lookup behind every typed getter, which each cast the result to the key's value
     * class.
     */
    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Each call asks the delegate to begin a transaction; the builder keeps the one it gets, puts
     * into it and applies it in build(). Synchronized on this model, like cancel().
     */
    public synchronized Transaction2 getPropertyBag() {
        return delegate.beginTransaction();
    }

    @Override
    public ButtonViewModel getSkipButton() {
        return (ButtonViewModel) this.getValue(LoginProperties.skipButton);
    }

    @Override
    public ImageSource getTopTicket() {
        return (ImageSource) this.getValue(LoginProperties.topTicket);
    }

    @Override
    public ImageSource getBottomTicket() {
        return (ImageSource) this.getValue(LoginProperties.bottomTicket);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public TextModel getSubTitle() {
        return (TextModel) this.getValue(LoginProperties.subTitle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoginViewModel)) {
            return false;
        } else {
            LoginViewModel other = (LoginViewModel) o;
            // Equality and hashCode() both come from the delegate, so they agree as far as
            // CallbackViewModel's own pair does.
            return this.delegate.equals(other.delegate);
        }
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getValue(LoginProperties.title);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    // Defaults isHidden to false when it was not set.
    public void setDefaultIsHidden(Transaction2 propertyBag) {
        // Skips the put when the transaction already holds an isHidden value; otherwise it reads
        // the default from a one-entry map under the key value through BooleanValueReader.
        if (propertyBag.get(LoginProperties.isHidden) == null) {
            Map defaults = MapBuilder.create().put("value", false).build();
            propertyBag.put(LoginProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaults));
        }

    }


    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Not declared on LoginScreen, so this overrides a method from BindableModel or above; it
     * reads the key build() defaults.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) this.getValue(LoginProperties.isHidden);
    }

    /**
     * One builder yields one model; its view model and transaction are created with it and shared
     * by all setters and build().
     */
    public static class LoginViewModelBuilder {
        private final LoginViewModel viewModel = new LoginViewModel();
        /**
         * Follows viewModel because initializers run in order and this one calls getPropertyBag()
         * on it.
         */
        private final Transaction2 propertyBag = viewModel.getPropertyBag();

        LoginViewModelBuilder() {
        }


        /**
         * Setters return this for chaining and only put one value into the builder's transaction,
         * applied later by build().
         */
        public LoginViewModelBuilder setBottomTicket(ImageSource bottomTicket) {
            this.propertyBag.put(LoginProperties.bottomTicket, bottomTicket);
            return this;
        }

        /**
         * The default goes in before apply() so it lands in the same transaction; there is no
         * isHidden setter here, so only setDefaultIsHidden sets it.
         */
        public LoginViewModel build() {
            this.viewModel.setDefaultIsHidden(this.propertyBag);
            this.propertyBag.apply();
            return this.viewModel;
        }

        public LoginViewModelBuilder setLoginButton(ButtonState loginButton) {
            this.propertyBag.put(LoginProperties.loginButton, loginButton);
            return this;
        }

        public LoginViewModelBuilder setSkipButton(ButtonViewModel skipButton) {
            this.propertyBag.put(LoginProperties.skipButton, skipButton);
            return this;
        }

        public LoginViewModelBuilder setSubTitle(TextModel subTitle) {
            this.propertyBag.put(LoginProperties.subTitle, subTitle);
            return this;
        }

        public LoginViewModelBuilder setTitle(TextModel title) {
            this.propertyBag.put(LoginProperties.title, title);
            return this;
        }

        public LoginViewModelBuilder setTopTicket(ImageSource topTicket) {
            this.propertyBag.put(LoginProperties.topTicket, topTicket);
            return this;
        }
    }

}
