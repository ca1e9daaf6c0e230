/*
 * Keeps the login screen's login, skip and sign-up buttons, club logo, player image, title and
 * subtitle in a CallbackViewModel keyed by LoginScreenProperties. Outside the package, instances
 * come from builder(), whose setters fill one transaction that build() completes with the isHidden
 * default and applies. Every value has a typed getter that casts the stored object back. observe,
 * the lifecycle calls and equality delegate to the store, and binding callbacks go to a bridge
 * over its observable.
 */
package app.card;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class LoginScreenModelImpl implements LoginScreenModel {

    private final CallbackViewModel properties;

    private ScratchObservableBridge observableHelper;

    /**
     * The store is created first because getObservable reads it; otherwise building the bridge
     * throws a NullPointerException.
     */
    LoginScreenModelImpl() {
        this.properties = new CallbackViewModel();
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    public static LoginScreenModelBuilder builder() {
        return new LoginScreenModelBuilder();
    }

    public static class LoginScreenModelBuilder {

        private final LoginScreenModelImpl model;
        private final Transaction2 values;

        LoginScreenModelBuilder() {
            this.model = new LoginScreenModelImpl();
            // Fetched once and kept, so all setters and build() write the same transaction.
            // Setters return the builder for chaining.
            this.values = model.getValues();
        }

        /**
         * Defaults go in before apply() so isHidden is included. Every build() on this builder
         * returns the same model.
         */
        public LoginScreenModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        /**
         * Takes a ButtonState, not a ButtonViewModel, matching the loginButton key's type and the
         * cast in getLoginButton.
         */
        public LoginScreenModelBuilder setLoginButton(ButtonState loginButton) {
            values.put(LoginScreenProperties.loginButton, loginButton);
            return this;
        }
        public LoginScreenModelBuilder setSkipButton(ButtonViewModel skipButton) {
            values.put(LoginScreenProperties.skipButton, skipButton);
            return this;
        }
        public LoginScreenModelBuilder setPlayerImage(ImageSource playerImage) {
            values.put(LoginScreenProperties.playerImage, playerImage);
            return this;
        }
        public LoginScreenModelBuilder setClubLogo(ImageSource clubLogo) {
            values.put(LoginScreenProperties.clubLogo, clubLogo);
            return this;
        }

        public LoginScreenModelBuilder setTitle(TextModel title) {
            values.put(LoginScreenProperties.title, title);
            return this;
        }
        public LoginScreenModelBuilder setSubTitle(TextModel subTitle) {
            values.put(LoginScreenProperties.subTitle, subTitle);
            return this;
        }

        public LoginScreenModelBuilder setSignUpButton(ButtonViewModel signUpButton) {
            values.put(LoginScreenProperties.signUpButton, signUpButton);
            return this;
        }
    }
    /**
     * Throws ClassCastException if the stored login button is not a ButtonState. A value set
     * through the builder passes the cast.
     */
    @Override
    public ButtonState getLoginButton()
    {
        return (ButtonState) this.getProperty(LoginScreenProperties.loginButton);
    }
    public Object getProperty(FieldKey fieldKey)
    {
        return this.properties.get(fieldKey);
    }
    public SCRATCHObservable getObservable()
    {
        return this.properties.observable();
    }
    @Override
    public final void retain()
    {
        this.properties.retain();
    }
    @Override
    public synchronized void cancel()
    {
        this.properties.cancel();
    }
    /**
     * Uses content equality: equal stores make equal models, and hashCode delegates to the same
     * store so it matches.
     */
    @Override
    public boolean equals(Object other)
    {
        if( this == other )
        {
            return true;
        }
        if( !( other instanceof LoginScreenModelImpl ) )
        {
            return false;
        }
        LoginScreenModelImpl model = (LoginScreenModelImpl)other;
        return this.properties.equals( model.properties );
    }

    @Override
    public int hashCode() { return  this.properties.hashCode(); }

    // isHidden defaults to false when the builder did not set it
    public void applyDefaults( Transaction2 transaction )
    {
        // Leaves a value already in the transaction alone and fills only a missing one. The
        // builder has no isHidden setter, so this branch is how the builder path gets the key.
        NamedFieldKey isHiddenKey = LoginScreenProperties.isHidden;
        if( transaction.get( isHiddenKey ) == null )
        {
            Map defaults = MapBuilder.create().put( "value", Boolean.FALSE ).build();
            transaction.put( isHiddenKey, new BooleanValueReader().readBoolean( Boolean.class, defaults ) );
        }
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // A non-Boolean under isHidden throws ClassCastException here. A stored null is returned
        // as null.
        return (Boolean) this.getProperty(LoginScreenProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey)
    {
        return this.properties.observe( fieldKey );
    }
    /**
     * Synchronized with cancel on this model. Each call invokes beginTransaction again, so the
     * builder calls it once and reuses the result.
     */
    public synchronized Transaction2 getValues()
    {
        return this.properties.beginTransaction();
    }
    @Override
    public final void release()
    {
        this.properties.release();
    }


    /**
     * These getters cast what the store holds under each key. Values from the builder's typed
     * setters match, and anything else throws ClassCastException.
     */
    @Override
    public ButtonViewModel getSkipButton() {
        return (ButtonViewModel) this.getProperty(LoginScreenProperties.skipButton);
    }
    @Override
    public ImageSource getPlayerImage() {
        return (ImageSource) this.getProperty(LoginScreenProperties.playerImage);
    }
    @Override
    public TextModel getSubTitle() {
        return (TextModel) this.getProperty(LoginScreenProperties.subTitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getProperty(LoginScreenProperties.title);
    }

    @Override
    public ImageSource getClubLogo() {
        return (ImageSource) this.getProperty(LoginScreenProperties.clubLogo);
    }

    @Override
    public ButtonViewModel getSignUpButton() {
        return (ButtonViewModel) this.getProperty(LoginScreenProperties.signUpButton);
    }
}
