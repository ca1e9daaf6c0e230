/*
 * Supplies a stateless QuizState composable body, shared as INSTANCE and wrapped as quizLambda5 in
 * DailyQuizSingletons. The generic invoke passes its Object to BindingUtil.check, then casts it
 * and unboxes the Number for the typed invoke. The typed invoke null-checks the state, and its
 * only other steps are a trace start and end, taken while tracing is active.
 */
package app.challenges.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import util.BindingUtil;

import app.feed2.QuizState;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QuizLambda5 extends Lambda<Unit> implements Function3<Object, Composer, Number, Unit> {
    public static final QuizLambda5 INSTANCE = new QuizLambda5();

    QuizLambda5() {
        super(3);
    }

    @Override
    public Unit invoke(Object quizState, Composer composer, Number num) {
        // The argument is checked, then passed on to the typed body.
        BindingUtil.check(quizState);
        // A null that reaches this cast passes it and is then rejected by checkNotNullParameter in
        // the typed body.
        invoke((QuizState) quizState, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(QuizState it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-4416464, i, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizQuestionViewKt.lambda-5.<anonymous> (DailyQuizQuestionView.kt:363)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
