/*
 * Binds a PredictorItemProperties item to a row: its team logo goes to iconView, and a divider
 * view is shown or hidden from the item's selection state. A fixed tint is applied to the divider
 * on full invalidation. Setting the item, or a whole-object change on it or on the logo, sets a
 * dirty bit and requests a rebind; executeBindings then refreshes only the views those bits touch.
 * No layouts are included, so pending work depends on dirtyFlags alone.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TintAdapter;
import app.button.ImageSource;
import app.constants.ThemeColors;
import app.resources.ResourceIdGroupFive;
import app.ui.binding.ViewBindings2;
import feed.predictor.PredictorItemProperties;

public class SwitchRowBinding2 extends PageHeaderBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray sparseIds;
	private final View dividerView;
	private final ConstraintLayout rootLayout;
	// bits of the values changed since the last executeBindings
	private long dirtyFlags;

	public SwitchRowBinding2(DataBindingComponent component, View view) {
		// Four binding slots: 0 the root, 1 iconView, 2 the divider and 3 the label TextView.
		this(component, view, mapBindings(component, view, 4, includedLayouts, sparseIds));
	}

	private SwitchRowBinding2(DataBindingComponent component, View view, Object[] bindings) {
		// Two observable slots: 0 the team logo (bit 1) and 1 the item (bit 2); bit 4 means full
		// invalidation.
		super(component, view,
				2,
				(TextView) bindings[3],
				(ImageView) bindings[1]);

		dirtyFlags = -1;
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		dividerView = (View) bindings[2];
		dividerView.setTag(null);
		iconView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 4;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags == 0) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet;
		switch(variableId) {
		case 5:
			setViewModel((PredictorItemProperties) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setViewModel(PredictorItemProperties item) {
		this.updateRegistration(1, item);
		this.viewModel = item;
		synchronized(this) {
			dirtyFlags |= 2;
		}

		this.notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int id) {
		switch(index) {
		case 0:
			return onStateChanged((ImageSource) object, id);
		case 1:
			return onItemChanged((PredictorItemProperties) object, id);
		default:
			return false;
		}
	}

	private boolean onStateChanged(ImageSource object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 1;
				return true;
			}
		} else {
			return false;
		}
	}

	private boolean onItemChanged(PredictorItemProperties object, int id) {
		if(id == 0) {
			synchronized(this) {
				dirtyFlags |= 2;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		PredictorItemProperties viewModel = this.viewModel;
		ImageSource teamLogo = null;
		boolean isGone = false;
		if((dirty & 7)!= 0) {
			if(viewModel != null) {
				teamLogo = viewModel.getTeamLogo();
			}

			this.updateRegistration(0, teamLogo);
			// Mask 6 leaves out the logo bit, so a logo change rebinds the image without touching
			// visibility.
			if((dirty & 6)!= 0) {
				if(viewModel != null) {
					isGone = viewModel.isSelected();
				}

				// isGone is the negation of isSelected: a selected item gives false, and a null
				// item gives true.
				isGone = !isGone;
			}
		}

		if((dirty & 6)!= 0) {
			ViewBindings2.bindVisibility(this.dividerView, isGone);
		}

		if((dirty & 4)!= 0) {
			// The tint is set only on full invalidation, because no model value feeds it.
			TintAdapter.applyTint(this.dividerView, ThemeColors.translucentGreen);
		}

		if((dirty & 7)!= 0) {
			BindingAdapters.bindImageInside(this.iconView, teamLogo, null);
		}
	}

	static {
		// The view with id label is located by that id and placed in slot 3, which supplies the
		// TextView passed to the superclass.
		sparseIds = new SparseIntArray();
		sparseIds.put(ResourceIdGroupFive.label, 3);
	}
}
