/*
 * Defines the two field keys of the player-details store. Each key holds a property name, its
 * getter and setter names, and its value type. The keys are also collected into an unmodifiable
 * list in declaration order, which is handed to the dirty-tracking superclass.
 */
package app.playerdetails;

import app.indicator.ButtonViewModel;
import app.viewmodel2.NamedFieldKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class PlayerDetailsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);
    public static final List<? extends NamedFieldKey> propertyFields;
    public static final NamedFieldKey playerDetailsRouteList = new NamedFieldKey("playerDetailsRouteList", "getPlayerDetailsRouteList", "setPlayerDetailsRouteList", List.class);

    static {
        ArrayList fields = new ArrayList();
        fields.add(closeButton);
        fields.add(playerDetailsRouteList);
        propertyFields = Collections.unmodifiableList(fields);
    }

    public PlayerDetailsProperties(BasePlayerDetailsViewModel basePlayerDetailsViewModel, boolean isNew, boolean isDirty) {
        super(basePlayerDetailsViewModel, isNew, isDirty, propertyFields);
    }
}
