package component;

import androidx.databinding.BaseObservable;

import bindable.BindableModel;

/**
 * Base of cell models that only carry a hidden flag; a change notifies the bound views.
 */
public abstract class BindableModelImpl extends BaseObservable implements BindableModel {
    private Boolean hidden;

    @Override
    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
        notifyChange();
    }
}
