package components;

import bindable.BindableModel;

/**
 * Marker interface; all members come from {@link BindableModel}.
 */
public interface GameStatusComponent extends BindableModel {
}
