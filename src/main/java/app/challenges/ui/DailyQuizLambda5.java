/*
 * Draws an icon at a fixed height inside an animated-visibility block. The generic invoke unboxes
 * the flags and calls the typed composable invoke. That invoke turns the IconModel into a painter
 * through ImagePainter and shows it with an Image whose height is 52 dp and whose content is
 * scaled by FillHeight. The visibility scope is null-checked but not otherwise used.
 */
package app.challenges.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Dp;

import image.ImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import icon.IconModel;

final class DailyQuizLambda5 extends Lambda<Unit> implements Function4<AnimatedVisibilityScope, IconModel, Composer, Integer, Unit> {
    /**
     * Stateless singleton that DailyQuizSingletons2 wraps as lambda5.
     */
    public static final DailyQuizLambda5 INSTANCE = new DailyQuizLambda5();

    DailyQuizLambda5() {
        super(4);
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, IconModel iconModel, Composer composer, Integer num) {
        // Unboxing fails if num is null.
        invoke(animatedVisibilityScope, iconModel, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope AnimatedVisibilityWithNullableFade, IconModel it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibilityWithNullableFade, "$this$AnimatedVisibilityWithNullableFade");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace key equals the key lambda5 is registered with in DailyQuizSingletons2.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-30503034, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-5.<anonymous> (DailyQuizView.kt:213)");
        }
        // Only the height is fixed. FillHeight scales the image until its height fills 52 dp while
        // keeping its aspect ratio, so a 100 by 50 source is drawn about 104 dp wide. Unlike the
        // button images, the IconModel itself goes to the painter, with no getImage() call. There
        // is no content description.
        ImageKt.Image(ImagePainter.painter(it, $composer, 8), null, SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 52)), null, ContentScale.Companion_2.getFillHeight(), 0.0f, null, $composer, 25016, 104);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
