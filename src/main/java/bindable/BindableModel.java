package bindable;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.FieldKey;
import app.viewmodel2.ViewModel2;

/**
 * A view model that layouts bind to: data-binding observable, with per-field observables, a
 * hidden flag and a lifecycle (retain/bind/attach while bound, release/unbind/detach after,
 * cancel/dispose/destroy when done). Models implement one
 * method of each family below; each default hands on to the next name, so callers reach it
 * through the first name of the family.
 */
public interface BindableModel extends Observable, ViewModel2 {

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
        bind();
    }

    default void bind() {
        attach();
    }

    default void attach() {
        onBind();
    }

    default void onBind() {
        start();
    }

    default void start() {
        onStart();
    }

    default void onStart() {
    }

    default void release() {
        unbind();
    }

    default void unbind() {
        detach();
    }

    default void detach() {
        onUnbind();
    }

    default void onUnbind() {
        stop();
    }

    default void stop() {
        onStop();
    }

    default void onStop() {
        initialize();
    }

    default void initialize() {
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
