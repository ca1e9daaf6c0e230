/*
 * Declares the property keys of the club view model and the ordered list of them handed to
 * DirtyTrackedModel. Each NamedFieldKey pairs a property name with getter and setter names and the
 * value class. ClubViewModelBase reads and writes its state through these same static keys, so
 * these key objects are what tie each getter to its stored value.
 */
package app.club;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;

import app.indicator.ButtonViewModel;

import scratch.binding.DirtyTrackedModel;

import app.viewmodel2.NamedFieldKey;

import app.model.state.TextModel;

import app.button.LoadingState;
import app.button.ImageSource;

public class ClubProperties extends DirtyTrackedModel {
    public static final NamedFieldKey club1909Logo = new NamedFieldKey("club1909Logo", "getClub1909Logo", "setClub1909Logo", ButtonViewModel.class);
    public static final NamedFieldKey pointsBalance = new NamedFieldKey("pointsBalance", "getPointsBalance", "setPointsBalance", TextModel.class);
    public static final NamedFieldKey pointsLabel = new NamedFieldKey("pointsLabel", "getPointsLabel", "setPointsLabel", TextModel.class);
    public static final NamedFieldKey pointsLogo = new NamedFieldKey("pointsLogo", "getPointsLogo", "setPointsLogo", ImageSource.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey loginButton = new NamedFieldKey("loginButton", "getLoginButton", "setLoginButton", ButtonViewModel.class);
    public static final NamedFieldKey showAccountTapAction = new NamedFieldKey("showAccountTapAction", "getShowAccountTapAction", "setShowAccountTapAction", Action.class);
    /**
     * Unlike the other keys, the getter name here is isHidden rather than a get-prefixed name,
     * matching the Boolean isHidden() accessor in ClubViewModelBase.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * The list is unmodifiable, keeps declaration order and is the field set passed to the
     * superclass constructor.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{club1909Logo, pointsBalance, pointsLabel, pointsLogo, loading, loginButton, showAccountTapAction, isHidden}));

    public ClubProperties(ClubViewModelBase model, boolean includeParentDirty, boolean initEmpty) {
        super(model, includeParentDirty, initEmpty, propertyFields);
    }
}
