/*
 * Bound mutable reference to isEnabled on one EnabledViewModel, used by its bindFlow: get boxes
 * getEnabled, and set unboxes a Boolean, so a null or non-Boolean value throws.
 */
package viewmodel2;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

final class EnabledPropertyReference extends MutablePropertyReference0Impl {
    EnabledPropertyReference(Object receiver) {
        super(receiver, EnabledViewModel.class, "isEnabled", "isEnabled()Z", 0);
    }

    @Override
    public Object get() {
        return Boolean.valueOf(((EnabledViewModel) this.receiver).getEnabled());
    }

    @Override
    public void set(Object value) {
        ((EnabledViewModel) this.receiver).setEnabled(((Boolean) value).booleanValue());
    }
}
