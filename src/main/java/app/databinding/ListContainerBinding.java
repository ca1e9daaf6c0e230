/*
 * Holds a list layout's item container and its two included bindings, together with a
 * PlayerProfile variable, and offers static inflate methods that build this binding from the
 * listContainer layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.buttonlist.PlayerProfile;
import app.resources.ResourceIdTable;

public abstract class ListContainerBinding extends ViewDataBinding {
	public final ImageTextBinding5 headerInclude;
	public final PlayerRowBinding2 footerInclude;
	public final LinearLayout itemContainer;
	protected PlayerProfile listViewModel;

	protected ListContainerBinding(Object component, View root, int concatenation, ImageTextBinding5 item, LinearLayout lineupList, PlayerRowBinding2 extraLarge) {
		super(component, root, concatenation);
		// The constructor stores item as headerInclude, lineupList as itemContainer and extraLarge
		// as footerInclude.
		this.headerInclude = item;
		this.itemContainer = lineupList;
		this.footerInclude = extraLarge;
	}

	public static ListContainerBinding inflate(LayoutInflater localInflater, ViewGroup parent, boolean root) {
		// Delegates using the default component set through DataBindingUtil.
		return inflate(localInflater, parent, root, DataBindingUtil.getDefaultComponent());
	}

	public static ListContainerBinding inflate(LayoutInflater localInflater, ViewGroup parent, boolean root, Object component) {
		// root is the attach-to-parent flag; the binding of the inflated layout is returned as
		// this type.
		return ViewDataBinding.inflateInternal(localInflater, ResourceIdTable.listContainer, parent, root, component);
	}

	public abstract void setListViewModel(PlayerProfile viewModel);

	public PlayerProfile getListViewModel() {
		return listViewModel;
	}
}
