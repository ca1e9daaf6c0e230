/*
 * Binds an observed event item to a row with an image, a message and a button-styled title. The
 * item sits in slot 2, and its retry button, message text model and image source each get their
 * own slot, re-pointed in executeBindings whenever the item or a full rebind is dirty. The hidden
 * flag is read straight from the item and drives the root's visibility. Setters and field
 * callbacks only set bits and request a rebind; executeBindings does all the view work.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScoreEventBinding extends ItemBaseBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final LinearLayout rootLayout;

	private final ImageView imageView;

	private final TextView messageView;

	private final TextView titleView;

	// one bit per observed object, 0x10 forces a full rebind
	private long dirtyFlags = -1L;

	public ScoreEventBinding(DataBindingComponent bindingComponent, View root) {
		// Four views are mapped: 0 the root, 1 the image, 2 the message and 3 the title.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ScoreEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Four observed slots: 0 the retry button, 1 the message, 2 the item and 3 the image.
		super(bindingComponent, root, 4);
		this.rootLayout = ( LinearLayout ) bindings[0];
		this.rootLayout.setTag(null);
		this.imageView = ( ImageView ) bindings[1];
		this.imageView.setTag(null);
		this.messageView = ( TextView ) bindings[2];
		this.messageView.setTag(null);
		this.titleView = ( TextView ) bindings[3];
		this.titleView.setTag(null);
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
			// 16L is 0x10, the full-rebind bit.
			this.dirtyFlags = 16L;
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
		// Slot 2 observes the item; bit 0x4 is part of every value mask, so a new item refreshes
		// all views except the styling.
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
				return onMessageChanged(( app.model.state.TextModel ) object, fieldId);
			case 2:
				return onEventChanged(( app.button.ErrorState2 ) object, fieldId);
			case 3:
				return onImageChanged(( app.button.ImageSource ) object, fieldId);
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

	private boolean onMessageChanged(app.model.state.TextModel message, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	private boolean onEventChanged(app.button.ErrorState2 mItem, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
				}
				return true;
		}
		return false;
	}

	private boolean onImageChanged(app.button.ImageSource image, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x8L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are taken and zeroed under one lock, so a change arriving mid-bind sets a bit
		// for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		app.button.ErrorState2 mItem = this.mItem;
		final app.model.state.TextModel message;
		final app.button.ImageSource image;
		final app.indicator.ButtonViewModel title;
		boolean titleGone = false;
		// Bits are 0x1 retry button, 0x2 message, 0x4 item, 0x8 image and 0x10 full. Each mask is
		// the value's bit plus 0x4 and 0x10, so 0x16 covers the message; the hidden flag has no
		// slot, so only 0x14 drives it.
		if(( dirtyFlags & 0x1FL ) != 0) {
			if(( dirtyFlags & 0x15L ) != 0) {
				title = ( ( mItem != null ) ? mItem.getRetryButton() : null );
				// Moves slot 0's listener to the current item's retry button; a null item
				// registers null, which removes the listener.
				updateRegistration(0, title);
			}
			else {
				title = null;
			}
			if(( dirtyFlags & 0x14L ) != 0) {
				// safeUnbox turns a null Boolean, including the one produced when the item is
				// null, into false.
				titleGone = ViewDataBinding.safeUnbox(( ( mItem != null ) ? mItem.isHidden() : null ));
			}
			if(( dirtyFlags & 0x16L ) != 0) {
				message = (( mItem != null ) ? mItem.getMessage() : null);
				updateRegistration(1, message);
			}
			else {
				message = null;
			}
			if(( dirtyFlags & 0x1cL ) != 0) {
				image = (( mItem != null ) ? mItem.getImage() : null);
				updateRegistration(3, image);
			}
			else {
				image = null;
			}
		}
		else {
			title = null;
			titleGone = false;
			message = null;
			image = null;
		}
		if(( dirtyFlags & 0x14L ) != 0) {
			// The hidden flag controls the whole root layout, not just the title.
			ViewBindings2.bindVisibility(this.rootLayout, titleGone);
		}
		if(( dirtyFlags & 0x1cL ) != 0) {
			BindingAdapters.bindImageInside(this.imageView, image, null);
		}
		if(( dirtyFlags & 0x16L ) != 0) {
			BindingAdapters.bindLabel(this.messageView, message);
		}
		if(( dirtyFlags & 0x10L ) != 0) {
			// Only on a full rebind does the title view get the button elevation and a ripple
			// background built from the button background colour resource.
			final android.content.res.Resources resources = this.titleView.getResources();
			final float scalePixel = resources.getDimension(app.resources.ResourceIdGroupTwo.buttonElevation);
			ViewBindings2.bindElevation(this.titleView, scalePixel);
			app.ui.binding.ListBindingAdapters.setRippleBackground(this.titleView, ViewDataBinding.getColorFromResource(this.titleView, app.resources.ResourceIdGroupOne.buttonBackground), null);
		}
		if(( dirtyFlags & 0x15L ) != 0) {
			// The retry button model supplies the title's text, refreshed on a retry-button change
			// (0x1) as well as on item changes.
			BindingAdapters.bindButtonText(this.titleView, title);
		}
	}
}
