/*
 * Host wired to an ImmediateDispatcher, whose isEnabled answer is fixed to true at construction.
 */
package dispatch;

public final class ImmediateHost extends DispatchBase {
    private final boolean enabled;

    public ImmediateHost() {
        super(new ImmediateDispatcher());
        this.enabled = true;
    }

    @Override
    protected boolean isEnabled() {
        return enabled;
    }
}
