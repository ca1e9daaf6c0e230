package scheduling;

import ref.WeakRef;

/**
 * A timer task that holds its target weakly: when it fires, onReferent runs with the target if it
 * is still alive, and nothing happens once it has been collected.
 */
public abstract class WeakTask<T> implements TimerTask {
    private final WeakRef<T> referent;

    public WeakTask(T referent) {
        this.referent = new WeakRef<>(referent);
    }

    @Override
    public void execute() {
        T target = referent.get();
        if (target != null) {
            onReferent(target);
        }
    }

    protected abstract void onReferent(T referent);
}
