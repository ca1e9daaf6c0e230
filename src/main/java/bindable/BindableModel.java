package bindable;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.FieldKey;

/**
 * A view model that layouts bind to: data-binding observable, with per-field observables, a
 * hidden flag and a lifecycle (retain/release while bound, cancel when done). Models implement one
 * method of each family below; each default hands on to the next name, so callers reach it
 * through the first name of the family.
 */
public interface BindableModel extends Observable {

    default Boolean isHidden() {
        return getIsHidden();
    }

    default Boolean getIsHidden() {
        return getHidden();
    }

    default Boolean getHidden() {
        return null;
    }

    default SCRATCHObservable observe(FieldKey key) {
        return observeProperty(key);
    }

    default SCRATCHObservable observeProperty(FieldKey key) {
        return getPropertyObservable(key);
    }

    default SCRATCHObservable getPropertyObservable(FieldKey key) {
        return null;
    }

    default void retain() {
    }

    default void release() {
    }

    default void cancel() {
        dispose();
    }

    default void dispose() {
        destroy();
    }

    default void destroy() {
    }
}
