/*
 * Holds eight shared composable lambdas in static fields, each built once when the class loads by
 * wrapping a QuizLambda singleton. The first two take four arguments (a visibility scope, a value,
 * the composer and an int), and the other six take three. Only the two four-argument fields have
 * instance getters, which are reached through INSTANCE.
 */
package app.challenges.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Shared composable lambda instances used by DailyQuizQuestionView.
 */
public final class DailyQuizSingletons {
    public static final DailyQuizSingletons INSTANCE = new DailyQuizSingletons();

    public static Function4 quizLambda1;
    public static Function4 quizLambda2;
    public static Function3 quizLambda3;
    public static Function3 quizLambda4;
    public static Function3 quizLambda5;
    public static Function3 quizLambda6;
    public static Function3 quizLambda7;
    public static Function3 quizLambda8;

    static {
        // Each wrapper gets the same key that its lambda passes to traceEventStart, and false
        // turns tracking off.
        quizLambda1 = ComposableLambdaKt.composableLambdaInstance(-1281266025, false, QuizLambda1.INSTANCE);
        quizLambda2 = ComposableLambdaKt.composableLambdaInstance(1795519359, false, QuizLambda2.INSTANCE);
        quizLambda3 = ComposableLambdaKt.composableLambdaInstance(-292748234, false, QuizLambda3.INSTANCE);
        quizLambda4 = ComposableLambdaKt.composableLambdaInstance(1181167489, false, QuizLambda4.INSTANCE);
        quizLambda5 = ComposableLambdaKt.composableLambdaInstance(-4416464, false, QuizLambda5.INSTANCE);
        quizLambda6 = ComposableLambdaKt.composableLambdaInstance(1073762221, false, QuizLambda6.INSTANCE);
        quizLambda7 = ComposableLambdaKt.composableLambdaInstance(-1420069270, false, QuizLambda7.INSTANCE);
        quizLambda8 = ComposableLambdaKt.composableLambdaInstance(-473893450, false, QuizLambda8.INSTANCE);
    }

    /**
     * Returns the wrapper whose body shows the loading view.
     */
    public final Function4 getQuizLambda1() {
        return quizLambda1;
    }

    public final Function4 getQuizLambda2() {
        return quizLambda2;
    }
}
