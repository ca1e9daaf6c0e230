/*
 * Renders the daily quiz footer inside an animated-visibility block. The generic four-argument
 * invoke unboxes the change flags and calls the typed composable invoke. That invoke checks both
 * the scope and the QuizContent, brackets a trace section while tracing is active, and hands the
 * content to DailyQuizViewKt.Footer.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dailyquiz.QuizContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DailyQuizLambda2 extends Lambda<Unit> implements Function4<AnimatedVisibilityScope, QuizContent, Composer, Integer, Unit> {
    /**
     * Stateless singleton that DailyQuizSingletons2 wraps as lambda2.
     */
    public static final DailyQuizLambda2 INSTANCE = new DailyQuizLambda2();

    DailyQuizLambda2() {
        // The arity of 4 matches the Function4 parameters: the scope, the content, the composer
        // and the flags.
        super(4);
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, QuizContent quizContent, Composer composer, Integer num) {
        // A null num fails here during unboxing.
        invoke(animatedVisibilityScope, quizContent, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibilityWithNullableFade, QuizContent it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibilityWithNullableFade, "$this$AnimatedVisibilityWithNullableFade");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace key equals the key lambda2 is registered with, which ties trace events to this
        // content block.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1464598756, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-2.<anonymous> (DailyQuizView.kt:132)");
        }
        // Only the content is passed to Footer; the visibility scope is checked above but not
        // used.
        DailyQuizViewKt.Footer(it, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
