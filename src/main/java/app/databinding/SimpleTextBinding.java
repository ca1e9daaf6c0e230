/*
 * Wraps a single text view with no variables and no observed slots, so binding only clears the
 * pending flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding extends TitleBinding4 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// set to 1 when a rebind is pending
	private long dirtyFlags = -1L;

	public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means there are no observed slots, and onFieldChange accordingly reports false for
		// everything.
		super(bindingComponent, root, 0
	,(TextView) bindings[0]
);
		this.text.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if(this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Reports every variable id as set, although nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
