/*
 * Stages icon, title, subtitle and action in one Transaction2 opened on the store of a private
 * State, and build applies it and returns that State. The State's getters read back from the same
 * CallbackViewModel by the shared field keys, and it forwards observe, retain, release, cancel and
 * data-binding callbacks to the store and its bridge. Set values before calling build.
 */
package buttons;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

/**
 * Builds an ObservableButtonState whose values live in a CallbackViewModel, so bindings observe them.
 */
public final class ObservableButtonStateBuilder {

    /**
     * Each key names its field, getter, setter and value type; the with methods write and the
     * State getters read through these same static instances.
     */
    static final NamedFieldKey<ImageSource> icon = new NamedFieldKey<>("icon", "getIcon", "setIcon", ImageSource.class);
    static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);
    static final NamedFieldKey<TextModel> subtitle = new NamedFieldKey<>("subtitle", "getSubtitle", "setSubtitle", TextModel.class);
    static final NamedFieldKey<Action> action = new NamedFieldKey<>("action", "getAction", "setAction", Action.class);

    private final State state = new State();
    /**
     * Field initializers run in declaration order, so state and its store exist before the
     * transaction opens; if this line came first, it would hit a null state.
     */
    private final Transaction2 values = state.store.beginTransaction();

    private ObservableButtonStateBuilder() {
    }

    public static ObservableButtonStateBuilder newBuilder() {
        return new ObservableButtonStateBuilder();
    }

    public ObservableButtonStateBuilder withImage(ImageSource image) {
        values.put(icon, image);
        return this;
    }

    public ObservableButtonStateBuilder withTitle(TextModel text) {
        values.put(title, text);
        return this;
    }

    public ObservableButtonStateBuilder withSubtitle(TextModel text) {
        values.put(subtitle, text);
        return this;
    }

    public ObservableButtonStateBuilder withAction(Action tap) {
        values.put(action, tap);
        return this;
    }

    /**
     * Every call applies the same transaction and returns the same State instance rather than a
     * fresh one.
     */
    public ObservableButtonState build() {
        values.apply();
        return state;
    }

    private static final class State implements ObservableButtonState {
        private final CallbackViewModel store = new CallbackViewModel();
        /**
         * Takes this State and the store's observable; store is already set here because it is
         * declared first.
         */
        private final ScratchObservableBridge callbacks = new ScratchObservableBridge(this, store.observable());

        @Override
        public ImageSource getIcon() {
            return (ImageSource) store.get(icon);
        }

        @Override
        public TextModel getTitle() {
            return (TextModel) store.get(title);
        }

        @Override
        public TextModel getSubtitle() {
            return (TextModel) store.get(subtitle);
        }

        @Override
        public Action getAction() {
            return (Action) store.get(action);
        }

        /**
         * Overriding the first name of each family bypasses BindableModel's chained defaults, so
         * observe, retain, release and cancel go straight to the store.
         */
        @Override
        public SCRATCHObservable observe(FieldKey key) {
            return store.observe(key);
        }

        @Override
        public void retain() {
            store.retain();
        }

        @Override
        public void release() {
            store.release();
        }

        @Override
        public void cancel() {
            store.cancel();
        }

        @Override
        public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.addOnPropertyChangedCallback(callback);
        }

        @Override
        public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.removeOnPropertyChangedCallback(callback);
        }
    }
}
