/*
 * Turns each challenge and loyalty call into a GraphQL request. Every method fills a variables map
 * whose keys match the $ names in its query text, then hands the text, the map and a response
 * adapter or serializer to the inherited buildRequest. Queries read challenge, quiz, profile and
 * authenticated URL data; mutations submit answers, claims or participations and also select a
 * messages list for server feedback. The methods share no state beyond what the base operation
 * holds, so they can be called in any order.
 */
package challenge;

import app.api.ContestAuthenticatedUrlAdapter;
import app.api.DailyQuizUserChallengeResponseMapper;
import app.api.EvneRexChallengeResponseMapper;
import app.api.FanClubAuthenticatedUrlResponseMapper;
import app.api.LoyaltyWebsiteAuthenticatedUrlResponseAdapter;
import app.api.NewsTagFiltersResponseMapper;
import app.api.PunctualChallengeResponseMapper;
import app.api.UserPredictionChallengeAnswerAdapter;
import app.api.ViewerAdapter;
import app.api.GarvoZoResponseMapper;
import app.graph.PromoType;
import app.graphql.request.BaseOperation;
import app.operation.Operation;

import challenge.response.AnswerPredictionSerializer;
import challenge.response.AnswerPunctualSerializer;
import challenge.response.AnswerSurveySerializer;
import challenge.response.ClaimFreeDailyQuizSerializer;
import challenge.response.ParticipateEvneRexSerializer;
import challenge.response.ParticipatePunctualSerializer;

import injection.InjectionContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract, so a subclass supplies the operation name and client version; the interface methods
 * are all implemented here.
 */
public abstract class ChallengeApiClient extends BaseOperation implements ChallengeApi {

  /**
   * Passes the operation name and client version straight to the base operation without checking
   * them.
   */
  public ChallengeApiClient(InjectionContext injectionContext, String operationName, String clientVersion) {
    super(injectionContext, operationName, clientVersion);
  }

  @Override
  public Operation getAuthenticatedLoyaltyUrl(String returnUrl) {
    // returnUrl is declared as a nullable String in the query, so a null value is a valid variable
    // here.
    Map<String, Object> variables = new HashMap<>();
    variables.put("returnUrl", returnUrl);
    return buildRequest(
        "query fetchClub1909AuthenticatedUrl($returnUrl: String) { loyaltyWebsiteAuthenticatedUrl(returnUrl: $returnUrl)\n}",
        variables,
        new LoyaltyWebsiteAuthenticatedUrlResponseAdapter());
  }

  @Override
  public Operation answerPredictionChallenge2(String answerId, String challengeId) {
    // Both variables are non-null in the query, marked String!, so neither argument should be
    // null.
    Map<String, Object> variables = new HashMap<>();
    variables.put("answerId", answerId);
    variables.put("challengeId", challengeId);
    // The selection returns the stored answer, whether it was correct and the full challenge with
    // every answer option and the correct one, so one call is enough to refresh a prediction
    // screen.
    return buildRequest(
        "mutation answerPredictionChallenge($answerId: String!, $challengeId: String!) { answerPredictionChallenge(answerId: $answerId, challengeId: $challengeId) { messages{ code } result { id answer { id label isNone gamePlayer { externalId imageUrl name number position } } answerIsCorrect answeredAt challenge { id trackingId expiresAt isClosed isAnswersGamePlayers loyaltyPoints question { id title mostPopularAnswerId answers { id isNone gamePlayer { externalId imageUrl name number position } label } } correctAnswer { id isNone label gamePlayer { externalId imageUrl name number position } } } } successful }\n}",
        variables,
        new AnswerPredictionSerializer());
  }

  @Override
  public Operation getDailyQuizUserChallenge() {
    // The query takes no variables, so an empty map is passed rather than null.
    Map<String, Object> variables = new HashMap<>();
    return buildRequest(
        "query fetchDailyQuizUserChallenge { dailyQuizUserChallenge { claimableWithoutParticipation claimedAt currentMonthCorrectAnswersCount date id lastWinner { name rewardDescription } loyaltyPoints minimumMonthlyCorrectAnswersCountToEnterPool participation { answer { id label } answerIsCorrect answeredAt dailyQuizChallenge { date id loyaltyPoints } id question { answers { id label } id imageUrl title typeV2 sequentialId } } questionTypeAvailabilities { availability questionType } rewardTier }\n}",
        variables,
        new DailyQuizUserChallengeResponseMapper());
  }

