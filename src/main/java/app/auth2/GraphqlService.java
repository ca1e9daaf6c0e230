/*
 * Forwards ChallengeApi calls and returns each operation's observable. The constructor builds its
 * own QuizPostRequest as the api, aimed at the mobile base URL plus /graphql. That request is
 * bound to the scope from AppScope.getInstance() rather than the provider's context. Three
 * methods, fetchClubViewer, fetchPredictionChallengeAnswer and fetchGarvoZo, go through
 * startOrReuse with USE_CACHED. Every other method starts the returned operation on each call.
 * Public method names differ from the api calls they forward to, so match them by body.
 */
package app.auth2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.config2.AppConfig;
import app.graph.PromoType;
import app.operation.Operation;
import app.resources.AppResources;
import app.resources.AppScope;
import challenge.ChallengeApi;
import consent.ConsentSettings;
import injection.InjectionContext;

public class GraphqlService extends ObservableCache {

    private final ConsentSettings consentSettings;

    private final ChallengeApi challengeApi;

    GraphqlService(AppConfig appConfig, ConsentSettings consentSettings) {
        this.consentSettings = consentSettings;

        InjectionContext scope = AppScope.getInstance();
        // Plain concatenation, so a base URL already ending in a slash gives a double slash before
        // graphql.
        String path = appConfig.getMobileBaseUrl() + "/graphql";
        this.challengeApi = new QuizPostRequest(scope, path, "");
    }

    /**
     * Passes answerId first, while fetchRecordList and fetchRecordDetail take challengeId first.
     * Each signature mirrors its api call, so callers must match each order.
     */
    public SCRATCHObservable fetchRecord(String answerId, String challengeId) {
        final Operation operation = challengeApi.answerPredictionChallenge2(answerId, challengeId);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchRecordList(String challengeId, String answerId) {
        final Operation operation = challengeApi.answerSurveyChallenge2(challengeId, answerId);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchRecordDetail(String challengeId, String answerId) {
        final Operation operation = challengeApi.answerPunctualChallenge2(challengeId, answerId);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchByKey(String challengeId) {
        final Operation operation = challengeApi.claimFreeDailyQuiz2(challengeId);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchDefault() {
        // Delegates with a null return URL. How null is handled depends on
        // getAuthenticatedLoyaltyUrl.
        return fetchWithToken(null);
    }

    public SCRATCHObservable fetchWithToken(String returnUrl) {
        final Operation operation = challengeApi.getAuthenticatedLoyaltyUrl(returnUrl);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchClubViewer() {
        // A fixed key, so all callers share one cache entry. getClubProfile() is still called on
        // every invocation, before startOrReuse decides whether to reuse.
        String key = "fetchClub1909Viewer";
        return startOrReuse(key, challengeApi.getClubProfile(), CachePolicy.USE_CACHED).getObservable();
    }

    public SCRATCHObservable fetchByName(String contestPath) {
        final Operation operation = challengeApi.getContestAuthenticatedUrl(contestPath);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchAll() {
        final Operation operation = challengeApi.getDailyQuizUserChallenge();
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchCurrent() {
        final Operation operation = challengeApi.getEvneRexChallenge();
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchByCode(String challengeId) {
        final Operation operation = challengeApi.participateToPunctualChallenge2(challengeId);
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchList() {
        final Operation operation = challengeApi.getNewsTagFilters();
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchByRequest(PromoType punctualChallengeType) {
        final Operation operation = challengeApi.getPunctualChallenge(punctualChallengeType);
        operation.start();

        return operation.getObservable();
    }

    /**
     * The key is per user hash: hash "u7" gives "fetchUserPredictionChallengeAnswer_u7", so each
     * hash maps to its own cache entry.
     */
    public SCRATCHObservable fetchPredictionChallengeAnswer(String userHash) {
        return startOrReuse(
            "fetchUserPredictionChallengeAnswer_" + userHash,
            challengeApi.getUserPredictionChallengeAnswer(userHash),
            CachePolicy.USE_CACHED
        ).getObservable();
    }

    /**
     * Same per-hash keying: hash "u7" gives "fetchGarvoZo_u7".
     */
    public SCRATCHObservable fetchGarvoZo(String userHash) {
        return startOrReuse(
            "fetchGarvoZo_" + userHash,
            challengeApi.getExternalGarvoZo(userHash),
            CachePolicy.USE_CACHED
        ).getObservable();
    }

    public SCRATCHObservable fetchStatus() {
        final Operation operation = challengeApi.participateToEvneRexChallenge();
        operation.start();

        return operation.getObservable();
    }

    public SCRATCHObservable fetchByIdentifier(String fanClubPath) {
        final Operation operation = challengeApi.getFanClubAuthenticatedUrl(fanClubPath);
        operation.start();

        return operation.getObservable();
    }

}
