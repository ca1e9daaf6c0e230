/*
 * Collects cancellable entries and cancels them all once the manager itself is cancelled. Entries
 * come in through register or registerBlock. cancel sets a shared flag and drains the list. An
 * entry registered after that point is drained and cancelled during its own registration. Each
 * drain removes a snapshot of the list before running any cancel, so entries leave the list before
 * they are cancelled.
 */
package cancel;

import concurrent.AtomicValue;
import concurrent.CancellableList;

import dispatch.ImmediateHost;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancellableManager implements Cancellable
{
    private final ImmediateHost launcher;

    private final CancellableList cancellables;

    /**
     * Starts false. Once it is true, every later register call triggers another drain.
     */
    private final AtomicValue cancelled;

    public CancellableManager()
    {
        this.launcher = new ImmediateHost();
        this.cancellables = new CancellableList();
        this.cancelled = new AtomicValue(Boolean.FALSE);
    }

    private final void cancelAll()
    {
        class CancelAll extends Lambda implements Function0
        {
            @Override
            public Object invoke()
            {
                runCancelAll();
                return Unit.INSTANCE;
            }

            public final void runCancelAll()
            {
                // Takes a snapshot and removes those entries first, so entries added while this
                // runs stay in the list for the next drain.
                List<Cancellable> list = cancellables.getValue();
                cancellables.removeAll(list);
                Iterator iterator = ((Iterable) list).iterator();
                while (iterator.hasNext()) {
                    Cancellable cancellable = (Cancellable) iterator.next();
                    cancellable.cancel();
                }
            }

            CancelAll() {
                super(0);
            }
        }
        launcher.run(new CancelAll());
    }

    public final Cancellable register(Cancellable cancellable)
    {
        Intrinsics.checkNotNullParameter(cancellable, "cancellable");
        cancellables.add(cancellable);
        // Registering on an already cancelled manager cancels right away.
        if (((Boolean) cancelled.getValue()).booleanValue()) {
            cancelAll();
        }
        // Returns the argument unchanged, so a caller can register it and keep the reference in
        // one expression.
        return cancellable;
    }

    public final void registerBlock(Function0 cancellableBlock)
    {
        Intrinsics.checkNotNullParameter(cancellableBlock, "cancellableBlock");
        // The wrapped block runs only when this wrapper is cancelled by a drain.
        register(new Cancellable() {
            @Override
            public void cancel()
            {
                cancellableBlock.invoke();
            }
        });
    }

    @Override
    public void cancel()
    {
        // When the flag update succeeds, every entry currently in the list is drained and
        // cancelled.
        if (cancelled.compareAndSet(cancelled.getValue(), Boolean.TRUE)) {
            cancelAll();
        }
    }

}
