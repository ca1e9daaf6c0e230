/*
 * Declares the five named field keys used to store and read a predictor item's values, each naming
 * its field, getter, setter and value type. The constructor passes the full key list to
 * DirtyTrackedModel together with the owning item and the editing and observing flags.
 */
package predictor;

import app.viewmodel2.NamedFieldKey;

import app.model.LabelContent;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.game.model.GameSummary;

import scratch.binding.DirtyTrackedModel;

import app.model.state.TextModel;

import app.button.ButtonState;

public class PredictorItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey presentedBy = new NamedFieldKey("presentedBy", "getPresentedBy", "setPresentedBy", LabelContent.class);
    public static final NamedFieldKey actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", ButtonState.class);
    public static final NamedFieldKey winner = new NamedFieldKey("winner", "getWinner", "setWinner", GameSummary.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Wrapped as unmodifiable, so the list passed to DirtyTrackedModel cannot be changed through
     * this reference; its order follows the declarations above.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{title, presentedBy, actionButton, winner, isHidden}));

    public PredictorItemProperties(BasePredictorItem owner, boolean dirtyEditing, boolean observable) {
        super(owner, dirtyEditing, observable, propertyFields);
    }
}
