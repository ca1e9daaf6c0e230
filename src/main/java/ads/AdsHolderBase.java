/*
 * Base for the ads item: a CallbackViewModel holds the phone ad, tablet ad, title and hidden flag
 * under AdsProperties keys. Each setter writes straight to the state through setValue and each
 * getter reads back through getValue with a cast, with no transaction. Data-binding callbacks are
 * routed through a ScratchObservableBridge over the state's observable, and equality, hash,
 * retain, release and cancel delegate to the state.
 */
package ads;

import androidx.databinding.Observable;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class AdsHolderBase implements AdsHolder {
    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * The bridge is built after state is initialized; newObservable is public and overridable, so
     * a subclass override would run here before that subclass's own fields are set.
     */
    AdsHolderBase() {
        callbacks = new ScratchObservableBridge(this, newObservable());
    }

    /**
     * Writes to the state at once; AdsViewModel calls this in its constructor, so a new item
     * starts with false instead of no value.
     */
    public void setHidden(Boolean isHidden) {
        setValue(AdsProperties.isHidden, isHidden);
    }

    public void setPhoneAd(AdUnit phoneAd) {
        setValue(AdsProperties.phoneAd, phoneAd);
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public void setTabletAd(AdUnit tabletAd) {
        setValue(AdsProperties.tabletAd, tabletAd);
    }

    @Override
    public AdUnit getPhoneAd() {
        return (AdUnit) getValue(AdsProperties.phoneAd);
    }

    @Override
    public AdUnit getTabletAd() {
        return (AdUnit) getValue(AdsProperties.tabletAd);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    /**
     * Compares only state and accepts any AdsHolderBase, so instances of different subclasses with
     * equal states are equal.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(!(object instanceof AdsHolderBase))
            return false;

        AdsHolderBase that = (AdsHolderBase) object;
        return state.equals(that.state);
    }

    public void setTitle(TextModel title) {
        setValue(AdsProperties.title, title);
    }

    /**
     * The method itself places no limit on the key, so keys beyond the four in AdsProperties can
     * be written through it.
     */
    public void setValue(FieldKey field, Object value) {
        state.set(field, value);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(AdsProperties.title);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable newObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Gives null if the flag was never set; AdsViewModel sets it to false on construction.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(AdsProperties.isHidden);
    }
}
