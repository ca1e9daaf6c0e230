/*
 * Item-content composable for ItemState, wrapped as lambda13 in DailyQuizSingletons2 under the key
 * it also traces with. The untyped invoke casts its arguments and forwards them to the typed
 * composable invoke.
 */
package app.challenges.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import util.BindingUtil;

import item.ItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DailyQuizLambda13 extends Lambda<Unit> implements Function3 {
    /**
     * Stateless singleton, so every caller shares this object.
     */
    public static final DailyQuizLambda13 INSTANCE = new DailyQuizLambda13();

    DailyQuizLambda13() {
        super(3);
    }

    @Override
    public Object invoke(Object itemState, Object composer, Object num) {
        // BindingUtil.check is called on the item while it is still typed as Object.
        BindingUtil.check(itemState);
        // A null or non-numeric flags argument fails here on unboxing.
        invoke((ItemState) itemState, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ItemState it, Composer $composer, int $changed) {
        // Null items stop here, before the trace section is opened.
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(419044902, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-13.<anonymous> (DailyQuizView.kt:412)");
        }
        // Always throws; this content is not expected to be rendered.
        throw null;
    }
}
