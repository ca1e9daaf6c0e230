/*
 * Stores a tab row's buttons, selected index, enabled flag and hidden flag in a CallbackViewModel
 * keyed by TabsPropertyFields, with typed setters and getters as thin wrappers around setProperty
 * and getProperty. Change callbacks go through a ScratchObservableBridge over the store's
 * observable, retain, release and cancel pass to the store, and equality and hashing rest on the
 * stored values alone.
 */
package tabs;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public abstract class TabsModel implements TabsView {

    /**
     * Must be initialized before callbacks, whose initializer reads it through createObservable();
     * Java runs field initializers in text order.
     */
    private final CallbackViewModel properties = new CallbackViewModel();

    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, createObservable());

    TabsModel() {
    }

    public void setButtons(List buttons) {
        setProperty(TabsPropertyFields.buttons, buttons);
    }

    public void setEnabled(boolean isEnabled) {
        // Primitives are boxed for the store and unboxed again by the matching getters.
        setProperty(TabsPropertyFields.isEnabled, Boolean.valueOf(isEnabled));
    }

    @Override
    public final void retain() {
        this.properties.retain();
    }

    public void setHidden(Boolean isHidden) {
        setProperty(TabsPropertyFields.isHidden, isHidden);
    }

    @Override
    public List getButtons() {
        return (List) getProperty(TabsPropertyFields.buttons);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return this.properties.observe(field);
    }

    @Override
    public synchronized void cancel() {
        this.properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this ==obj) {
            return true;
        }
        if (!(obj instanceof TabsModel)) {
            return false;
        }
        TabsModel other = (TabsModel)obj;
        // Any two TabsModel instances with equal stores are equal, which matches hashCode.
        return this.properties.equals(other.properties);
    }

    public void setSelectedIndex(int selectedIndex) {
        setProperty(TabsPropertyFields.selectedIndex, Integer.valueOf(selectedIndex));
    }

    public void setProperty(FieldKey fieldKey, Object obj) {
        this.properties.set(fieldKey, obj);
    }

    @Override
    public int getSelectedIndex() {
        // Unboxing needs a stored Integer, and isEnabled likewise needs a stored Boolean;
        // SelectableTabs stores both in its constructor.
        return ((Integer) getProperty(TabsPropertyFields.selectedIndex)).intValue();
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public boolean isEnabled() {
        return ((Boolean) getProperty(TabsPropertyFields.isEnabled)).booleanValue();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.properties.get(fieldKey);
    }

    @Override
    public final void release() {
        this.properties.release();
    }

    public SCRATCHObservable createObservable() {
        return this.properties.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(TabsPropertyFields.isHidden);
    }
}
