/*
 * Item-content composable over ItemState, registered as lambda9 in DailyQuizSingletons2 under the
 * key it also uses for tracing. The untyped invoke casts and unboxes its arguments, then delegates
 * to the typed composable invoke.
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

final class DailyQuizLambda9 extends Lambda<Unit> implements Function3 {
    /**
     * One stateless object serves every call.
     */
    public static final DailyQuizLambda9 INSTANCE = new DailyQuizLambda9();

    DailyQuizLambda9() {
        super(3);
    }

    @Override
    public Object invoke(Object itemState, Object composer, Object num) {
        // BindingUtil.check sees the raw argument before it is cast to ItemState.
        BindingUtil.check(itemState);
        // The composer argument is cast unchecked, so any other type fails here with a
        // ClassCastException.
        invoke((ItemState) itemState, (Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(ItemState it, Composer $composer, int $changed) {
        // Null items stop here, before any trace section opens.
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1249443651, $changed, -1, "com.dordetro.app.challenges.ComposableSingletons$DailyQuizViewKt.lambda-9.<anonymous> (DailyQuizView.kt:380)");
        }
        // Always throws; this content is not expected to be rendered.
        throw null;
    }
}
