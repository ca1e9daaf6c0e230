/*
 * Bindable loading state; it declares no methods of its own.
 */
package app.button;

import bindable.BindableModel;

public interface LoadingState extends BindableModel {
}
