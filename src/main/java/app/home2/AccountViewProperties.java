/*
 * Declares the typed keys naming each account-section value, each pairing a property name with
 * getter and setter names and the value class, and gathers them into propertyFields for
 * DirtyTrackedModel. AccountViewImpl's getters, its builder's setters and applyDefaults all look
 * values up by these same static instances.
 */
package app.home2;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.button.LoadingState;
import app.indicator.ButtonViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AccountViewProperties extends DirtyTrackedModel {
    public static final NamedFieldKey club1909MemberCard = new NamedFieldKey("club1909MemberCard", "getClub1909MemberCard", "setClub1909MemberCard", MemberCard.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
    public static final NamedFieldKey showAccountButton = new NamedFieldKey("showAccountButton", "getShowAccountButton", "setShowAccountButton", ButtonViewModel.class);
    public static final NamedFieldKey showAccountButtonIndicator = new NamedFieldKey("showAccountButtonIndicator", "getShowAccountButtonIndicator", "setShowAccountButtonIndicator", ImageSource.class);
    public static final NamedFieldKey showAccountLoading = new NamedFieldKey("showAccountLoading", "getShowAccountLoading", "setShowAccountLoading", LoadingState.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Fixed-size and unmodifiable, in declaration order; a new key must be added here as well
        // as declared, or DirtyTrackedModel is not given it.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
                club1909MemberCard,
                loading,
                error,
                showAccountButton,
                showAccountButtonIndicator,
                showAccountLoading,
                isHidden));
    }

    public AccountViewProperties(AccountViewImpl key, boolean dirtyTracking, boolean updateNotificationEnabled) {
        // Passes the view as key, the two flags and the shared list, so every instance describes
        // the same seven properties.
        super(key, dirtyTracking, updateNotificationEnabled, propertyFields);
    }
}
