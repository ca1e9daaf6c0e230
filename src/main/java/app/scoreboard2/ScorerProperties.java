/*
 * Declares the four field keys of a scorer view model: an icon, a SelectableRow player, a
 * percentage text and isHidden. It lists them in order for the DirtyTrackedModel base.
 * ScorerViewModelImpl reads and writes its values through these same key objects.
 */
package app.scoreboard2;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.ui.scoring.SelectableRow;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ScorerProperties extends DirtyTrackedModel {
    public static final NamedFieldKey icon = new NamedFieldKey("icon", "getIcon", "setIcon", ImageSource.class);
    public static final NamedFieldKey player = new NamedFieldKey("player", "getPlayer", "setPlayer", SelectableRow.class);
    public static final NamedFieldKey percentage = new NamedFieldKey("percentage", "getPercentage", "setPercentage", TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);


    /**
     * A read-only view over a fixed-size list in declaration order. Calling add, remove or set on
     * it throws UnsupportedOperationException. Each instance passes this same list object to the
     * base constructor.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            icon,
            player,
            percentage,
            isHidden));

    public ScorerProperties(ScorerViewModelImpl scorerControl, boolean delayedStateNotification, boolean enableAuthorization) {
        super(scorerControl, delayedStateNotification, enableAuthorization, propertyFields);
    }
}
