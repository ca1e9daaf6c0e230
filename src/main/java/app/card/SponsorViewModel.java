/*
 * Holds the sponsor screen's values in a CallbackViewModel delegate keyed by SponsorProperties
 * keys, and serves them through typed getters, per-key observation and data-binding callbacks.
 * SponsorViewModelBuilder writes them: it opens one transaction on a fresh model, stages each
 * setter's value, defaults isHidden and applies the transaction in build(). Callbacks pass through
 * a ScratchObservableBridge over the delegate's observable, and equality, hashing and retain,
 * release and cancel are forwarded to the delegate.
 */
package app.card;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class SponsorViewModel implements SponsorScreen {
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must stay after delegate: initializers run in order, and getObservable() reads delegate,
     * which would otherwise be null and throw during construction.
     */
    private ScratchObservableBridge observableRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.card goes through builder().
     */
    SponsorViewModel() {
    }

    public static SponsorViewModel.SponsorViewModelBuilder builder() {
        return new SponsorViewModel.SponsorViewModelBuilder();
    }

    @Override
    public ImageSource getTeamLogo() {
        // Reads the habsLogo key; the builder fills it through setTeamLogo, so the two names refer
        // to one value.
        return (ImageSource) this.getValue(SponsorProperties.habsLogo);
    }

    /**
     * Untyped lookup behind every typed getter, which each cast the result to the key's value
     * class.
     */
    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Each call asks the delegate to begin a transaction; the builder keeps the one it gets and
     * applies it in build(). Synchronized on this model, like cancel().
     */
    public synchronized Transaction2 getPropertyBag() {
        return delegate.beginTransaction();
    }

    @Override
    public ButtonViewModel getNextButton() {
        return (ButtonViewModel) this.getValue(SponsorProperties.nextButton);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SponsorViewModel)) {
            return false;
        } else {
            SponsorViewModel other = (SponsorViewModel) o;
            // Equality and hashCode() both come from the delegate, so they agree as far as
            // CallbackViewModel's own pair does.
            return this.delegate.equals(other.delegate);
        }
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getValue(SponsorProperties.title);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    // Defaults isHidden to false when it was not set.
    public void setDefaultIsHidden(Transaction2 btn) {
        // Keeps any isHidden value already in the transaction; otherwise reads the default from a
        // one-entry map under the key value through BooleanValueReader.
        if (btn.get(SponsorProperties.isHidden) == null) {
            Map defaults = MapBuilder.create().put("value", false).build();
            btn.put(SponsorProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaults));
        }

    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Not declared on SponsorScreen, so this overrides a method from BindableModel or above; it
     * reads the key build() defaults.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) this.getValue(SponsorProperties.isHidden);
    }

    @Override
    public TextModel getPoweredBy() {
        return (TextModel) this.getValue(SponsorProperties.poweredBy);
    }

    @Override
    public ImageSource getSponsorLogo() {
        return (ImageSource) this.getValue(SponsorProperties.sponsorLogo);
    }

    /**
     * One builder yields one model; the view model and its transaction are created with it and
     * shared by every setter and build().
     */
    public static class SponsorViewModelBuilder {
        private final SponsorViewModel viewModel = new SponsorViewModel();
        /**
         * Follows viewModel because initializers run in order and this one calls getPropertyBag()
         * on it.
         */
        private final Transaction2 propertyBag = viewModel.getPropertyBag();

        SponsorViewModelBuilder() {
        }


        /**
         * The default is put before apply() so it lands in the same transaction; with no isHidden
         * setter here, only setDefaultIsHidden sets it.
         */
        public SponsorViewModel build() {
            this.viewModel.setDefaultIsHidden(this.propertyBag);
            this.propertyBag.apply();
            return this.viewModel;
        }

        /**
         * Stores the value under habsLogo, the key getTeamLogo reads; like the other setters it
         * returns this for chaining.
         */
        public SponsorViewModelBuilder setTeamLogo(ImageSource teamLogo) {
            this.propertyBag.put(SponsorProperties.habsLogo, teamLogo);
            return this;
        }

        public SponsorViewModelBuilder setNextButton(ButtonViewModel nextButton) {
            this.propertyBag.put(SponsorProperties.nextButton, nextButton);
            return this;
        }

        public SponsorViewModelBuilder setPoweredBy(TextModel poweredBy) {
            this.propertyBag.put(SponsorProperties.poweredBy, poweredBy);
            return this;
        }

        public SponsorViewModelBuilder setSponsorLogo(ImageSource sponsorLogo) {
            this.propertyBag.put(SponsorProperties.sponsorLogo, sponsorLogo);
            return this;
        }

        public SponsorViewModelBuilder setTitle(TextModel title) {
            this.propertyBag.put(SponsorProperties.title, title);
            return this;
        }
    }

}
