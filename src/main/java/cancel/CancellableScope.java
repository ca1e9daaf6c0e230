/*
 * Keeps one current CancellableManager and lets callers swap in a fresh one, cancelling the one it
 * replaces. Cancelling the scope sets a flag and cancels the current manager. A manager created
 * after that is cancelled right after creation, so anything later registered on it is cancelled at
 * once. The post-creation check and the scope cancel are both handed to the same ImmediateHost.
 */
package cancel;

import concurrent.AtomicValue;

import dispatch.ImmediateHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancellableScope implements Cancellable
{
    private final ImmediateHost launcher;

    /**
     * Starts with a manager made in the constructor, and the first createManager call cancels it.
     */
    private final AtomicValue manager;

    private final AtomicValue cancelled;

    public CancellableScope()
    {
        this.launcher = new ImmediateHost();
        this.manager = new AtomicValue(new CancellableManager());
        this.cancelled = new AtomicValue(Boolean.FALSE);
    }

    // Cancels the previously held manager and replaces it with a fresh one.
    public final CancellableManager createManager()
    {
        CancellableManager cancellableManager = new CancellableManager();
        ((CancellableManager) manager.getAndSet(cancellableManager)).cancel();
        class CancelManagerWhenCancelled extends Lambda implements Function0
        {
            @Override
            public Object invoke()
            {
                runIfCancelled();
                return Unit.INSTANCE;
            }

            public final void runIfCancelled()
            {
                // Covers managers created after the scope was cancelled, which the scope's cancel
                // step never saw.
                if (((Boolean) cancelled.getValue()).booleanValue()) {
                    cancellableManager.cancel();
                }
            }

            CancelManagerWhenCancelled() {
                super(0);
            }
        }
        launcher.run(new CancelManagerWhenCancelled());
        return cancellableManager;
    }

    @Override
    public void cancel()
    {
        class CancelScope extends Lambda implements Function0
        {
            @Override
            public Object invoke()
            {
                runCancelIfFlagged();
                return Unit.INSTANCE;
            }

            public final void runCancelIfFlagged()
            {
                // Only the current manager is cancelled here, because earlier ones were already
                // cancelled when they were replaced.
                if (cancelled.compareAndSet(cancelled.getValue(), Boolean.TRUE)) {
                    ((CancellableManager) manager.getValue()).cancel();
                }
            }

            CancelScope() {
                super(0);
            }
        }
        launcher.run(new CancelScope());
    }

}
