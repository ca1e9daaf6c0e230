package injection;

/**
 * Fills the injectable fields of one class from an {@link InjectionContext}. Subclasses override
 * one of inject, injectMembers, navigate or handle; each default hands on to the next, so the one a
 * subclass overrides is reached whichever name a caller uses.
 */
public abstract class Injector<T> {

    protected final InjectionContext context;

    protected Injector(InjectionContext context) {
        this.context = context;
    }

    public InjectionContext getContext() {
        return context;
    }

    public void inject(T target) {
        injectMembers(target);
    }

    public void injectMembers(T target) {
        navigate(target);
    }

    public void navigate(T target) {
        handle(target);
    }

    public void handle(T target) {
    }
}
