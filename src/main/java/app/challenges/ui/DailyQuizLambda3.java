/*
 * Chooses which daily quiz screen AnimatedContent shows for the current ContentState. The typed
 * invoke tests the state against four concrete types in turn and calls the matching screen
 * composable: the categories view, the question view, the correct-answer view or the wrong-answer
 * view. Each call sits in its own replaceable group. A state of any other type draws nothing. The
 * generic four-argument invoke only unboxes the flags and forwards.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import dailyquiz.CorrectAnswerContent;
import dailyquiz.ContentState;
import dailyquiz.DailyQuizViewModel;
import dailyquiz.DailyQuizViewModel3;
import dailyquiz.WrongAnswerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DailyQuizLambda3 extends Lambda<Unit> implements Function4<AnimatedContentScope, ContentState, Composer, Integer, Unit> {
    /**
     * Stateless singleton, wrapped as lambda3 in DailyQuizSingletons2.
     */
    public static final DailyQuizLambda3 INSTANCE = new DailyQuizLambda3();

    DailyQuizLambda3() {
        super(4);
    }

    @Override
    public Unit invoke(AnimatedContentScope animatedContentScope, ContentState contentState, Composer composer, Integer num) {
        // Unboxing fails with a NullPointerException if num is null.
        invoke(animatedContentScope, contentState, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedContentScope $this$AnimatedContent, ContentState content, Composer $composer, int $changed) {
        // The AnimatedContent scope is checked for null but is not passed to any screen.
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(content, "content");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(934081181, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-3.<anonymous> (DailyQuizView.kt:153)");
        }
        // The checks run in order and the first match wins. If one of these types extended
        // another, the earlier branch would take it.
        if (content instanceof DailyQuizViewModel3) {
            // Each branch opens a group with its own key. When the content switches type, the
            // composer therefore treats the previous screen's slots as removed instead of reusing
            // them for the new screen.
            $composer.startReplaceableGroup(-697470372);
            DailyQuizCategoriesViewKt.DailyQuizCategoriesView((DailyQuizViewModel3) content, $composer, 8);
            $composer.endReplaceableGroup();
        } else if (content instanceof DailyQuizViewModel) {
            $composer.startReplaceableGroup(-697470287);
            QuizQuestionViewKt.showQuizQuestionView((DailyQuizViewModel) content, $composer, 8);
            $composer.endReplaceableGroup();
        } else if (content instanceof CorrectAnswerContent) {
            $composer.startReplaceableGroup(-697470199);
            DailyQuizCorrectAnswerViewKt.DailyQuizCorrectAnswerView((CorrectAnswerContent) content, $composer, 8);
            $composer.endReplaceableGroup();
        } else if (content instanceof WrongAnswerContent) {
            $composer.startReplaceableGroup(-697470108);
            WrongAnswerViewKt.showWrongAnswerView((WrongAnswerContent) content, $composer, 8);
            $composer.endReplaceableGroup();
        } else {
            // The empty group keeps the group structure the same shape as the other branches when
            // the state is unrecognised.
            $composer.startReplaceableGroup(-697470065);
            $composer.endReplaceableGroup();
        }
        // The trace section is closed only after whichever branch ran has ended its group.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