  @Override
  public Operation getEvneRexChallenge() {
    Map<String, Object> variables = new HashMap<>();
    // Selects the participation count and points earned next to the challenge limits, letting the
    // caller compare participationsCount with maxParticipations.
    return buildRequest(
        "query evneRexChallenge { evneRexChallenge { challenge { id maxParticipations baseLoyaltyPoints streakLoyaltyPoints date } participationsCount pointsEarned }\n}",
        variables,
        new EvneRexChallengeResponseMapper());
  }

  @Override
  public Operation getNewsTagFilters() {
    Map<String, Object> variables = new HashMap<>();
    return buildRequest(
        "query fetchNewsTagFilters { newsTagFilters { displayName type value }\n}",
        variables,
        new NewsTagFiltersResponseMapper());
  }

  @Override
  public Operation getPunctualChallenge(PromoType punctualChallengeType) {
    Map<String, Object> variables = new HashMap<>();
    // The enum value is put into the map as is, while the query declares its type as
    // PunctualChallengeType!, so it must not be null.
    variables.put("punctualChallengeType", punctualChallengeType);
    // Selects both the challenge and the user's participation in it, with per-answer answeredTotal
    // counts for the open question.
    return buildRequest(
        "query punctualChallenge($punctualChallengeType: PunctualChallengeType!) { userPunctualChallenge(type: $punctualChallengeType) { challenge { expiresAt id oneTimeReward { loyaltyPoints } poolReward { entryFee initialAmount totalAmount participationsCount winnersCount winnersSplittedAmount } question { id participationsCount title answers { id answeredTotal label } } presentedByImageUrl rewardType startsAt type } participation { answer { id label } answerIsCorrect answeredAt challenge { expiresAt id oneTimeReward { loyaltyPoints } rewardType startsAt type } id question { answers { id label } id imageUrl title } } }\n}",
        variables,
        new PunctualChallengeResponseMapper());
  }

  @Override
  public Operation claimFreeDailyQuiz2(String challengeId) {
    // The same challengeId key feeds the single $challengeId variable; the result mirrors the
    // fields fetched by getDailyQuizUserChallenge apart from participation.
    Map<String, Object> variables = new HashMap<>();
    variables.put("challengeId", challengeId);
    return buildRequest(
        "mutation claimFreeDailyQuiz($challengeId: String!) { claimFreeDailyQuizChallenge(challengeId: $challengeId) { messages { code field message options { key value } template } result { claimableWithoutParticipation claimedAt currentMonthCorrectAnswersCount date id lastWinner { name rewardDescription } loyaltyPoints minimumMonthlyCorrectAnswersCountToEnterPool rewardTier } }\n}",
        variables,
        new ClaimFreeDailyQuizSerializer());
  }

  @Override
  public Operation participateToEvneRexChallenge() {
    Map<String, Object> variables = new HashMap<>();
    // No arguments; the server picks the current challenge, and the result carries the updated
    // participation count and points.
    return buildRequest(
        "mutation participateToEvneRexChallenge { participateToEvneRexChallenge { messages { code field message options { key value } template } result { participationsCount pointsEarned challenge { baseLoyaltyPoints date maxParticipations streakLoyaltyPoints } } }\n}",
        variables,
        new ParticipateEvneRexSerializer());
  }

  @Override
  public Operation getClubProfile() {
    Map<String, Object> variables = new HashMap<>();
    // Reads the signed-in viewer, so it takes no variables; its result is parsed by ViewerAdapter.
    return buildRequest(
        "query fetchClub1909Profile { viewer { firstName lastName cohorts { externalId name } flags loyaltyProgram { memberNumber points qrCode } segment { headers values } }\n}",
        variables,
        new ViewerAdapter());
  }

  @Override
  public Operation getContestAuthenticatedUrl(String contestPath) {
    Map<String, Object> variables = new HashMap<>();
    variables.put("contestPath", contestPath);
    // contestPath is required by the query, so a null path should not be sent.
    return buildRequest(
        "query fetchContestAuthenticatedUrl($contestPath: String!) { contestAuthenticatedWebsiteUrl(contestPath: $contestPath)\n}",
        variables,
        new ContestAuthenticatedUrlAdapter());
  }

