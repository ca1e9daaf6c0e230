package focus;

import bindable.BindableModel;

/** A view model of an item that can be enabled or disabled (switch rows, image items, buttons). */
public interface Focusable extends BindableModel {

    default Boolean isEnabled() {
        return Boolean.TRUE;
    }
}
