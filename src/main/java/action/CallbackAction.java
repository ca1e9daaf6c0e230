package action;

import ref.WeakRef;

/**
 * An {@link Action} bound weakly to a target: when it runs and the target is still reachable, the
 * target is handed to the subclass. Subclasses override one of the handler methods below; each
 * default hands on to the next one, so whichever one a subclass overrides is reached.
 */
public abstract class CallbackAction<T> implements Action {

    private final WeakRef<T> targetRef;

    protected CallbackAction(T target) {
        this.targetRef = new WeakRef<>(target);
    }

    @Override
    public void run() {
        T target = targetRef.get();
        if (target != null) {
            handleAction(target);
        }
    }

    protected void handleAction(T target) {
        execute(target);
    }

    protected void execute(T target) {
        perform(target);
    }

    protected void perform(T target) {
        invoke(target);
    }

    protected void invoke(T target) {
        onAction(target);
    }

    protected void onAction(T target) {
        onCallback(target);
    }

    protected void onCallback(T target) {
        run(target);
    }

    protected void run(T target) {
        apply(target);
    }

    protected void apply(T target) {
        call(target);
    }

    protected void call(T target) {
        runWith(target);
    }

    protected void runWith(T target) {
        onTap(target);
    }

    protected void onTap(T target) {
        runAction(target);
    }

    protected void runAction(T target) {
        onPresenter(target);
    }

    protected void onPresenter(T target) {
        onInvoke(target);
    }

    protected void onInvoke(T target) {
        dispatch(target);
    }

    protected void dispatch(T target) {
        onClick(target);
    }

    protected void onClick(T target) {
    }
}
