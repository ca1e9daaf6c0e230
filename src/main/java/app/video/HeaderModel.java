/*
 * Holds the video list header's fields (promo label, two logos, back button, hidden flag) in a
 * CallbackViewModel keyed by the HeaderProperties keys. Builder opens one transaction on a fresh
 * model, and each setter stages a value in it. build() adds the isHidden default and then applies
 * the whole transaction. Getters read and cast stored values, and the VideoItemModel accessors are
 * answered from the same header fields. Equality, hashing, lifecycle and callback registration
 * defer to the store.
 */
package app.video;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import app.indicator.ButtonViewModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class HeaderModel implements VideoItemModel
{
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Must stay declared after store: field initializers run in textual order, and getObservable()
     * reads store, which would still be null if this line came first.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());
    HeaderModel()
    {
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public Object get(FieldKey key)
    {
        return store.get(key);
    }

    public SCRATCHObservable getObservable()
    {
        return store.observable();
    }

    public TextModel getPromoLabel()
    {
        return (TextModel) get(HeaderProperties.promoLabel);
    }

    @Override
    public final void retain()
    {
        store.retain();
    }

    /**
     * Returns a new store transaction; Builder opens one in its constructor and commits it with
     * apply() in build().
     */
    public synchronized Transaction2 edit()
    {
        return store.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key)
    {
        return store.observe(key);
    }

    @Override
    public synchronized void cancel()
    {
        store.cancel();
    }

    /**
     * Equality is decided entirely by the two stores, and hashCode uses the same store, so the
     * pair agree as far as the store's own equals and hashCode do.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof HeaderModel))
            return false;
        HeaderModel other = (HeaderModel) o;
        return (store.equals(other.store));
    }

    public ButtonViewModel getBackButton()
    {
        return (ButtonViewModel) get(HeaderProperties.backButton);
    }

    @Override
    public int hashCode()
    {
        return store.hashCode();
    }

    /**
     * Called by Builder.build on the pending transaction; a value already staged through
     * setIsHidden is kept, even false, and only a null or absent one is filled.
     */
    public void applyDefaults(Transaction2 editor)
    {
        // isHidden defaults to false when the builder did not set it
        if (editor.get(HeaderProperties.isHidden) == null)
            editor.put(HeaderProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class,
                    MapBuilder.create().put("value", false).build()));
    }

    @Override
    public final void release()
    {
        store.release();
    }

    public ImageSource getHabsTvLogo()
    {
        return (ImageSource) get(HeaderProperties.habsTvLogo);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden()
    {
        return (Boolean) get(HeaderProperties.isHidden);
    }

    public ImageSource getSponsorLogo()
    {
        return (ImageSource) get(HeaderProperties.sponsorLogo);
    }

    /**
     * These four VideoItemModel accessors map onto header fields: channel logo is the sponsor
     * logo, channel name the promo label, tags the back button, and play image the habsTvLogo.
     */
    @Override
    public ImageSource getChannelLogo()
    {
        return getSponsorLogo();
    }

    @Override
    public TextModel getChannelName()
    {
        return getPromoLabel();
    }

    @Override
    public ButtonViewModel getTags()
    {
        return getBackButton();
    }

    @Override
    public ImageSource getPlayImage()
    {
        return getHabsTvLogo();
    }

    public static class Builder
    {
        private final HeaderModel model;
        private final Transaction2 transaction;
        Builder()
        {
            model = new HeaderModel();
            transaction = model.edit();
        }

        public Builder setBackButton(ButtonViewModel backButton)
        {
            transaction.put(HeaderProperties.backButton, backButton);
            return this;
        }

        public HeaderModel build()
        {
            // The default is staged into the same transaction before apply(), so the builder's
            // values and the default are committed together.
            model.applyDefaults(transaction);
            transaction.apply();
            return model;
        }

        public Builder setHabsTvLogo(ImageSource habsTvLogo)
        {
            transaction.put(HeaderProperties.habsTvLogo, habsTvLogo);
            return this;
        }

        public Builder setIsHidden(Boolean isHidden)
        {
            transaction.put(HeaderProperties.isHidden, isHidden);
            return this;
        }

        public Builder setPromoLabel(TextModel promoLabel)
        {
            transaction.put(HeaderProperties.promoLabel, promoLabel);
            return this;
        }

        public Builder setSponsorLogo(ImageSource sponsorLogo)
        {
            transaction.put(HeaderProperties.sponsorLogo, sponsorLogo);
            return this;
        }
    }
}
