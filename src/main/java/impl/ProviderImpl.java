package impl;

import injection.InjectionContext;
import injection.Provider;

/**
 * Provider bound in the app scope: gives back the injection context it was handed.
 */
public class ProviderImpl implements Provider<InjectionContext> {
    private InjectionContext context;

    @Override
    public InjectionContext get() {
        return context;
    }

    @Override
    public void setContext(InjectionContext context) {
        this.context = context;
    }
}
