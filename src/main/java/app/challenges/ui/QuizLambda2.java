/*
 * Provides a stateless composable body, shared as one INSTANCE, that shows the error view for a
 * given ErrorStateValue inside an AnimatedVisibilityScope. The generic invoke unboxes the Number
 * to int and delegates to the typed invoke. That invoke null-checks the receiver and the value,
 * then passes the value to showError between trace start and end events.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import errorstate.ErrorStateValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QuizLambda2 extends Lambda<Unit> implements Function4<AnimatedVisibilityScope, ErrorStateValue, Composer, Number, Unit> {
    public static final QuizLambda2 INSTANCE = new QuizLambda2();

    QuizLambda2() {
        // Arity 4 matches the four parameters of Function4.
        super(4);
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, ErrorStateValue errorStateValue, Composer composer, Number num) {
        invoke(animatedVisibilityScope, errorStateValue, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibilityWithNullableFade, ErrorStateValue it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(AnimatedVisibilityWithNullableFade, "$this$AnimatedVisibilityWithNullableFade");
        Intrinsics.checkNotNullParameter(it, "it");
        // Tracing happens only while a trace is active. The key equals the one DailyQuizSingletons
        // uses when it wraps this lambda as quizLambda2.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1795519359, i, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizQuestionViewKt.lambda-2.<anonymous> (DailyQuizQuestionView.kt:112)");
        }
        DailyQuizQuestionViewKt.showError(it, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
