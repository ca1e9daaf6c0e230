/*
 * Declares the named keys under which a ChallengeModel stores its type and content slots, each
 * pairing a property name with getter and setter names and the value class. propertyFields gathers
 * all nine keys in a fixed order and passes them to DirtyTrackedModel together with the model and
 * the two dirty-tracking flags.
 */
package app.challenges;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import app.feed2.Feed;
import app.model.CardContent;
import app.model.quiz.BlurViewModel;
import app.prediction.PredictionCard;
import app.viewmodel2.NamedFieldKey;
import feed.gamecard.GameFeedItemModel;
import scratch.binding.DirtyTrackedModel;

public class ChallengeFields extends DirtyTrackedModel {
    /**
     * The double cast turns the typed class literal into the raw Class<Object> the constructor
     * takes; it is unchecked and changes nothing at run time because of erasure.
     */
    public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", (Class<Object>) (Class) ChallengeType.class);
    public static final NamedFieldKey postGame = new NamedFieldKey("postGame", "getPostGame", "setPostGame", (Class<Object>) (Class) CardContent.class);
    public static final NamedFieldKey dailyQuiz = new NamedFieldKey("dailyQuiz", "getDailyQuiz", "setDailyQuiz", (Class<Object>) (Class) BlurViewModel.class);
    public static final NamedFieldKey predictor = new NamedFieldKey("predictor", "getPredictor", "setPredictor", (Class<Object>) (Class) CardContent.class);
    public static final NamedFieldKey rendezVousQuiz = new NamedFieldKey("rendezVousQuiz", "getRendezVousQuiz", "setRendezVousQuiz", (Class<Object>) (Class) Feed.class);
    public static final NamedFieldKey surpriseQuiz = new NamedFieldKey("surpriseQuiz", "getSurpriseQuiz", "setSurpriseQuiz", (Class<Object>) (Class) Feed.class);
    public static final NamedFieldKey predictionQuestion = new NamedFieldKey("predictionQuestion", "getPredictionQuestion", "setPredictionQuestion", (Class<Object>) (Class) PredictionCard.class);
    public static final NamedFieldKey onTheFlyChallenge = new NamedFieldKey("onTheFlyChallenge", "getOnTheFlyChallenge", "setOnTheFlyChallenge", (Class<Object>) (Class) GameFeedItemModel.class);
    public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", (Class<Object>) (Class) AdsHolder.class);

    /**
     * Arrays.asList keeps the listed order and unmodifiableList makes add or remove throw
     * UnsupportedOperationException, so every ChallengeFields shares one fixed key list.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            type,
            postGame,
            dailyQuiz,
            predictor,
            rendezVousQuiz,
            surpriseQuiz,
            predictionQuestion,
            onTheFlyChallenge,
            ad));

    /**
     * trackingDirty and dirtyValue pass through unchanged alongside the shared propertyFields
     * list.
     */
    public ChallengeFields(ChallengeModel model, boolean trackingDirty, boolean dirtyValue) {
        super(model, trackingDirty, dirtyValue, propertyFields);
    }
}
