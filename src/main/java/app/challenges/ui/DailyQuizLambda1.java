/*
 * Renders the daily quiz header inside an animated-visibility block. The generic four-argument
 * invoke unboxes the change flags and forwards them to the typed composable invoke. That invoke
 * checks its arguments, opens a trace section only while tracing is active, and calls
 * DailyQuizViewKt.Header with the content.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dailyquiz.DailyQuizContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DailyQuizLambda1 extends Lambda<Unit> implements Function4<AnimatedVisibilityScope, DailyQuizContent, Composer, Integer, Unit> {
    /**
     * A single shared instance is enough because the lambda keeps no state, and
     * DailyQuizSingletons2 wraps this one object.
     */
    public static final DailyQuizLambda1 INSTANCE = new DailyQuizLambda1();

    DailyQuizLambda1() {
        // The arity of 4 matches Function4: the scope, the content, the composer and the change
        // flags.
        super(4);
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, DailyQuizContent dailyQuizContent, Composer composer, Integer num) {
        // Unboxing fails with a NullPointerException if num is null.
        invoke(animatedVisibilityScope, dailyQuizContent, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibilityWithNullableFade, DailyQuizContent it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibilityWithNullableFade, "$this$AnimatedVisibilityWithNullableFade");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace key equals the key that lambda1 is registered with in DailyQuizSingletons2.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1467274089, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-1.<anonymous> (DailyQuizView.kt:116)");
        }
        // The animated-visibility receiver is null-checked but never used; only the content
        // reaches Header.
        DailyQuizViewKt.Header(it, $composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
