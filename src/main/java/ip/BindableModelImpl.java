package ip;

import androidx.databinding.BaseObservable;

import bindable.BindableModel;

/**
 * A plain bindable model that carries only a bold flag (the regular and bold text styles of the
 * component factory). Setting the flag notifies the property callbacks.
 */
public class BindableModelImpl extends BaseObservable implements BindableModel {
    private Boolean bold;

    public static Builder builder() {
        return new Builder();
    }

    public Boolean getBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        notifyChange();
    }

    public static class Builder {
        private Boolean bold;

        public Builder bold(Boolean bold) {
            this.bold = bold;
            return this;
        }

        public BindableModelImpl build() {
            BindableModelImpl model = new BindableModelImpl();
            model.bold = bold;
            return model;
        }
    }
}
