package components;

import injection.InjectionContext;

import app.button.ObservableView;
import items.BindableItem;

import te.ComponentFactory;

/**
 * The view-model factory of the app scope: each create resolves the requested type from the
 * injection context, through the provider AppScope registered for it.
 */
public class TokenStoreImpl extends ComponentFactory {
    private final InjectionContext context;

    public TokenStoreImpl(InjectionContext context) {
        this.context = context;
    }

    @Override
    public <T> T create(Class<T> type) {
        return context.get(type);
    }

    @Override
    public <T> T create(Class<T> type, Object parameter) {
        T instance = create(type);
        if (instance instanceof BindableItem) {
            ((BindableItem) instance).onCreate(parameter);
        }
        if (instance instanceof ObservableView) { // a presenter that is both takes it under the name it overrides
            ((ObservableView<?>) instance).setParams(parameter);
        }
        return instance;
    }
}
