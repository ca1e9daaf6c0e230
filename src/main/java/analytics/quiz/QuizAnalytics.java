package analytics.quiz;

import app.analytics2.AnalyticEvent;

import app.quiz.QuestionCategory;
import app.quiz.QuestionViewData;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import quizdomain.QuizTypeV2;

/**
 * Builds analytics events for the daily quiz. Each public method turns quiz data into an
 * AnalyticEvent with a fixed event name and a map of attributes. The private constructor leaves
 * the shared instance as the only way in. No state is kept between calls, and wherever a
 * question's type is reported, it is lowercased through one helper.
 */
public final class QuizAnalytics {
    /**
     * Sole instance; the private constructor keeps callers from creating others.
     */
    public static final QuizAnalytics instance = new QuizAnalytics();

    private QuizAnalytics() {
    }

    /**
     * Uses Locale.ROOT so the result does not depend on the device language; for example, a
     * constant named SOME_TYPE becomes "some_type".
     */
    private final String questionTypeName(QuizTypeV2 type) {
        String typeName = type.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(typeName, "toLowerCase(...)");
        return typeName;
    }

    /**
     * answer may be null, in which case Answer Value is null; a null question type likewise gives
     * a null Question Type.
     */
    public final AnalyticEvent answeredEvent(QuestionViewData question, boolean firstTry, String answerState, QuestionViewData.Choice answer) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answerState, "answerState");
        // The eight slots are filled by index below, and all keys are distinct, so none overwrites
        // another in the map.
        Pair[] keyValueArr = new Pair[8];
        keyValueArr[0] = TuplesKt.to("Challenge ID", question.getChallengeId());
        keyValueArr[1] = TuplesKt.to("Question ID", question.getId());
        keyValueArr[2] = TuplesKt.to("Sequential ID", String.valueOf(question.getSequentialId()));
        keyValueArr[3] = TuplesKt.to("Question Title", question.getTitle());
        // The attribute holds the negation of firstTry: passing true records "false".
        keyValueArr[4] = TuplesKt.to("First Try", String.valueOf(!firstTry));
        keyValueArr[5] = TuplesKt.to("Answer State", answerState);
        keyValueArr[6] = TuplesKt.to("Answer Value", answer != null ? answer.getTitle() : null);
        QuizTypeV2 type = question.getType();
        keyValueArr[7] = TuplesKt.to("Question Type", type != null ? questionTypeName(type) : null);
        // mapOf keeps the pairs in array order.
        Map attributes = MapsKt.mapOf(keyValueArr);
        return new AnalyticEvent("Games Daily Quiz Answered", attributes);
    }

    public final AnalyticEvent categoryChosenErrorEvent(String cause, QuestionCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // cause is not null-checked and is passed through as is; the category's question type is
        // reported lowercased, under the same key that answeredEvent uses.
        return new AnalyticEvent("Games Daily Quiz Category Chosen Error", MapsKt.mapOf(TuplesKt.to("Cause", cause), TuplesKt.to("Question Type", questionTypeName(category.getQuestionType()))));
    }

    public final AnalyticEvent prerollResultEvent(QuestionViewData question, boolean completed) {
        Intrinsics.checkNotNullParameter(question, "question");
        // completed only picks which of the two event names is used; both carry the same two
        // attributes.
        return new AnalyticEvent(completed ? "Games Daily Quiz Preroll Completed" : "Games Daily Quiz Preroll Aborted", MapsKt.mapOf(TuplesKt.to("Challenge ID", question.getChallengeId()), TuplesKt.to("Question ID", question.getId())));
    }

    public final AnalyticEvent prerollErrorEvent(QuestionViewData question, String errorCode) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        return new AnalyticEvent("Games Daily Quiz Preroll Error", MapsKt.mapOf(TuplesKt.to("Challenge ID", question.getChallengeId()), TuplesKt.to("Question ID", question.getId()), TuplesKt.to("Cause", errorCode)));
    }

    public final AnalyticEvent prerollStartedEvent(QuestionViewData question) {
        Intrinsics.checkNotNullParameter(question, "question");
        return new AnalyticEvent("Games Daily Quiz Preroll Started", MapsKt.mapOf(TuplesKt.to("Challenge ID", question.getChallengeId()), TuplesKt.to("Question ID", question.getId())));
    }

    public final AnalyticEvent questionSeenEvent(QuestionViewData question, boolean firstTry) {
        Intrinsics.checkNotNullParameter(question, "question");
        // Unlike answeredEvent, no challenge ID is sent, and the type goes under Category rather
        // than Question Type.
        Pair[] keyValueArr = new Pair[5];
        keyValueArr[0] = TuplesKt.to("Question ID", question.getId());
        keyValueArr[1] = TuplesKt.to("Sequential ID", String.valueOf(question.getSequentialId()));
        keyValueArr[2] = TuplesKt.to("Question Title", question.getTitle());
        // As in answeredEvent, the value is the negation of firstTry.
        keyValueArr[3] = TuplesKt.to("First Try", String.valueOf(!firstTry));
        QuizTypeV2 type = question.getType();
        keyValueArr[4] = TuplesKt.to("Category", type != null ? questionTypeName(type) : null);
        Map attributes = MapsKt.mapOf(keyValueArr);
        return new AnalyticEvent("Games Daily Quiz Question Seen", attributes);
    }

    public final AnalyticEvent screenViewedEvent(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // screenName is the only attribute, and the event name is not quiz-specific.
        return new AnalyticEvent("Screen Viewed", MapsKt.mapOf(TuplesKt.to("Screen Name", screenName)));
    }
}
