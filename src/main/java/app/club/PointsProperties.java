/*
 * Declares the four property keys of PointsViewModel and their ordered, unmodifiable list for
 * DirtyTrackedModel. The names repeat those in ClubProperties, but these are separate key objects,
 * and PointsViewModel reads and writes only through these.
 */
package app.club;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

import app.viewmodel2.NamedFieldKey;

import app.model.state.TextModel;

import app.button.ImageSource;

public class PointsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey pointsBalance = new NamedFieldKey("pointsBalance", "getPointsBalance", "setPointsBalance", TextModel.class);
    public static final NamedFieldKey pointsLabel = new NamedFieldKey("pointsLabel", "getPointsLabel", "setPointsLabel", TextModel.class);
    public static final NamedFieldKey pointsLogo = new NamedFieldKey("pointsLogo", "getPointsLogo", "setPointsLogo", ImageSource.class);
    /**
     * The getter name is isHidden, matching PointsViewModel.isHidden(); when a builder leaves it
     * unset, initDefaults fills it in.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{pointsBalance, pointsLabel, pointsLogo, isHidden}));

    public PointsProperties(PointsViewModel model, boolean includeParentDirty, boolean initEmpty) {
        super(model, includeParentDirty, initEmpty, propertyFields);
    }
}