  @Override
  public Operation participateToPunctualChallenge2(String challengeId) {
    Map<String, Object> variables = new HashMap<>();
    variables.put("challengeId", challengeId);
    // Asks for the successful flag beside messages, so a caller can tell a rejected participation
    // from a returned result.
    return buildRequest(
        "mutation participateToPunctualChallenge($challengeId: String!) { participateToPunctualChallenge(challengeId: $challengeId) { messages { code field message options { key value } template } result { answer { id label } answerIsCorrect answeredAt challenge { expiresAt id oneTimeReward { loyaltyPoints } rewardType startsAt type } id question { answers { id label } id imageUrl title } } successful }\n}",
        variables,
        new ParticipatePunctualSerializer());
  }

  @Override
  public Operation getFanClubAuthenticatedUrl(String fanClubPath) {
    Map<String, Object> variables = new HashMap<>();
    variables.put("fanClubPath", fanClubPath);
    // Returns only a single URL value, so the query has no field selection after the root field.
    return buildRequest(
        "query fetchFanClubAuthenticatedUrl($fanClubPath: String!) { fanClubAuthenticatedWebsiteUrl(fanClubPath: $fanClubPath)\n}",
        variables,
        new FanClubAuthenticatedUrlResponseMapper());
  }

  @Override
  public Operation getExternalGarvoZo(String externalLoyaltyAccountId) {
    Map<String, Object> variables = new HashMap<>();
    // Unlike getClubProfile, this reads the externalViewer chosen by an account id and asks only
    // for its cohorts.
    variables.put("externalLoyaltyAccountId", externalLoyaltyAccountId);
    return buildRequest(
        "query fetchGarvoZo($externalLoyaltyAccountId: String!) { externalViewer(externalLoyaltyAccountId: $externalLoyaltyAccountId) { cohorts { externalId name } }\n}",
        variables,
        new GarvoZoResponseMapper());
  }

  @Override
  public Operation answerSurveyChallenge2(String challengeId, String answerId) {
    Map<String, Object> variables = new HashMap<>();
    // Takes the challenge id first; the result also asks for answeredTotal and participationsCount
    // so survey tallies can be shown right after answering.
    variables.put("challengeId", challengeId);
    variables.put("answerId", answerId);
    return buildRequest(
        "mutation answerSurveyChallenge($challengeId: String!, $answerId: String!) { answerSurveyChallenge(challengeId: $challengeId, answerId: $answerId) { messages { code field message options { key value } template } result { answer { id label } answerIsCorrect answeredAt challenge { expiresAt id oneTimeReward { loyaltyPoints } rewardType startsAt type } id question { answers { id label answeredTotal } participationsCount id imageUrl title } } successful }\n}",
        variables,
        new AnswerSurveySerializer());
  }

  @Override
  public Operation answerPunctualChallenge2(String challengeId, String answerId) {
    Map<String, Object> variables = new HashMap<>();
    // Same argument order as the survey method, challenge id then answer id, but its question
    // selection leaves out the answer tallies.
    variables.put("challengeId", challengeId);
    variables.put("answerId", answerId);
    return buildRequest(
        "mutation answerPunctualChallenge($challengeId: String!, $answerId: String!) { answerPunctualChallenge(challengeId: $challengeId, answerId: $answerId) { messages { code field message options { key value } template } result { answer { id label } answerIsCorrect answeredAt challenge { expiresAt id oneTimeReward { loyaltyPoints } rewardType startsAt type } id question { answers { id label } id imageUrl title } } successful }\n}",
        variables,
        new AnswerPunctualSerializer());
  }

  @Override
  public Operation getUserPredictionChallengeAnswer(String challengeId) {
    Map<String, Object> variables = new HashMap<>();
    variables.put("challengeId", challengeId);
    // Selects the answer with its optional gamePlayer, matching the answer shape of
    // answerPredictionChallenge2.
    return buildRequest(
        "query fetchUserPredictionChallengeAnswer($challengeId: String!) { userPredictionChallengeAnswer(challengeId: $challengeId){ id label isNone gamePlayer { externalId imageUrl name number position } }\n}",
        variables,
        new UserPredictionChallengeAnswerAdapter());
  }

}
