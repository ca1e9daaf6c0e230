/*
 * Declares the NamedFieldKey for each progression property and a fixed list of them. The
 * constructor passes that list to DirtyTrackedModel with a ProgressionViewModel and two flags.
 */
package app.model.quiz;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ProgressionFields extends DirtyTrackedModel {
    public final static NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", TextModel.class);
    /**
     * Typed as Double to match the boxed value that the view model's getter casts to. Any other
     * number class stored under this key would fail at that cast.
     */
    public final static NamedFieldKey progressionValue = new NamedFieldKey("progressionValue", "progressionValue", "setProgressionValue", Double.class);
    public final static NamedFieldKey tier = new NamedFieldKey("tier", "getTier", "setTier", ChallengeTier.class);
    public final static NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, in declaration order.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(label, progressionValue, tier, loading, isHidden));

    public ProgressionFields(ProgressionViewModel base, boolean isDirty, boolean isRegisteredForChanges) {
        super(base, isDirty, isRegisteredForChanges, propertyFields);
    }

}
