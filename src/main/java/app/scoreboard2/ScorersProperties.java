/*
 * Declares the field keys of a scorers panel: a title, three scorer slots typed as
 * ScorerViewModel, and isHidden. It lists them for the DirtyTrackedModel base. ScorersViewModel
 * stores and looks up its values, including the nested scorer view models, through these key
 * objects.
 */
package app.scoreboard2;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ScorersProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey firstScorer = new NamedFieldKey("firstScorer", "getFirstScorer", "setFirstScorer", ScorerViewModel.class);
    public static final NamedFieldKey secondScorer = new NamedFieldKey("secondScorer", "getSecondScorer", "setSecondScorer", ScorerViewModel.class);
    public static final NamedFieldKey thirdScorer = new NamedFieldKey("thirdScorer", "getThirdScorer", "setThirdScorer", ScorerViewModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);


    /**
     * A read-only view over a fixed-size list in declaration order. Calling add, remove or set on
     * it throws UnsupportedOperationException. All instances share this list object.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            firstScorer,
            secondScorer,
            thirdScorer,
            isHidden));

    public ScorersProperties(ScorersViewModel scorersControl, boolean delayedStateNotification, boolean enableAuthorization) {
        super(scorersControl, delayedStateNotification, enableAuthorization, propertyFields);
    }
}
