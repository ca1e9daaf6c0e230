/*
 * Part of the stand-in for the club's servers (see ClubServer): the challenge API, GraphQL sent as
 * POST {query, variables} (or an operationName with its variables) with the logged-in token.
 * It answers the root field of the document from the seed quizzes and the member's state: right
 * answers add loyalty points, participations are kept, and the streak counts one a day.
 */
package stub.server;

import static stub.server.ClubContent.find;
import static stub.server.Json.num;
import static stub.server.Json.o;
import static stub.server.Json.obj;
import static stub.server.Json.objects;
import static stub.server.Json.str;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class ClubChallenges {
  private static final Pattern ROOT_FIELD = Pattern.compile("\\{\\s*(\\w+)");
  private static final Map<String, String> OPERATION_FIELDS = Map.of(
      "participateToDailyQuiz", "participateToDailyQuizChallenge", "claimFreeDailyQuiz", "claimFreeDailyQuizChallenge",
      "fetchDailyQuizUserChallenge", "dailyQuizUserChallenge", "fetchClub1909Profile", "viewer",
      "punctualChallenge", "userPunctualChallenge", "fetchNewsTagFilters", "newsTagFilters");

  final JsonObject data;
  private final ClubServer server;
  private final JsonObject quiz;
  private final Map<String, JsonObject> dailyAnswers = new LinkedHashMap<>();
  private JsonObject pendingQuestion;
  private JsonObject lastParticipation;
  private boolean freeClaimed;
  private String claimedAt;
  private final Map<String, JsonObject> punctualParticipations = new HashMap<>();
  private final Map<String, Integer> surveyCounts = new HashMap<>();
  private final Map<String, String> predictionAnswers = new HashMap<>();
  private int viewingCount;
  private int viewingPoints;
  private LocalDate lastViewing;

  ClubChallenges(JsonObject data, ClubServer server) {
    this.data = data;
    this.server = server;
    this.quiz = obj(data, "dailyQuiz");
  }

  /** The tag filters are public content (the videos screen's tag row asks for them signed out); the rest needs a token. */
  static boolean open(JsonObject body) {
    return "newsTagFilters".equals(field(body));
  }

  private static String field(JsonObject body) {
    String document = str(body, "query");
    if (document == null) return OPERATION_FIELDS.getOrDefault(str(body, "operationName"), str(body, "operationName"));
    // Only the name of the first field after the first brace is taken. Further root fields,
    // aliases and arguments written inline in the document are therefore left unanswered or
    // unread. A GraphQL server that follows the spec resolves each root field with its own
    // arguments.
    Matcher matcher = ROOT_FIELD.matcher(document);
    return matcher.find() ? matcher.group(1) : null;
  }

  JsonObject answer(JsonObject body, String token) {
    String field = field(body);
    JsonObject v = obj(body, "variables") == null ? new JsonObject() : obj(body, "variables");
    Object value = resolve(field == null ? "" : field, v, token);
    if (value == UNKNOWN) return o("data", null, "errors", List.of(o("message", "Unknown field " + field)));
    JsonObject data = new JsonObject();
    // The whole built object goes under the field's name whatever the query's selection set asks
    // for, while a GraphQL server returns only the subfields that are selected.
    data.add(field, Json.el(value));
    return o("data", data);
  }

  private static final Object UNKNOWN = new Object();

  private Object resolve(String field, JsonObject v, String token) {
    String web = str(data, "webBaseUrl");
    switch (field) {
      case "viewer": return viewer();
      case "externalViewer": return o("cohorts", str(v, "externalLoyaltyAccountId") != null
          && str(v, "externalLoyaltyAccountId").equals(str(server.account, "externalRefNumber")) ? server.account.get("cohorts") : List.of());
      case "loyaltyWebsiteAuthenticatedUrl": return web + "/sso?token=" + enc(token) + (str(v, "returnUrl") == null ? "" : "&returnUrl=" + enc(str(v, "returnUrl")));
      case "contestAuthenticatedWebsiteUrl": return web + str(v, "contestPath") + "?token=" + enc(token);
      case "fanClubAuthenticatedWebsiteUrl": return web + str(v, "fanClubPath") + "?token=" + enc(token);
      case "newsTagFilters": return server.content.tagFilters();
      case "dailyQuizUserChallenge": return dailyQuizState();
      case "claimFreeDailyQuizChallenge": return claimFreeDailyQuiz(str(v, "challengeId"));
      case "participateToDailyQuizChallenge": return participateToDailyQuiz(str(v, "questionType"));
      case "answerDailyQuizChallenge": return answerDailyQuiz(str(v, "answerId"));
      case "evneRexChallenge": return viewingState();
      case "participateToEvneRexChallenge": return participateToViewing();
      case "userPunctualChallenge": return find(objects(data, "punctualChallenges"), c -> str(c, "type").equals(str(v, "punctualChallengeType")))
          .map(c -> o("challenge", punctual(c), "participation", punctualParticipations.get(str(c, "id")))).orElse(null);
      case "participateToPunctualChallenge": return answerPunctual(str(v, "challengeId"), null, false);
      case "answerPunctualChallenge": return answerPunctual(str(v, "challengeId"), str(v, "answerId"), false);
      case "answerSurveyChallenge": return answerPunctual(str(v, "challengeId"), str(v, "answerId"), true);
      case "answerPredictionChallenge": return answerPrediction(str(v, "challengeId"), str(v, "answerId"));
      case "userPredictionChallengeAnswer": return find(objects(data, "predictions"), str(v, "challengeId"))
          .flatMap(p -> find(objects(p, "answers"), predictionAnswers.get(str(p, "id")))).map(server.content::predictionAnswer).orElse(null);
      default: return UNKNOWN;
    }
  }

  private static String enc(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8);
  }

  private static JsonObject mutation(Object result, String refusal) {
    return o("messages", refusal == null ? List.of() : List.of(o("code", refusal, "message", refusal, "field", null, "options", List.of(), "template", refusal)),
        "result", result, "successful", refusal == null);
  }

  private JsonObject viewer() {
    JsonObject a = server.account;
    return o("firstName", str(a, "firstName"), "lastName", str(a, "lastName"), "cohorts", a.get("cohorts"), "flags", a.get("flags"),
        "loyaltyProgram", o("memberNumber", str(a, "memberNumber"), "points", num(a, "points"), "qrCode", "CLUB1909:" + str(a, "memberNumber")),
        "segment", a.get("segment"));
  }

  // ---- daily quiz ----

  private static String today() {
    return LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toString();
  }

  private JsonObject dailyQuizState() {
    long correct = dailyAnswers.values().stream().filter(p -> Json.bool(p, "answerIsCorrect")).count();
    List<JsonObject> availability = objects(quiz, "questions").stream().map(q -> str(q, "type")).distinct()
        .map(type -> o("questionType", type, "availability", nextQuestion(type) != null ? "AVAILABLE" : "EXPIRED"))
        .collect(Collectors.toList());
    return o("id", str(quiz, "id"), "date", today(), "loyaltyPoints", num(quiz, "loyaltyPoints"),
        "claimableWithoutParticipation", !freeClaimed && lastParticipation == null, "claimedAt", claimedAt,
        "currentMonthCorrectAnswersCount", correct, "minimumMonthlyCorrectAnswersCountToEnterPool", num(quiz, "minimumMonthlyCorrectAnswersCountToEnterPool"),
        "lastWinner", quiz.get("lastWinner"), "rewardTier", str(quiz, "rewardTier"), "participation", lastParticipation,
        "questionTypeAvailabilities", availability);
  }

  private JsonObject nextQuestion(String type) {
    return find(objects(quiz, "questions"), q -> str(q, "type").equals(type) && !dailyAnswers.containsKey(str(q, "id"))).orElse(null);
  }

  /** The question as the quiz API gives it; sequentialId is its number (1, 2, ...) in the day's questions. */
  private JsonObject question(JsonObject q) {
    return o("id", str(q, "id"), "title", str(q, "title"), "imageUrl", str(q, "imageUrl"), "type", str(q, "type"), "typeV2", str(q, "type"),
        "sequentialId", objects(quiz, "questions").indexOf(q) + 1, "answers", q.get("answers"));
  }

  private JsonObject claimFreeDailyQuiz(String challengeId) {
    if (freeClaimed || lastParticipation != null || !str(quiz, "id").equals(challengeId)) return mutation(null, "NOT_CLAIMABLE");
    freeClaimed = true;
    claimedAt = Json.iso(Instant.now());
    server.addPoints(num(quiz, "freePoints"));
    return mutation(dailyQuizState(), null);
  }

  private JsonObject participateToDailyQuiz(String questionType) {
    JsonObject next = nextQuestion(questionType);
    if (next == null) return mutation(null, "NO_QUESTION_AVAILABLE");
    pendingQuestion = next;
    return mutation(o("answerIsCorrect", null, "dailyQuizUserChallenge", dailyQuizState(), "question", question(next)), null);
  }

  private JsonObject answerDailyQuiz(String answerId) {
    JsonObject q = pendingQuestion;
    if (q == null) return mutation(null, "NO_PARTICIPATION");
    JsonObject answer = find(objects(q, "answers"), answerId).orElse(null);
    if (answer == null) return mutation(null, "INVALID_ANSWER");
    boolean right = answerId.equals(str(q, "correct"));
    if (right) server.addPoints(num(quiz, "loyaltyPoints"));
    pendingQuestion = null;
    lastParticipation = o("id", str(quiz, "id") + "-" + str(q, "id"), "answer", answer, "answerIsCorrect", right,
        "answeredAt", Json.iso(Instant.now()), "question", question(q),
        "dailyQuizChallenge", o("id", str(quiz, "id"), "date", today(), "loyaltyPoints", num(quiz, "loyaltyPoints")));
    dailyAnswers.put(str(q, "id"), lastParticipation);
    return mutation(o("answerIsCorrect", right, "dailyQuizUserChallenge", dailyQuizState(), "question", question(q)), null);
  }

  // ---- daily-viewing streak ----

  private JsonObject viewingState() {
    JsonObject c = obj(data, "viewingChallenge");
    return o("challenge", o("id", str(c, "id"), "type", str(c, "type"), "date", today(), "maxParticipations", num(c, "maxParticipations"),
        "baseLoyaltyPoints", num(c, "baseLoyaltyPoints"), "streakLoyaltyPoints", num(c, "streakLoyaltyPoints")),
        "participationsCount", viewingCount, "pointsEarned", viewingPoints);
  }

  /** One participation a day; the last of the streak adds the streak bonus. */
  private JsonObject participateToViewing() {
    JsonObject c = obj(data, "viewingChallenge");
    LocalDate day = LocalDate.now(ZoneOffset.UTC);
    if (day.equals(lastViewing) || viewingCount >= num(c, "maxParticipations")) return mutation(viewingState(), "ALREADY_PARTICIPATED");
    lastViewing = day;
    viewingCount++;
    int points = num(c, "baseLoyaltyPoints") + (viewingCount == num(c, "maxParticipations") ? num(c, "streakLoyaltyPoints") : 0);
    viewingPoints += points;
    server.addPoints(points);
    return mutation(viewingState(), null);
  }

  // ---- punctual and survey challenges ----

  private JsonObject punctual(JsonObject c) {
    JsonObject q = obj(c, "question");
    List<JsonObject> answers = objects(q, "answers").stream()
        .map(a -> o("id", str(a, "id"), "label", str(a, "label"), "answeredTotal", num(a, "answeredTotal") + surveyCounts.getOrDefault(str(a, "id"), 0)))
        .collect(Collectors.toList());
    return o("id", str(c, "id"), "type", str(c, "type"), "rewardType", str(c, "rewardType"), "startsAt", str(c, "startsAt"),
        "expiresAt", str(c, "expiresAt"), "presentedByImageUrl", str(c, "presentedByImageUrl"),
        "oneTimeReward", o("loyaltyPoints", num(c, "loyaltyPoints")), "poolReward", pool(c),
        "question", o("id", str(q, "id"), "title", str(q, "title"), "imageUrl", str(q, "imageUrl"), "answers", answers,
            "participationsCount", answers.stream().mapToInt(a -> num(a, "answeredTotal")).sum()));
  }

  /** A rendez-vous's pool: its starting amount plus the entry fees of its entries (the account's and the others'). */
  private JsonObject pool(JsonObject c) {
    JsonObject pool = obj(c, "pool");
    if (pool == null) return null;
    int entries = num(pool, "otherEntries") + (punctualParticipations.containsKey(str(c, "id")) ? 1 : 0);
    return o("entryFee", num(pool, "entryFee"), "initialAmount", num(pool, "initialAmount"), "participationsCount", entries,
        "totalAmount", num(pool, "initialAmount") + entries * num(pool, "entryFee"), "winnersCount", null, "winnersSplittedAmount", null);
  }

  /** Participation without an answer (a rendez-vous takes its entry fee), or the answer: a right one adds the reward, once. */
  private JsonObject answerPunctual(String challengeId, String answerId, boolean survey) {
    JsonObject c = find(objects(data, "punctualChallenges"), challengeId).orElse(null);
    if (c == null) return mutation(null, "CHALLENGE_NOT_FOUND");
    JsonObject existing = punctualParticipations.get(challengeId);
    if (existing != null && existing.has("answer") && !existing.get("answer").isJsonNull()) return mutation(existing, "ALREADY_ANSWERED");
    JsonObject answer = answerId == null ? null : find(objects(obj(c, "question"), "answers"), answerId).orElse(null);
    if (answerId != null && answer == null) return mutation(null, "INVALID_ANSWER");
    int fee = num(obj(c, "pool"), "entryFee");
    if (answerId == null && existing == null && fee > 0) {
      if (num(server.account, "points") < fee) return mutation(null, "not_enough_points_to_participate");
      server.addPoints(-fee);
    }
    Boolean right = answer == null || survey ? null : answerId.equals(str(obj(c, "question"), "correct"));
    if (survey && answer != null) surveyCounts.merge(answerId, 1, Integer::sum);
    if (Boolean.TRUE.equals(right) || survey && answer != null) server.addPoints(num(c, "loyaltyPoints"));
    JsonObject challenge = punctual(c);
    JsonObject participation = o("id", challengeId + "-participation", "answer", answer, "answerIsCorrect", right,
        "answeredAt", answer == null ? null : Json.iso(Instant.now()), "challenge", challenge, "question", challenge.get("question"));
    punctualParticipations.put(challengeId, participation);
    return mutation(participation, null);
  }

  // ---- predictions ----

  private JsonObject answerPrediction(String challengeId, String answerId) {
    JsonObject p = find(objects(data, "predictions"), challengeId).orElse(null);
    if (p == null) return mutation(null, "CHALLENGE_NOT_FOUND");
    JsonObject challenge = server.content.prediction(p);
    if (challenge.get("isClosed").getAsBoolean() || predictionAnswers.containsKey(challengeId)) return mutation(null, "CHALLENGE_CLOSED");
    JsonObject answer = find(objects(p, "answers"), answerId).orElse(null);
    if (answer == null) return mutation(null, "INVALID_ANSWER");
    predictionAnswers.put(challengeId, answerId);
    Boolean right = str(p, "correct") == null ? null : answerId.equals(str(p, "correct"));
    if (Boolean.TRUE.equals(right)) server.addPoints(num(p, "loyaltyPoints"));
    return mutation(o("id", challengeId + "-answer", "answer", server.content.predictionAnswer(answer), "answerIsCorrect", right,
        "answeredAt", Json.iso(Instant.now()), "challenge", challenge), null);
  }
}
