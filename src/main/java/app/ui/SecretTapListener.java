/*
 * Click listener that keeps a running tap count and the time the current run began, and fires a
 * callback when the count reaches the limit.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Invokes the callback after requiredClicks taps within timeWindowMillis of the first tap.
public final class SecretTapListener implements View.OnClickListener {
    private final Function0 onSecretGesture;
    private long lastClickTime;
    private int clickCount;
    private final int requiredClicks = 10;
    private final int timeWindowMillis = 10_000;

    public SecretTapListener(final Function0 secretGestureListener) {
        Intrinsics.checkNotNullParameter(secretGestureListener, "secretGestureListener");
        onSecretGesture = secretGestureListener;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        long currentTime = System.currentTimeMillis();
        // A lastClickTime of 0 means no run has started. It is set only when a run starts, so the
        // window does not slide. Example: taps at 0 s through 9 s give ten taps and fire; a tap at
        // 10.5 s starts a new run with a count of 1.
        if (this.lastClickTime != 0L && currentTime - this.lastClickTime <= (long) timeWindowMillis) {
            ++this.clickCount;
        } else {
            this.lastClickTime = currentTime;
            this.clickCount = 1;
        }

        if (this.clickCount >= requiredClicks) {
            // Only the count is reset, not lastClickTime, so taps still inside the old window
            // count up again from 0.
            this.clickCount = 0;
            this.onSecretGesture.invoke();
        }

    }
}
