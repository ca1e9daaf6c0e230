/*
 * Creates a ProfileLoader on each create() call and has the injection context inject its members
 * before returning it as an ObservableAction.
 */
package tasks;

import injection.InjectionContext;

import app.profile.ProfileLoader;

public class ActionProvider {
    private final InjectionContext registry;

    ActionProvider(InjectionContext registry) {
        this.registry = registry;
    }

    private ObservableAction register(ObservableAction value) {
        registry.injectMembers(value);
        return value;
    }

    public ObservableAction create() {
        return register(new ProfileLoader());
    }
}
