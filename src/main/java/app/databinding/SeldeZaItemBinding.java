/*
 * Binds an observed player detail card to a row of text and image views. The card sits in slot 4,
 * and six of its children (three text models and three image sources) each get a slot and a dirty
 * bit, while its background colour and the label are read with no slot of their own. setItem or a
 * card field change sets 0x10, which refreshes every view; a change in one child sets only that
 * child's bit and refreshes only its view. The circle clip and card elevation are applied once per
 * full rebind.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.gamedetails.seldeza.SeldeZaBindings;

public class SeldeZaItemBinding extends DetailBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final ConstraintLayout rootLayout;

	private final ImageView iconView;

	// one bit per observed object, 0x80 forces a full rebind
	private long dirtyFlags = -1L;

	public SeldeZaItemBinding(DataBindingComponent bindingComponent, View root) {
		// Eight views are mapped; index 0 is the root and index 2 is the icon view kept here, and
		// the parent receives the rest.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private SeldeZaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Seven observed slots, one per case in onFieldChange.
		super(bindingComponent, root, 7
	,(TextView) bindings[7], ( ImageView ) bindings[1], ( androidx.appcompat.widget.AppCompatTextView ) bindings[5], ( TextView ) bindings[6], ( ImageView ) bindings[4], ( TextView ) bindings[3]
);
		this.label.setTag(null);
		this.icon.setTag(null);
		this.rootLayout = ( ConstraintLayout ) bindings[0];
		this.rootLayout.setTag(null);
		this.iconView = ( ImageView ) bindings[2];
		this.iconView.setTag(null);
		this.savingsView.setTag(null);
		this.caption.setTag(null);
		this.disclosureArrow.setTag(null);
		this.hint.setTag(null);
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
			this.dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			case 5:
				setItem(( app.scoreboard2.PlayerDetailCard ) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setItem(app.scoreboard2.PlayerDetailCard item) {
		// Slot 4 observes the card; bit 0x10 is in every value mask, so a new card rebinds all
		// views.
		updateRegistration(4, item);
		this.mItemModel = item;
		synchronized (this) {
			this.dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot to bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20, 6→0x40.
		switch (localFieldId) {
			case 0:
				return onTitleChanged(( app.model.state.TextModel ) object, fieldId);
			case 1:
				return onSubtitleChanged(( app.model.state.TextModel ) object, fieldId);
			case 2:
				return onCaptionChanged(( app.model.state.TextModel ) object, fieldId);
			case 3:
				return onSecondaryImageChanged(( app.button.ImageSource ) object, fieldId);
			case 4:
				return onItemChanged(( app.scoreboard2.PlayerDetailCard ) object, fieldId);
			case 5:
				return onPrimaryImageChanged(( app.button.ImageSource ) object, fieldId);
			case 6:
				return onTertiaryImageChanged(( app.button.ImageSource ) object, fieldId);
		}
		return false;
	}

	private boolean onTitleChanged(app.model.state.TextModel playerName, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	private boolean onSubtitleChanged(app.model.state.TextModel periodTime, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	private boolean onCaptionChanged(app.model.state.TextModel title, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
				}
				return true;
		}
		return false;
	}

	/**
	 * Slot 3 is registered with the headshot image source in executeBindings, so a headshot change
	 * sets 0x8 here.
	 */
	private boolean onSecondaryImageChanged(app.button.ImageSource teamLogoSmall, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x8L;
				}
				return true;
		}
		return false;
	}

	private boolean onItemChanged(app.scoreboard2.PlayerDetailCard item, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x10L;
				}
				return true;
		}
		return false;
	}

	/**
	 * Slot 5 is registered with the big team logo.
	 */
	private boolean onPrimaryImageChanged(app.button.ImageSource headShot, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x20L;
				}
				return true;
		}
		return false;
	}

	/**
	 * Slot 6 is registered with the small team logo.
	 */
	private boolean onTertiaryImageChanged(app.button.ImageSource teamLogoBig, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x40L;
				}
				return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and zeroed together under the lock, so bits set during this pass
		// survive for the next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		app.scoreboard2.PlayerDetailCard item = this.mItemModel;
		final app.model.state.TextModel caption;
		final app.model.state.TextModel periodTime;
		final app.button.ImageSource teamLogoSmall;
		final color.Color2 backgroundColor;
		final app.button.ImageSource headShot;
		final app.model.state.TextModel title;
		final app.button.ImageSource teamLogoBig;
		// 0xff covers all eight bits. Each mask is the child's own bit plus 0x90, the card and
		// full-rebind bits. A headshot change gives 0x8, which passes only 0x98, so only the icon
		// is rebound.
		if(( dirtyFlags & 0xffL ) != 0) {
			if(( dirtyFlags & 0x91L ) != 0) {
				// The player name is held in caption and ends up in savingsView, while the
				// getTitle model goes to hint.
				caption = (( item != null ) ? item.getPlayerName() : null);
				updateRegistration(0, caption);
			}
			else {
				caption = null;
			}
			if(( dirtyFlags & 0x92L ) != 0) {
				periodTime = (( item != null ) ? item.getPeriodTime() : null);
				updateRegistration(1, periodTime);
			}
			else {
				periodTime = null;
			}
			if(( dirtyFlags & 0x94L ) != 0) {
				title = (( item != null ) ? item.getTitle() : null);
				updateRegistration(2, title);
			}
			else {
				title = null;
			}
			if(( dirtyFlags & 0x98L ) != 0) {
				headShot = (( item != null ) ? item.getHeadShot() : null);
				updateRegistration(3, headShot);
			}
			else {
				headShot = null;
			}
			if(( dirtyFlags & 0x90L ) != 0) {
				// The background colour gets no registration, so it is re-read only when 0x10 or
				// 0x80 is set.
				backgroundColor = (( item != null ) ? item.getBackgroundColor() : null);
			}
			else {
				backgroundColor = null;
			}
			if(( dirtyFlags & 0xb0L ) != 0) {
				teamLogoBig = (( item != null ) ? item.getTeamLogoBig() : null);
				updateRegistration(5, teamLogoBig);
			}
			else {
				teamLogoBig = null;
			}
			if(( dirtyFlags & 0xd0L ) != 0) {
				teamLogoSmall = (( item != null ) ? item.getTeamLogoSmall() : null);
				updateRegistration(6, teamLogoSmall);
			}
			else {
				teamLogoSmall = null;
			}
		}
		else {
			caption = null;
			periodTime = null;
			title = null;
			headShot = null;
			backgroundColor = null;
			teamLogoBig = null;
			teamLogoSmall = null;
		}
		if(( dirtyFlags & 0x90L ) != 0) {
			// bindItemLabel takes the whole card, so the label refreshes only on 0x10 or 0x80, not
			// on child text changes.
			SeldeZaBindings.bindItemLabel(this.label, item);
			ViewBindings2.bindBackgroundColor(this.rootLayout, backgroundColor);
		}
		// Applied only on a full rebind, and in that pass it runs before the headshot is bound at
		// 0x98.
		if(( dirtyFlags & 0x80L ) != 0) {
			// clip circle
			app.ui.binding.ListBindingAdapters.clipCircle(this.icon, app.ui.binding.CropType.CIRCLE);
			final android.content.res.Resources resources = this.rootLayout.getResources();
			final float scalePixel = resources.getDimension(app.resources.ResourceIdGroupTwo.cardElevation);
			ViewBindings2.bindElevation(this.rootLayout, scalePixel);
		}
		if(( dirtyFlags & 0x98L ) != 0) {
			BindingAdapters.bindImageCenterInside(this.icon, headShot, null);
		}
		if(( dirtyFlags & 0xb0L ) != 0) {
			BindingAdapters.bindImageCenterInside(this.iconView, teamLogoBig, null);
		}
		if(( dirtyFlags & 0x91L ) != 0) {
			BindingAdapters.bindLabel(this.savingsView, caption);
		}
		if(( dirtyFlags & 0x92L ) != 0) {
			BindingAdapters.bindLabel(this.caption, periodTime);
		}
		if(( dirtyFlags & 0xd0L ) != 0) {
			// The small team logo goes into the view the parent names disclosureArrow.
			BindingAdapters.bindImageCenterInside(this.disclosureArrow, teamLogoSmall, null);
		}
		if(( dirtyFlags & 0x94L ) != 0) {
			BindingAdapters.bindLabel(this.hint, title);
		}
	}
}
