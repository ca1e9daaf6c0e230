/*
 * Titled-image view model that stores an image, title, subtitle, a logo image and a hidden flag
 * under TitledImageFields keys in a CallbackViewModel. TitledImageBuilder opens a transaction on a
 * new item and stages the four visual values; build then runs applyDefaults, which fills isHidden,
 * and applies the batch. Binding callbacks pass through a ScratchObservableBridge tied to the view
 * model's observable, and equality, hashing and lifecycle calls delegate to the view model.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class TitledImage implements TitledImageSource {
    /**
     * Must stay declared above observers, because field initializers run in text order and the
     * bridge's initializer reads this field through getObservable.
     */
    private final CallbackViewModel viewModel = new CallbackViewModel();
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    TitledImage() {
    }

    public static TitledImageBuilder newBuilder() {
        return new TitledImageBuilder();
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource)getValue(TitledImageFields.image);
    }

    public Object getValue(FieldKey fieldKey) { return viewModel.get(fieldKey); }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(TitledImageFields.title);
    }

    @Override
    public TextModel getSubTitle() {
        return (TextModel)getValue(TitledImageFields.subTitle);
    }

    @Override
    public ImageSource getHabsLogo() {
        return (ImageSource)getValue(TitledImageFields.habsLogo);
    }

    public SCRATCHObservable getObservable() { return viewModel.observable(); }

    @Override
    public final void retain() {
        viewModel.retain();
    }

    public synchronized Transaction2 createValues() { return viewModel.beginTransaction(); }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return viewModel.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() { viewModel.cancel(); }

    /**
     * Identity short-circuits first; otherwise both must be TitledImage with equal view models,
     * matching hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitledImage)) {
            return false;
        }
        TitledImage peer = (TitledImage)other;
        return viewModel.equals(peer.viewModel);
    }

    @Override
    public int hashCode() {
        return viewModel.hashCode();
    }

    /**
     * Runs inside build on the still-pending transaction, so the default is committed with the
     * builder's values by the apply that follows. The builder has no isHidden setter, so this is
     * the only place the builder flow stages the flag.
     */
    public void applyDefaults(Transaction2 values) {
        // isHidden defaults to false when not set
        if (values.get(TitledImageFields.isHidden) == null) {
            // The Boolean comes from BooleanValueReader reading a one-entry map whose "value"
            // entry is false, not from a literal.
            values.put(TitledImageFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
        }
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observers.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Returns the boxed flag; for a built item it holds the value that applyDefaults staged.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean)getValue(TitledImageFields.isHidden);
    }

    /**
     * Creates its target and opens the transaction when constructed; each setter stages one value
     * and returns the builder, and nothing reaches the item until build.
     */
    public static class TitledImageBuilder {
        private final TitledImage target = new TitledImage();
        private final Transaction2 values = target.createValues();

        TitledImageBuilder() {
        }

        public TitledImage build() {
            target.applyDefaults(values);
            values.apply();
            return target;
        }

        public TitledImageBuilder setHabsLogo(ImageSource habsLogo) {
            values.put(TitledImageFields.habsLogo, habsLogo);
            return this;
        }

        public TitledImageBuilder setImage(ImageSource image) {
            values.put(TitledImageFields.image, image);
            return this;
        }

        public TitledImageBuilder setSubTitle(TextModel subTitle) {
            values.put(TitledImageFields.subTitle, subTitle);
            return this;
        }

        public TitledImageBuilder setTitle(TextModel title) {
            values.put(TitledImageFields.title, title);
            return this;
        }
    }
}
