/*
 * Binds an observed event item to a stat card with a button-styled title and a value text. The
 * item in slot 2 supplies a retry button model shown as the title's text and a message model shown
 * in value. Each of those is re-registered in its own slot, 0 and 1, during executeBindings.
 * Setters and field changes only set bits, and executeBindings updates just the views whose mask
 * matches. Elevation, corner radius and ripple background are applied once per full rebind.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TeamStatBinding extends CardBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// one bit per observed object, 0x8 forces a full rebind
	private long dirtyFlags = -1L;

	public TeamStatBinding(DataBindingComponent bindingComponent, View root) {
		// Three views are mapped, index 0 being the constraint layout used as the container.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private TeamStatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three observed slots: 0 the retry button, 1 the message and 2 the item.
		super(bindingComponent, root, 3
	,(TextView) bindings[2], ( TextView ) bindings[1], ( androidx.constraintlayout.widget.ConstraintLayout ) bindings[0]
);
		this.title.setTag(null);
		this.value.setTag(null);
		this.container.setTag(null);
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
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case 5:
				setItem(( app.button.ErrorState2 ) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setItem(app.button.ErrorState2 item) {
		// Slot 2 observes the item; bit 0x4 sits in both value masks, so a new item refreshes both
		// texts.
		updateRegistration(2, item);
		this.mItem = item;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onLabelChanged(( app.indicator.ButtonViewModel ) object, fieldId);
			case 1:
				return onSubtitleChanged(( app.model.state.TextModel ) object, fieldId);
			case 2:
				return onEventChanged(( app.button.ErrorState2 ) object, fieldId);
		}
		return false;
	}

	private boolean onLabelChanged(app.indicator.ButtonViewModel retryButton, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	private boolean onSubtitleChanged(app.model.state.TextModel message, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	private boolean onEventChanged(app.button.ErrorState2 item, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags in one locked step keeps changes made during the bind for
		// the following pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		app.button.ErrorState2 item = this.mItem;
		final app.indicator.ButtonViewModel retryButton;
		final app.model.state.TextModel message;
		// Bits are 0x1 retry button, 0x2 message, 0x4 item and 0x8 full; 0xd = 0x8|0x4|0x1 and 0xe
		// = 0x8|0x4|0x2. A message change alone gives 0x2, which passes only 0xe, so only value is
		// rebound.
		if(( dirtyFlags & 0xfL ) != 0) {
			if(( dirtyFlags & 0xdL ) != 0) {
				retryButton = (( item != null ) ? item.getRetryButton() : null);
				// Moves slot 0's listener to the current item's retry button; a null item
				// registers null and drops the listener.
				updateRegistration(0, retryButton);
			}
			else {
				retryButton = null;
			}
			if(( dirtyFlags & 0xeL ) != 0) {
				message = (( item != null ) ? item.getMessage() : null);
				updateRegistration(1, message);
			}
			else {
				message = null;
			}
		}
		else {
			retryButton = null;
			message = null;
		}
		// Runs only for the full-rebind bit, styling the title with the button elevation, a corner
		// radius and a ripple background from the button colour resource.
		if(( dirtyFlags & 0x8L ) != 0) {
			final android.content.res.Resources resources = this.title.getResources();
			final float scalePixel = resources.getDimension(app.resources.ResourceIdGroupTwo.buttonElevation);
			ViewBindings2.bindElevation(this.title, scalePixel);
			app.ui.binding.ListBindingAdapters.setCornerRadius(this.title, 6);
			app.ui.binding.ListBindingAdapters.setRippleBackground(this.title, ViewDataBinding.getColorFromResource(this.title, app.resources.ResourceIdGroupOne.buttonBackground), null);
		}
		if(( dirtyFlags & 0xdL ) != 0) {
			// The title shows the retry button's text, refreshed on 0x1, 0x4 or 0x8.
			BindingAdapters.bindButtonText(this.title, retryButton);
		}
		if(( dirtyFlags & 0xeL ) != 0) {
			BindingAdapters.bindLabel(this.value, message);
		}
	}
}
