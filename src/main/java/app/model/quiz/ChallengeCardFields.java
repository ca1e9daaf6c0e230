/*
 * Declares one NamedFieldKey per challenge card property, giving its name, accessor method names
 * and value class. It collects them in a fixed list, which the constructor passes to
 * DirtyTrackedModel together with a ChallengeCardBase and two flags.
 */
package app.model.quiz;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class ChallengeCardFields extends DirtyTrackedModel {
    /**
     * ChallengeCardBase and its builder use these same key objects to read and write the store.
     */
    public final static NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public final static NamedFieldKey pointsValue = new NamedFieldKey("pointsValue", "getPointsValue", "setPointsValue", TextModel.class);
    public final static NamedFieldKey pointsLabel = new NamedFieldKey("pointsLabel", "getPointsLabel", "setPointsLabel", TextModel.class);
    public final static NamedFieldKey tier = new NamedFieldKey("tier", "getTier", "setTier", ChallengeTier.class);
    public final static NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", ChallengeSize.class);
    public final static NamedFieldKey hasLost = new NamedFieldKey("hasLost", "hasLost", "setHasLost", Boolean.class);
    public final static NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable view in declaration order. A key declared above reaches DirtyTrackedModel only
     * if it is also listed here.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(name, pointsValue, pointsLabel, tier, type, hasLost, loading, isHidden));

    public ChallengeCardFields(ChallengeCardBase base, boolean isDirty, boolean isRegisteredForChanges) {
        super(base, isDirty, isRegisteredForChanges, propertyFields);
    }

}
