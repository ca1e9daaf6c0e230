package ui.state;

import app.di.definition.DefinitionHandle;
import app.di.definition.DefinitionState;

import app.scope2.SingletonScope;

import app.value.ValueHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

abstract public class StateUpdatesKt {

    /**
     * Runs the block on the module's state, then notifies the factory when the value changed,
     * when items are present, or when the state is dirty and the module is a singleton scope.
     */
    static public final DefinitionHandle updateState(DefinitionHandle definition, Function1 function1) {
        // With a null block, the definition is returned untouched and nothing is notified.
        Intrinsics.checkNotNullParameter(definition, "<this>");
        if (function1 != null) {
            DefinitionState newState = definition.getModule().getState();
            // The value is captured before the block runs, because the block mutates this same
            // state object in place.
            ValueHolder oldValue = newState.getValue();
            function1.invoke(newState);
            // Compared with a null-safe equals: swapping the value for an equal one sends no
            // change notice.
            if (!Intrinsics.areEqual(newState.getValue(), oldValue)) {
                definition.getFactory().notifyModuleChanged(definition.getModule());
            }

            // These checks run independently, so one call may send several notices, always in this
            // order.
            if (!newState.getItems().isEmpty()) {
                definition.getFactory().notifyModuleAdded(definition.getModule());
            }
            if (newState.isDirty() && (definition.getModule() instanceof SingletonScope)) {
                definition.getFactory().notifyScopeCreated((SingletonScope) definition.getModule());
            }
        }
        return definition;
    }
}
