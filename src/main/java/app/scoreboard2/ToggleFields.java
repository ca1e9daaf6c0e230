/*
 * Declares the three keys a ToggleModel stores: a header model under thumb, an ItemList under
 * track and a Boolean hidden flag. Each key carries its accessor names and type, and all three are
 * listed for the DirtyTrackedModel base.
 */
package app.scoreboard2;

import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class ToggleFields extends DirtyTrackedModel {
    public static final NamedFieldKey<GameSeldeZaHeaderModel> thumb;
    public static final NamedFieldKey<ItemList> track;
    public static final NamedFieldKey<Boolean> isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        thumb = new NamedFieldKey<GameSeldeZaHeaderModel>("thumb", "getThumb", "setThumb", GameSeldeZaHeaderModel.class);
        track = new NamedFieldKey<ItemList>("track", "getTrack", "setTrack", ItemList.class);
        isHidden = new NamedFieldKey<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

        propertyFields = Collections.unmodifiableList(Arrays.asList(
            thumb,
            track,
            isHidden
        ));
    }

    /**
     * The source model and both tracking flags go straight to the base class with propertyFields.
     */
    public ToggleFields(ToggleModel source, boolean isDirtyTrackingEnabled, boolean isValueTrackingEnabled) {
        super(source, isDirtyTrackingEnabled, isValueTrackingEnabled, propertyFields);
    }
}
