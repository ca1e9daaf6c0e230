/*
 * Declares the typed keys for the home model, each pairing a property name with getter and setter
 * names and the value class, and gathers them into propertyFields for DirtyTrackedModel.
 */
package app.home2;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeViewProperties extends DirtyTrackedModel {

    public static final NamedFieldKey club1909LoginSection = new NamedFieldKey(
            "club1909LoginSection", "getClub1909LoginSection", "setClub1909LoginSection", LoginView.class
    );

    public static final NamedFieldKey cardContainer = new NamedFieldKey(
            "cardContainer", "getCardContainer", "setCardContainer", AccountView.class
    );

    public static final NamedFieldKey isHidden = new NamedFieldKey(
            "isHidden", "isHidden", "setIsHidden", Boolean.class
    );

    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Fixed-size and unmodifiable in declaration order; a key declared above but left out here
        // is not given to DirtyTrackedModel.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
                club1909LoginSection,
                cardContainer,
                isHidden
        ));
    }

    public HomeViewProperties(HomeViewImpl key, boolean dirtyTracking, boolean updateNotificationEnabled) {
        // Every instance shares the same three-key list.
        super(key, dirtyTracking, updateNotificationEnabled, propertyFields);
    }
}
