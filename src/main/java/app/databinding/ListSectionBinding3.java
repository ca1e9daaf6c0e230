/*
 * Binds an observed item list to a section card. The list and the two text models it returns, one
 * from getEmptyView and one from getTitle, are watched in three slots, each with its own dirty
 * bit. setList re-registers slot 1, while slots 0 and 2 are re-registered inside executeBindings
 * with whatever models the current list returns, so replacing the list moves those listeners too.
 * The items themselves are read but not observed.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListSectionBinding3 extends RecyclerBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final ConstraintLayout rootLayout;

	private final TextView subtitleView;

	// one bit per observed object, 0x8 forces a full rebind
	private long dirtyFlags = -1L;

	public ListSectionBinding3(DataBindingComponent bindingComponent, View root) {
		// Four views are mapped: 0 the root, 1 the empty text, 2 the subtitle and 3 the recycler.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ListSectionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three observed slots: 0 the empty-view text model, 1 the list, 2 the title text model.
		super(bindingComponent, root, 3
	,( RecyclerView ) bindings[3], ( TextView ) bindings[1]
);
		this.rootLayout = ( ConstraintLayout ) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleView = ( TextView ) bindings[2];
		this.subtitleView.setTag(null);
		this.recycler.setTag(null);
		this.emptyText.setTag(null);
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
				setList(( app.model.section.ItemList ) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	public void setList(app.model.section.ItemList list) {
		// Bit 0x2 is part of every mask in executeBindings, so a new list refreshes the subtitle,
		// the items and the empty text.
		updateRegistration(1, list);
		this.mAdapterHolder = list;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onTitleChanged(( app.model.state.TextModel ) object, fieldId);
			case 1:
				return onListChanged(( app.model.section.ItemList ) object, fieldId);
			case 2:
				return onCaptionChanged(( app.model.state.TextModel ) object, fieldId);
		}
		return false;
	}

	/**
	 * Handles slot 0, the text model from getEmptyView, by setting bit 0x1.
	 */
	private boolean onTitleChanged(app.model.state.TextModel emptyView, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	private boolean onListChanged(app.model.section.ItemList list, int fieldId) {
		switch (fieldId) {
			case 0:
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
		}
		return false;
	}

	/**
	 * Handles slot 2, the text model from getTitle, by setting bit 0x4.
	 */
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are taken and zeroed in one locked step, so changes arriving during the bind
		// are kept for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		app.model.section.ItemList list = this.mAdapterHolder;
		final app.model.state.TextModel emptyView;
		java.util.List adapter = null;
		final app.model.state.TextModel title;
		// Each mask below pairs a value's own bit with the list bit and the full-rebind bit, for
		// example 0xb = 0x8|0x2|0x1 for the empty view. A change to the title model alone gives
		// 0x4, which passes only 0xe, so only emptyText is rebound.
		if(( dirtyFlags & 0xfL ) != 0) {
			if(( dirtyFlags & 0xbL ) != 0) {
				emptyView = (( list != null ) ? list.getEmptyView() : null);
				// Points slot 0 at the current list's empty-view model; when the list is null this
				// registers null, which drops the old listener.
				updateRegistration(0, emptyView);
			}
			else {
				emptyView = null;
			}
			if(( dirtyFlags & 0xeL ) != 0) {
				title = (( list != null ) ? list.getTitle() : null);
				updateRegistration(2, title);
			}
			else {
				title = null;
			}
			if(( dirtyFlags & 0xaL ) != 0) {
				// The items get no registration, so only 0x2 or 0x8 causes them to be submitted
				// again.
				adapter = (( list != null ) ? list.getItems() : null);
			}
		}
		else {
			emptyView = null;
			adapter = null;
			title = null;
		}
		if(( dirtyFlags & 0x8L ) != 0) {
			final android.content.res.Resources resources = this.rootLayout.getResources();
			final float scalePixel = resources.getDimension(app.resources.ResourceIdGroupTwo.cardElevation);
			ViewBindings2.bindElevation(this.rootLayout, scalePixel);
		}
		if(( dirtyFlags & 0xbL ) != 0) {
			// The empty-view model is shown in the subtitle view, while the title model goes to
			// emptyText below.
			BindingAdapters.bindLabel(this.subtitleView, emptyView);
		}
		if(( dirtyFlags & 0xaL ) != 0) {
			app.ui.binding.ListBindingAdapters.submitList(this.recycler, adapter);
		}
		if(( dirtyFlags & 0xeL ) != 0) {
			BindingAdapters.bindLabel(this.emptyText, title);
		}
	}
}
