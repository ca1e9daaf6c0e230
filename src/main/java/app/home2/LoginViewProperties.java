/*
 * Declares the typed keys naming each login-section value, each pairing a property name with
 * getter and setter names and the value class, and gathers them into propertyFields for
 * DirtyTrackedModel. LoginViewImpl's getters, its builder's setters and applyDefaults all use
 * these same static instances.
 */
package app.home2;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginViewProperties extends DirtyTrackedModel {
    public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey loginButton = new NamedFieldKey("loginButton", "getLoginButton", "setLoginButton", ButtonState.class);
    public static final NamedFieldKey registerButton = new NamedFieldKey("registerButton", "getRegisterButton", "setRegisterButton", ButtonViewModel.class);
    public static final NamedFieldKey aboutButton = new NamedFieldKey("aboutButton", "getAboutButton", "setAboutButton", ButtonViewModel.class);
    public static final NamedFieldKey aboutButtonIndicator = new NamedFieldKey("aboutButtonIndicator", "getAboutButtonIndicator", "setAboutButtonIndicator", ImageSource.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Fixed-size and unmodifiable, in declaration order; a new key must be added here as well
        // as declared, or DirtyTrackedModel is not given it.
        propertyFields = Collections.unmodifiableList(Arrays.asList(logo, title, description, loginButton, registerButton, aboutButton, aboutButtonIndicator, isHidden));
    }

    public LoginViewProperties(LoginViewImpl key, boolean dirtyTracking, boolean updateNotificationEnabled) {
        // Every instance passes the same eight-key list with the view as key.
        super(key, dirtyTracking, updateNotificationEnabled, propertyFields);
    }
}
