/*
 * Emits fixed-width or fixed-height empty Compose spacers from plain Java, following the Compose
 * runtime calling convention. Each function opens a restart group keyed by its own constant and
 * decides from the changed bits and the composer whether its body can be skipped. On exit it
 * registers a local lambda that calls the same function again with the same size when its scope is
 * recomposed.
 */
package animation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public abstract class Spacers {
	public static final void spacerHorizontal(float width, Composer composer, int changed) {
		Composer restartComposer = composer.startRestartGroup(-1928347205);
		int i = changed;
		// Bits 1 to 3 of the flags describe the size argument. When the caller left them at zero,
		// the composer is asked whether the value differs from the one it stored last time, and
		// the answer is recorded as 4 (changed) or 2 (unchanged). For example, flags 0 with an
		// equal width give i = 2.
		if ((i & 14) == 0) {
			i |= restartComposer.changed(width) ? 4 : 2;
		}
		// Mask 11 keeps bit 0 and the low two bits of the size slot, so only a result of exactly 2
		// (unchanged, nothing forced) allows skipping. Even then it skips only while the composer
		// reports skipping, so with i = 2 and skipping on, the spacer is not re-emitted.
		if ((i & 11) != 2 || !restartComposer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1928347205, i, -1, "com.dralanor.compose.utils.SpacerHorizontal (Components.kt:17)");
			}
			// Emits an empty layout whose only modifier sets the width, starting from the empty
			// Companion modifier and passing no flags down.
			SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, width), restartComposer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			restartComposer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
		// A null scope means the runtime will not restart this group, so no lambda is registered.
		if (endRestartGroup != null) {
			// Re-runs this composable when the scope is recomposed
			class SpacerHorizontalRecompose extends Lambda implements Function2 {
				/**
				 * Captured so the restart call reproduces the original arguments.
				 */
				final float width;
				final int changed;

				SpacerHorizontalRecompose(float width, int changed){
					this.width = width;
					this.changed = changed;
					super(2);
				}

				@Override
				public Object invoke(Object p1, Object p2) {
					invoke((Composer)p1, ((Number)p2).intValue());
					return Unit.INSTANCE;
				}

				/**
				 * Re-enters the outer function with the captured size. OR-ing 1 into the original
				 * flags before updateChangedFlags marks the call as a forced restart, so it is not
				 * skipped on the stored flags alone.
				 */
				public final void invoke(Composer composer, int i) {
					spacerHorizontal(width,composer,RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				}
			}
			endRestartGroup.updateScope(new SpacerHorizontalRecompose(width, changed));
		}
	}

	/**
	 * Same protocol as spacerHorizontal under its own group key, applying the size as a height
	 * instead of a width.
	 */
	public static final void spacerVertical(float height, Composer composer, int i) {
		Composer restartComposer = composer.startRestartGroup(-179915379);

		int dirty = i;
		if ((dirty & 14) == 0) {
			dirty |= restartComposer.changed(height) ? 4 : 2;
		}
		if ((dirty & 11) != 2 || !restartComposer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-179915379, dirty, -1, "com.dralanor.compose.utils.SpacerVertical (Components.kt:12)");
			}
			SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, height), restartComposer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			restartComposer.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
		if (endRestartGroup != null) {
			// Re-runs this composable when the scope is recomposed
			class SpacerVerticalRecompose extends Lambda implements Function2 {
				final float height;
				final int changed;

				SpacerVerticalRecompose(float height, int changed) {
					this.height = height;
					this.changed = changed;
					super(2);
				}

				@Override
				public Object invoke(Object p1, Object p2) {
					invoke((Composer)p1,((Number)p2).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(Composer composer, int i) {
					spacerVertical(height, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				}

			}

			// The lambda captures the caller's flags i rather than the locally updated dirty
			// value, just as the horizontal variant passes its incoming flags.
			endRestartGroup.updateScope(new SpacerVerticalRecompose(height, i));
		}
	}
}
