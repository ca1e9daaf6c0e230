/*
 * Abstract binding base with no views of its own, only a protected ButtonViewModel model slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.indicator.ButtonViewModel;

public abstract class SingleFieldBinding2 extends ViewDataBinding {
	protected ButtonViewModel mViewModel;

	protected SingleFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
