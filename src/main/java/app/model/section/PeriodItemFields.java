/*
 * Declares the seven field keys of a PeriodItem and passes their fixed-order list to
 * DirtyTrackedModel. Each key names a property, its getter and setter, and the value type kept
 * under it. Image and team logo are ImageSource values; the rest are TextModel, except isHidden,
 * which is Boolean.
 */
package app.model.section;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PeriodItemFields extends DirtyTrackedModel {
    public final static NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public final static NamedFieldKey scorer = new NamedFieldKey("scorer", "getScorer", "setScorer", TextModel.class);
    public final static NamedFieldKey assists = new NamedFieldKey("assists", "getAssists", "setAssists", TextModel.class);
    public final static NamedFieldKey time = new NamedFieldKey("time", "getTime", "setTime", TextModel.class);
    public final static NamedFieldKey teamLogo = new NamedFieldKey("teamLogo", "getTeamLogo", "setTeamLogo", ImageSource.class);
    public final static NamedFieldKey playStrength = new NamedFieldKey("playStrength", "getPlayStrength", "setPlayStrength", TextModel.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    
    /**
     * Must stay below the key declarations: static initializers run top to bottom, so an earlier
     * list would capture nulls. The wrapper rejects changes with UnsupportedOperationException.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(image, scorer, assists, time, teamLogo, playStrength, isHidden));

    /**
     * Takes the PeriodItemModel as the store and forwards both flags and the key list unchanged.
     */
    public PeriodItemFields(PeriodItemModel store, boolean storePreviousValues, boolean shouldFreezeModel) {
        super(store, storePreviousValues, shouldFreezeModel, PeriodItemFields.propertyFields);
    }
}
