/*
 * Declares the typed keys for the login screen's seven properties and hands them, in a fixed
 * order, to DirtyTrackedModel. LoginViewModel's getters and builder setters read and write values
 * under these same static key instances; loginButton is the only key whose value class is
 * ButtonState rather than ButtonViewModel.
 */
package app.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class LoginProperties extends DirtyTrackedModel {
    /**
     * Each key carries the property name, getter and setter names and the value class; the diamond
     * takes the type parameter from the declared field type.
     */
    public static final NamedFieldKey<ButtonState> loginButton = new NamedFieldKey<>("loginButton", "getLoginButton", "setLoginButton", ButtonState.class);
    public static final NamedFieldKey<ButtonViewModel> skipButton = new NamedFieldKey<>("skipButton", "getSkipButton", "setSkipButton", ButtonViewModel.class);
    public static final NamedFieldKey<ImageSource> topTicket = new NamedFieldKey<>("topTicket", "getTopTicket", "setTopTicket", ImageSource.class);
    public static final NamedFieldKey<ImageSource> bottomTicket = new NamedFieldKey<>("bottomTicket", "getBottomTicket", "setBottomTicket", ImageSource.class);
    public static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey<TextModel> subTitle = new NamedFieldKey<>("subTitle", "getSubTitle", "setSubTitle", TextModel.class);
    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Unmodifiable because the static list is shared; the order here is the order
     * DirtyTrackedModel receives, with isHidden last.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(loginButton, skipButton, topTicket, bottomTicket, title, subTitle, isHidden));

    /**
     * Passes holder, both flags and propertyFields straight to DirtyTrackedModel.
     */
    public LoginProperties(LoginViewModel holder, boolean dirtyOnIdentical, boolean initDirty) {
        super(holder, dirtyOnIdentical, initDirty, propertyFields);
    }
}
