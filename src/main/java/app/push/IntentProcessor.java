package app.push;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Applications can implement this interface to process an incoming intent in the given context.
 */
public interface IntentProcessor {

    /**
     * A suspending call seen from Java. The returned Object may be the suspension marker rather
     * than Unit.
     */
    Object processFromContext(Context context, Intent intent, Continuation<? super Unit> continuation);
}
