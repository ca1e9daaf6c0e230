/*
 * Provides a stateless composable body, shared as one INSTANCE, that shows the loading view inside
 * an AnimatedVisibilityScope for a given ContentMarker. The generic four-argument invoke unboxes
 * its Number to int and delegates to the typed invoke. That invoke null-checks both arguments,
 * then calls showLoading between trace start and end events, which are emitted only while a trace
 * is in progress.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.model.ContentMarker;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QuizLambda1 extends Lambda<Unit> implements Function4<AnimatedVisibilityScope, ContentMarker, Composer, Number, Unit> {
    public static final QuizLambda1 INSTANCE = new QuizLambda1();

    QuizLambda1() {
        // Arity 4 matches the four parameters of Function4.
        super(4);
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, ContentMarker contentMarker, Composer composer, Number num) {
        invoke(animatedVisibilityScope, contentMarker, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibilityWithNullableFade, ContentMarker it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(AnimatedVisibilityWithNullableFade, "$this$AnimatedVisibilityWithNullableFade");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace key equals the one DailyQuizSingletons passes when it wraps this lambda, so
        // trace events and the wrapper share one identity.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1281266025, i, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizQuestionViewKt.lambda-1.<anonymous> (DailyQuizQuestionView.kt:94)");
        }
        DailyQuizQuestionViewKt.showLoading(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
