/*
 * Keeps a clickable card in step with one observed view model. setViewModel, or setVariable with
 * id 5, stores the model and marks it dirty, and a field change reported through onFieldChange
 * marks the same bit. executeBindings then reads the tap action, title and image resource and
 * pushes them to the root, text and image views. The elevation is applied only on a full rebind,
 * which the constructor requests through invalidateAll.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ButtonViewModel's tap action, title and image to a clickable card. Only the view
 * model itself is observed, in slot 0.
 */
public class LabelledImageBinding extends ItemImageBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	// views
	private final ConstraintLayout rootLayout;

	// one bit for the view model, 0x2 forces a full rebind
	private long dirtyFlags = -1L;

	public LabelledImageBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns three views, which the private constructor casts as 0 the root
		// layout, 1 the image and 2 the text.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private LabelledImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the number of observed slots, matching the single case handled in
		// onFieldChange.
		super(bindingComponent, root, 1
	,(TextView) bindings[2], ( ImageView ) bindings[1]
);
		this.rootLayout = ( ConstraintLayout ) bindings[0];
		this.rootLayout.setTag(null);
		this.text.setTag(null);
		this.image.setTag(null);
		setRootTag(root);
		// Schedules the first pass with only the full-rebind bit set, replacing the -1 the field
		// starts with.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Any set bit counts as pending, including the full-rebind bit left by invalidateAll.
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
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 5 is accepted; any other id returns false so the caller knows nothing
		// was set.
		boolean variableSet = true;
		switch (variableId) {
			case 5:
				setViewModel(( app.indicator.ButtonViewModel ) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(app.indicator.ButtonViewModel viewModel) {
		// Registering slot 0 moves the change listener to the new view model, so its later field
		// changes reach onFieldChange.
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onLabelChanged(( app.indicator.ButtonViewModel ) object, fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0 counts as a change; other field ids return false and leave the flags
	 * untouched.
	 */
	private boolean onLabelChanged(app.indicator.ButtonViewModel viewModel, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing the flags under the lock lets a change arriving mid-bind set a
		// fresh bit for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		app.indicator.ButtonViewModel viewModel = this.mViewModel;
		final action.Action tap;
		final app.viewmodel2.Tag imageResource;
		final String title;
		// 0x3 is the view model bit plus the full-rebind bit: after setViewModel the flags are
		// 0x1, so this runs while the 0x2 elevation branch does not; a null view model binds null
		// to all three views.
		if(( dirtyFlags & 0x3L ) != 0) {
			if(viewModel != null) {
				// read viewModel.tap
				tap = viewModel.getTap();
				// read viewModel.imageResource
				imageResource = viewModel.getImageResource();
				// read viewModel.title
				title = viewModel.getTitle();
			}
			else {
				tap = null;
				imageResource = null;
				title = null;
			}
		}
		else {
			tap = null;
			imageResource = null;
			title = null;
		}
		if(( dirtyFlags & 0x3L ) != 0) {
			ViewBindings2.bindClick(this.rootLayout, tap);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, title);
			ViewBindings2.bindImageDrawable(this.image, imageResource);
			// The title also becomes the image's content description, set only when the build SDK
			// level is at least 4.
			if(ViewDataBinding.getBuildSdkInt() >= 4) {
				this.image.setContentDescription(title);
			}
		}
		if(( dirtyFlags & 0x2L ) != 0) {
			// Runs only for the full-rebind bit, so the elevation dimension is read once per
			// invalidateAll, not on each view model change.
			final android.content.res.Resources resources = this.image.getResources();
			final float scalePixel = resources.getDimension(app.resources.ResourceIdGroupTwo.cardElevation);
			ViewBindings2.bindElevation(this.image, scalePixel);
		}
	}
}
