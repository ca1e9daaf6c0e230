/*
 * Defines the nine field keys of a ShootoutItem and passes them, in declaration order, to
 * DirtyTrackedModel. Four keys hold ImageSource values (image and three logos) and four hold
 * TextModel values. isHidden holds a Boolean. Each key also records the getter and setter names
 * for its property.
 */
package app.model.section;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ShootoutItemFields extends DirtyTrackedModel {
    public final static NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public final static NamedFieldKey scorerTeamLogo = new NamedFieldKey("scorerTeamLogo", "getScorerTeamLogo", "setScorerTeamLogo", ImageSource.class);
    public final static NamedFieldKey scorer = new NamedFieldKey("scorer", "getScorer", "setScorer", TextModel.class);
    public final static NamedFieldKey result = new NamedFieldKey("result", "getResult", "setResult", TextModel.class);
    public final static NamedFieldKey homeTeamLogo = new NamedFieldKey("homeTeamLogo", "getHomeTeamLogo", "setHomeTeamLogo", ImageSource.class);
    public final static NamedFieldKey awayTeamLogo = new NamedFieldKey("awayTeamLogo", "getAwayTeamLogo", "setAwayTeamLogo", ImageSource.class);
    public final static NamedFieldKey homeTeamScore = new NamedFieldKey("homeTeamScore", "getHomeTeamScore", "setHomeTeamScore", TextModel.class);
    public final static NamedFieldKey awayTeamScore = new NamedFieldKey("awayTeamScore", "getAwayTeamScore", "setAwayTeamScore", TextModel.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    
    /**
     * Static fields initialize in textual order, so this list must follow all nine keys or it
     * would contain nulls. Attempts to modify it throw UnsupportedOperationException.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(image, scorerTeamLogo, scorer, result, homeTeamLogo, awayTeamLogo, homeTeamScore, awayTeamScore, isHidden));

    /**
     * Takes the ShootoutItemModel as the store and forwards both flags and the nine keys unchanged
     * to DirtyTrackedModel.
     */
    public ShootoutItemFields(ShootoutItemModel store, boolean storePreviousValues, boolean shouldFreezeModel) {
        super(store, storePreviousValues, shouldFreezeModel, ShootoutItemFields.propertyFields);
    }
}
