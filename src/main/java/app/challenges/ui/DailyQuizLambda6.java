/*
 * Shows the daily quiz countdown inside an animated-visibility block. The generic four-argument
 * invoke unboxes the change flags and forwards them to the typed composable invoke. That invoke
 * null-checks the scope and the DailyQuizProgressContent, opens a trace section while tracing is
 * active, and passes the content to DailyQuizViewKt.showCountdown.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dailyquiz.DailyQuizProgressContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DailyQuizLambda6 extends Lambda<Unit> implements Function4<AnimatedVisibilityScope, DailyQuizProgressContent, Composer, Integer, Unit> {
    /**
     * Stateless singleton that DailyQuizSingletons2 wraps as lambda6.
     */
    public static final DailyQuizLambda6 INSTANCE = new DailyQuizLambda6();

    DailyQuizLambda6() {
        // The arity of 4 covers the scope, the progress content, the composer and the flags.
        super(4);
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, DailyQuizProgressContent dailyQuizProgressContent, Composer composer, Integer num) {
        // A null num fails here during unboxing.
        invoke(animatedVisibilityScope, dailyQuizProgressContent, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibilityWithNullableFade, DailyQuizProgressContent it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibilityWithNullableFade, "$this$AnimatedVisibilityWithNullableFade");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace key equals the key lambda6 is registered with.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(120536287, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-6.<anonymous> (DailyQuizView.kt:225)");
        }
        // Only the progress content is forwarded; the visibility scope does not reach
        // showCountdown.
        DailyQuizViewKt.showCountdown(it, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
