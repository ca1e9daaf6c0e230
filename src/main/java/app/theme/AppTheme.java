/*
 * Wraps content in the app theme: it provides a new Dimensions through DimensionsLocal and renders
 * the content inside a default MaterialTheme. render follows the Compose restart-group protocol,
 * using the changed bitmask to skip work when content is unchanged and the composer allows
 * skipping. It also registers itself to run again with the same content when its scope is
 * invalidated.
 */
package app.theme;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppTheme {
    /**
     * changed carries the caller's per-argument state bits. Passing 0 means nothing is known about
     * content.
     */
    public static final void render(final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        // The restart group opened here is closed by endRestartGroup on every path, including the
        // skip path.
        Composer restartComposer = composer.startRestartGroup(1575343119);
        // Mask 14 holds content's state bits, and zero means unknown, so the composer compares the
        // instance: 4 marks it changed, 2 marks it the same. For example, changed 0 with the same
        // instance gives dirty 2.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 keeps the force bit and content's low state bits. A result of 2 means content is
        // the same and nothing is forced, so the body is skipped when skipping is allowed.
        if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1575343119, dirty, -1, "com.dordetro.app.compose.theme.HabsTheme (HabsTheme.kt:10)");
            }
            // A new Dimensions is created each time this body runs, and everything composed inside
            // reads it through DimensionsLocal.
            final Dimensions dimensions = new Dimensions();
            CompositionLocalKt.CompositionLocalProvider(DimensionsLocal.getDimensionsLocal().provides(dimensions), (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1302837071, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer innerComposer, Integer num) {
                    invoke(innerComposer, num.intValue());
                    return Unit.INSTANCE;
                }

                @Composable
                public final void invoke(Composer innerComposer, int innerChanged) {
                    // Same skip rule as the outer body, applied to the lambda's own changed flags.
                    if ((innerChanged & 11) != 2 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1302837071, innerChanged, -1, "com.dordetro.app.compose.theme.HabsTheme.<anonymous> (HabsTheme.kt:16)");
                        }
                        // Nulls with default mask 7 leave colours, typography and shapes at
                        // MaterialTheme's defaults, and only content is supplied.
                        MaterialThemeKt.MaterialTheme(null, null, null, content, innerComposer, 0, 7);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    innerComposer.skipToGroupEnd();
                }
            }), restartComposer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart, so no lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer innerComposer, Integer num) {
                    invoke(innerComposer, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // changed | 1 sets the force bit, so the restarted call runs its body instead
                    // of skipping.
                    AppTheme.render(content, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }
}
