/*
 * Draws a button's image as a fixed square inside a button's box scope. The generic invoke unboxes
 * the flags and forwards them to the typed composable invoke. That invoke gets a painter from
 * ImagePainter for the ButtonModel's getImage() value and places it in an Image sized 32 dp on
 * each side. The box scope is null-checked but not used for alignment.
 */
package app.challenges.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import image.ImagePainter;

import button.ButtonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DailyQuizLambda4 extends Lambda<Unit> implements Function4<BoxScope, ButtonModel, Composer, Integer, Unit> {
    /**
     * Stateless singleton that DailyQuizSingletons2 wraps as lambda4.
     */
    public static final DailyQuizLambda4 INSTANCE = new DailyQuizLambda4();

    DailyQuizLambda4() {
        super(4);
    }

    @Override
    public Unit invoke(BoxScope boxScope, ButtonModel buttonModel, Composer composer, Integer num) {
        // A null num fails here on unboxing.
        invoke(boxScope, buttonModel, composer, num.intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(BoxScope $this$VMDButton, ButtonModel it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$VMDButton, "$this$VMDButton");
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace key equals the key lambda4 is registered with.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-46165566, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-4.<anonymous> (DailyQuizView.kt:202)");
        }
        // The content description is null, so the image carries no accessibility label. Size sets
        // both width and height to 32 dp; the other Image parameters keep their defaults.
        ImageKt.Image(ImagePainter.painter(it.getImage(), $composer, 8), null, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl((float) 32)), null, null, 0.0f, null, $composer, 440, 120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
