/*
 * Holds the cards screen's values in a CallbackViewModel delegate keyed by CardsProperties keys,
 * and serves them through typed getters, per-key observation and data-binding callbacks. The
 * builder writes the values: it opens a transaction on a fresh model, stages puts, fills a default
 * for isHidden and applies the transaction in build(). Data-binding callbacks go through a
 * ScratchObservableBridge built over the delegate's observable. Equality, hashing and retain,
 * release and cancel are all forwarded to the delegate.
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

public class CardsViewModel implements CardsScreen {
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must stay declared after delegate: field initializers run in textual order, and
     * getObservable() dereferences delegate, which would still be null here otherwise and throw
     * NullPointerException during construction.
     */
    private ScratchObservableBridge observableRegistry = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside app.card creates instances through builder().
     */
    CardsViewModel() {
    }

    public static CardsViewModel.CardsViewModelBuilder builder() {
        return new CardsViewModel.CardsViewModelBuilder();
    }

    @Override
    public ImageSource getFirstCard() {
        // The cast holds because the builder only puts an ImageSource under firstCard; a value of
        // another type put through getPropertyBag() would throw ClassCastException here.
        return (ImageSource) this.getValue(CardsProperties.firstCard);
    }

    /**
     * Untyped lookup shared by every typed getter below, each of which casts the result to its
     * key's value class.
     */
    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public ImageSource getSecondCard() {
        return (ImageSource) this.getValue(CardsProperties.secondCard);
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Each call asks the delegate to begin a transaction; the builder puts into the one it gets
     * and calls apply() on it in build(). Synchronized on this model, as cancel() is.
     */
    public synchronized Transaction2 getPropertyBag() {
        return delegate.beginTransaction();
    }

    @Override
    public ButtonViewModel getNextButton() {
        return (ButtonViewModel) this.getValue(CardsProperties.nextButton);
    }

    @Override
    public ImageSource getFourthCard() {
        return (ImageSource) this.getValue(CardsProperties.fourthCard);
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
    public TextModel getSubTitle() {
        return (TextModel) this.getValue(CardsProperties.subTitle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CardsViewModel)) {
            return false;
        } else {
            CardsViewModel other = (CardsViewModel) o;
            // Two models are equal when their delegates are equal, and hashCode() uses the same
            // delegate, so the pair stays consistent as far as CallbackViewModel's own equals and
            // hashCode are.
            return this.delegate.equals(other.delegate);
        }
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getValue(CardsProperties.title);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    // Defaults isHidden to false when it was not set.
    public void setDefaultIsHidden(Transaction2 btn) {
        // Only fills the value when the transaction holds none for isHidden, so a value already
        // put into btn is kept; the default is read out of a one-entry map under the key value
        // through BooleanValueReader.
        if (btn.get(CardsProperties.isHidden) == null) {
            Map defaults = MapBuilder.create().put("value", false).build();
            btn.put(CardsProperties.isHidden, (new BooleanValueReader()).readBoolean(Boolean.class, defaults));
        }

    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public ImageSource getThirdCard() {
        return (ImageSource) this.getValue(CardsProperties.thirdCard);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Not declared on CardsScreen, so this overrides a method from BindableModel or above; it
     * reads the key that build() defaults.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) this.getValue(CardsProperties.isHidden);
    }


    /**
     * One builder yields one model: the view model and its transaction are created with the
     * builder and shared by every setter and by build().
     */
    public static class CardsViewModelBuilder {
        private final CardsViewModel viewModel = new CardsViewModel();
        /**
         * Initialized after viewModel, since initializers run in order and this one calls into it.
         */
        private final Transaction2 propertyBag = viewModel.getPropertyBag();

        CardsViewModelBuilder() {
        }


        /**
         * The default is put before apply() so it is part of the same transaction; this builder
         * has no isHidden setter, so here isHidden is set only by setDefaultIsHidden.
         */
        public CardsViewModel build() {
            this.viewModel.setDefaultIsHidden(this.propertyBag);
            this.propertyBag.apply();
            return this.viewModel;
        }

        /**
         * Setters return this for chaining; each only puts one value into the builder's
         * transaction, which build() applies.
         */
        public CardsViewModelBuilder setFirstCard(ImageSource firstCard) {
            this.propertyBag.put(CardsProperties.firstCard, firstCard);
            return this;
        }

        public CardsViewModelBuilder setFourthCard(ImageSource fourthCard) {
            this.propertyBag.put(CardsProperties.fourthCard, fourthCard);
            return this;
        }

        public CardsViewModelBuilder setNextButton(ButtonViewModel nextButton) {
            this.propertyBag.put(CardsProperties.nextButton, nextButton);
            return this;
        }

        public CardsViewModelBuilder setSecondCard(ImageSource secondCard) {
            this.propertyBag.put(CardsProperties.secondCard, secondCard);
            return this;
        }

        public CardsViewModelBuilder setSubTitle(TextModel subTitle) {
            this.propertyBag.put(CardsProperties.subTitle, subTitle);
            return this;
        }

        public CardsViewModelBuilder setThirdCard(ImageSource thirdCard) {
            this.propertyBag.put(CardsProperties.thirdCard, thirdCard);
            return this;
        }

        public CardsViewModelBuilder setTitle(TextModel title) {
            this.propertyBag.put(CardsProperties.title, title);
            return this;
        }
    }
}
