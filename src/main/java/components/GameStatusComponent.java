package components;

import binding.BindableModel;

/**
 * Marker interface; all members come from {@link BindableModel}.
 */
public interface GameStatusComponent extends BindableModel {
}
