/*
 * Holds one composable-lambda wrapper for each DailyQuizLambda class, all built once when this
 * class loads, so the composables that take this slot content reuse the same function objects
 * across recompositions. Each wrapper uses the same key its lambda passes to traceEventStart, and
 * each is created untracked. The four-argument content is exposed through getters for lambda1 to
 * lambda7. The three-argument item lambdas have no getters and are read straight from their public
 * static fields.
 */
package app.challenges.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class DailyQuizSingletons2 {
    /**
     * Instance used to reach the getters; all the state lives in the static fields.
     */
    public static final DailyQuizSingletons2 INSTANCE = new DailyQuizSingletons2();

    /**
     * Static fields are initialized in declaration order when the class loads, and each one also
     * loads its lambda class and that class's INSTANCE. The false argument creates the wrapper
     * untracked.
     */
    public static Function4 lambda1 = ComposableLambdaKt.composableLambdaInstance(1467274089, false, DailyQuizLambda1.INSTANCE);

    /**
     * The item lambdas are typed as raw Function3, so callers pass untyped arguments that go
     * through each lambda's casting invoke.
     */
    public static Function3 lambda10 = ComposableLambdaKt.composableLambdaInstance(410492000, false, DailyQuizLambda10.INSTANCE);

    public static Function3 lambda11 = ComposableLambdaKt.composableLambdaInstance(1794605123, false, DailyQuizLambda11.INSTANCE);

    public static Function3 lambda12 = ComposableLambdaKt.composableLambdaInstance(1206596701, false, DailyQuizLambda12.INSTANCE);

    public static Function3 lambda13 = ComposableLambdaKt.composableLambdaInstance(419044902, false, DailyQuizLambda13.INSTANCE);

    public static Function3 lambda14 = ComposableLambdaKt.composableLambdaInstance(1380594422, false, DailyQuizLambda14.INSTANCE);

    public static Function4 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1464598756, false, DailyQuizLambda2.INSTANCE);

    public static Function4 lambda3 = ComposableLambdaKt.composableLambdaInstance(934081181, false, DailyQuizLambda3.INSTANCE);

    public static Function4 lambda4 = ComposableLambdaKt.composableLambdaInstance(-46165566, false, DailyQuizLambda4.INSTANCE);

    public static Function4 lambda5 = ComposableLambdaKt.composableLambdaInstance(-30503034, false, DailyQuizLambda5.INSTANCE);

    public static Function4 lambda6 = ComposableLambdaKt.composableLambdaInstance(120536287, false, DailyQuizLambda6.INSTANCE);

    public static Function4 lambda7 = ComposableLambdaKt.composableLambdaInstance(1614915076, false, DailyQuizLambda7.INSTANCE);

    public static Function3 lambda8 = ComposableLambdaKt.composableLambdaInstance(-851010688, false, DailyQuizLambda8.INSTANCE);

    public static Function3 lambda9 = ComposableLambdaKt.composableLambdaInstance(1249443651, false, DailyQuizLambda9.INSTANCE);

    /**
     * Returns whatever the static field holds now. The fields are public and not final, so a write
     * elsewhere changes what every caller of this getter receives.
     */
    public final Function4 getLambda1() {
        return lambda1;
    }

    public final Function4 getLambda2() {
        return lambda2;
    }

    /**
     * This is the wrapper that switches between the quiz screens by content type.
     */
    public final Function4 getLambda3() {
        return lambda3;
    }

    public final Function4 getLambda4() {
        return lambda4;
    }

    public final Function4 getLambda5() {
        return lambda5;
    }

    public final Function4 getLambda6() {
        return lambda6;
    }

    /**
     * lambda7 is the 22 dp button image, and getLambda4 returns the 32 dp one.
     */
    public final Function4 getLambda7() {
        return lambda7;
    }

}
