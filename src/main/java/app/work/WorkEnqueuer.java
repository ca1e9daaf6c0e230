/*
 * Single callback that starts enqueueing work, given an Android Context and a flag.
 */
package app.work;

import android.content.Context;

public interface WorkEnqueuer {
    void beginEnqueueingWork(Context context, boolean flag);
}
