/*
 * Keeps every login-section value in one CallbackViewModel keyed by the LoginViewProperties keys,
 * so each getter is a lookup and a cast to the declared type. Android data-binding callbacks are
 * held by a ScratchObservableBridge built over the store's observable. LoginViewBuilder opens a
 * transaction on a fresh view, puts values into it, adds the isHidden default and applies
 * everything in build(). Afterwards single values are written straight to the store through
 * setValue or setHidden.
 */
package app.home2;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class LoginViewImpl implements LoginView {
    /**
     * Sole holder of values; equals and hashCode defer to it, so views compare by store contents,
     * not identity.
     */
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    /**
     * Must follow propertyStore: field initializers run in order, and getObservable() would read a
     * null store if this came first.
     */
    private ScratchObservableBridge changeRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.home2 gets instances through builder().
     */
    LoginViewImpl() {
    }

    public static LoginViewBuilder builder() {
        return new LoginViewBuilder();
    }

    @Override
    public ButtonState getLoginButton() {
        // The login button is stored as a ButtonState, unlike the register and about buttons,
        // which are ButtonViewModel; the cast must match what the builder was given.
        return (ButtonState) this.getProperty(LoginViewProperties.loginButton);
    }

    @Override
    public ButtonViewModel getAboutButton() {
        return (ButtonViewModel) this.getProperty(LoginViewProperties.aboutButton);
    }

    @Override
    public ImageSource getAboutButtonIndicator() {
        return (ImageSource) this.getProperty(LoginViewProperties.aboutButtonIndicator);
    }

    /**
     * Untyped lookup behind every getter; a value of the wrong type under a key surfaces only when
     * read, as a ClassCastException from the getter's cast.
     */
    public Object getProperty(FieldKey propertyName) {
        return this.propertyStore.get(propertyName);
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public final void dispose() {
        this.propertyStore.retain();
    }

    /**
     * Writes straight to the store without a transaction, unlike the builder's setHidden, which
     * only puts the value into the transaction that build() applies.
     */
    public void setHidden(Boolean h) {
        this.setValue(LoginViewProperties.isHidden, h);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Registration is kept by the bridge over the store's observable, not by the store;
        // removal goes through the same bridge.
        this.changeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public ButtonViewModel getRegisterButton() {
        return (ButtonViewModel) this.getProperty(LoginViewProperties.registerButton);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getProperty(LoginViewProperties.title);
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) this.getProperty(LoginViewProperties.description);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey propertyName) {
        return this.propertyStore.observe(propertyName);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    @Override
    public ImageSource getLogo() {
        return (ImageSource) this.getProperty(LoginViewProperties.logo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof LoginViewImpl)) {
            return false;
        } else {
            LoginViewImpl other = (LoginViewImpl) obj;
            // Equality rests on propertyStore, like hashCode, keeping them consistent; instanceof
            // also admits subclass instances.
            return this.propertyStore.equals(other.propertyStore);
        }
    }

    /**
     * Takes any Object for any key with no type check.
     */
    public void setValue(FieldKey propertyname, Object value) {
        this.propertyStore.set(propertyname, value);
    }

    /**
     * Opens a transaction on the store; the builder calls it once in its constructor and commits
     * it with apply() in build().
     */
    public synchronized Transaction2 getPropertyValues() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    public void applyDefaults(Transaction2 transaction2) {
        // Fills isHidden only when the transaction returns null for it, so a value from the
        // builder's setHidden wins. The default is read by BooleanValueReader from a map holding
        // Boolean.FALSE under "value". Example: builder().setTitle(t).build() takes this branch;
        // builder().setHidden(true).build() skips it.
        if (transaction2.get(LoginViewProperties.isHidden) == null) {
            Map defaultValues = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction2.put(LoginViewProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaultValues));
        }

    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getProperty(LoginViewProperties.isHidden);
    }

    /**
     * Each builder owns one fresh view and one open transaction; setters only put values into the
     * transaction, and build() returns the same view instance on every call.
     */
    public static class LoginViewBuilder {
        private final LoginViewImpl view = new LoginViewImpl();
        private final Transaction2 values;

        LoginViewBuilder() {
            // Opened here so the transaction exists before any setter runs.
            this.values = this.view.getPropertyValues();
        }

        public LoginViewBuilder setAboutButton(ButtonViewModel aboutButton) {
            this.values.put(LoginViewProperties.aboutButton, aboutButton);
            return this;
        }

        public LoginViewBuilder setAboutButtonIndicator(ImageSource aboutButtonIndicator) {
            this.values.put(LoginViewProperties.aboutButtonIndicator, aboutButtonIndicator);
            return this;
        }

        public LoginViewImpl build() {
            // The default is put before apply() so it is applied together with the setter values.
            this.view.applyDefaults(this.values);
            this.values.apply();
            return this.view;
        }

        public LoginViewBuilder setDescription(TextModel description) {
            this.values.put(LoginViewProperties.description, description);
            return this;
        }

        public LoginViewBuilder setHidden(Boolean isHidden) {
            // A non-null value here makes build() skip the isHidden default.
            this.values.put(LoginViewProperties.isHidden, isHidden);
            return this;
        }

        public LoginViewBuilder setLoginButton(ButtonState loginButton) {
            this.values.put(LoginViewProperties.loginButton, loginButton);
            return this;
        }


        public LoginViewBuilder setLogo(ImageSource logo) {
            this.values.put(LoginViewProperties.logo, logo);
            return this;
        }

        public LoginViewBuilder setRegisterButton(ButtonViewModel registerButton) {
            this.values.put(LoginViewProperties.registerButton, registerButton);
            return this;
        }

        public LoginViewBuilder setTitle(TextModel title) {
            this.values.put(LoginViewProperties.title, title);
            return this;
        }
    }
}
