/*
 * Binds a StandingsViewModel to a standings screen made of an ad banner, an included legend
 * layout, a format picker, a scrolling container and a table list. The view model and four objects
 * read from it each take an observer slot and a dirty bit. Callbacks and setSettings set those
 * bits under the instance lock. executeBindings re-reads only the getters whose masks match, then
 * pushes the results to the views. The included legend binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one, so both update in the same
 * pass.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetro.app.common.view.AdNestedScrollView;
import com.dordetro.app.common.view.ButtonsPickerView;
import com.dordetro.app.common.view.CommonAdBannerView;

import java.util.List;

import ads.AdsHolder;
import app.list.section.ListSection;
import app.resources.ResourceIdTable;
import app.standings3.StandingsViewModel;
import app.standings3.TableList;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewExtensions;
import tabs.TabsView;

public class StandingsPageBinding extends AdPickerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView1;
    /**
     * Bit 0x40 means rebind everything. Bits 0x1, 0x2, 0x4, 0x10 and 0x20 follow the legend,
     * picker, tables, view model and ad observers.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six binding slots. The view in slot 1 contains the standing_legend include, whose
        // binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"standing_legend"}, new int[]{5}, new int[]{ResourceIdTable.standing_legend});
        sViewsWithIds = null;
    }

    public StandingsPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StandingsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (CommonAdBannerView) bindings[4]
                , (ListBindingBase) bindings[5]
                , (ButtonsPickerView) bindings[2]
                , (AdNestedScrollView) bindings[0]
                , (RecyclerView) bindings[3]
        );
        this.adBanner.setTag(null);
        // Marks the legend binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.header);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.picker.setTag(null);
        this.scrollView.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40;
        }
        // The legend binding is invalidated too, because it binds its views from its own flags
        // rather than from this binding's.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false, so the caller learns the
        // variable was not set.
        if (5 == variableId) {
            setSettings((StandingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(StandingsViewModel Settings) {
        // Moves observer slot 4 to the new view model. Every mask below includes bit 0x10, so each
        // derived value is read again.
        updateRegistration(4, Settings);
        this.mSettings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the legend binding shares this binding's lifecycle owner.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderModel((app.list.section.ListSection) object, fieldId);
            case 1:
                return onChangeTeamModel((tabs.TabsView) object, fieldId);
            case 2:
                return onChangeListModel((app.standings3.TableList) object, fieldId);
            case 3:
                return onChangeAdBannerModel((app.databinding.ListBindingBase) object, fieldId);
            case 4:
                return onChangeStandingsModel((app.standings3.StandingsViewModel) object, fieldId);
            case 5:
                return onChangeLegendModel((ads.AdsHolder) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderModel(ListSection HeaderModel, int fieldId) {
        // Field id 0 is the only notification that marks a slot dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTeamModel(TabsView TeamModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListModel(TableList ListModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdBannerModel(ListBindingBase AdBannerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStandingsModel(StandingsViewModel StandingsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLegendModel(AdsHolder LegendModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during the view
        // updates leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StandingsViewModel standingsViewModel = mSettings;
        boolean safeUnboxTransparentContent = false;
        tabs.TabsView standingsFormatPicker = null;
        ads.AdsHolder ad = null;
        List standingsTablesTables = null;
        app.standings3.TableList standingsTables = null;
        app.list.section.ListSection standingsLegend = null;

        // Each bit of the dirty flags marks one observed field; only the changed parts are read again.
        if ((dirtyFlags & 0x77) != 0) {
            // 0x50 is the rebind-everything bit plus the view model bit. The hidden flag has no
            // observer of its own, so it is re-read only when the view model is replaced,
            // notifies, or everything is invalidated. safeUnbox turns a null Boolean into false.
            if ((dirtyFlags & 0x50) != 0) {
                if (standingsViewModel != null) {
                    safeUnboxTransparentContent = ViewDataBinding.safeUnbox(standingsViewModel.isHidden());
                }
            }
            if ((dirtyFlags & 0x70) != 0) {
                if (standingsViewModel != null) {
                    ad = standingsViewModel.getAd();
                }
                // When there is no view model this registers null, which drops the listener on the
                // previous ad holder.
                updateRegistration(5, ad);
            }
            if ((dirtyFlags & 0x52) != 0) {
                if (standingsViewModel != null) {
                    standingsFormatPicker = standingsViewModel.getStandingsFormatPicker();
                }
                updateRegistration(1, standingsFormatPicker);
            }
            if ((dirtyFlags & 0x51) != 0) {
                if (standingsViewModel != null) {
                    standingsLegend = standingsViewModel.getStandingsLegend();
                }
                updateRegistration(0, standingsLegend);
            }
            // Example: a change on the tables object sets 0x4. Both 0x4 & 0x77 and 0x4 & 0x54 are
            // non-zero, while every other mask gives 0. So only the tables and their list are
            // re-read, and only the RecyclerView is resubmitted.
            if ((dirtyFlags & 0x54) != 0) {
                if (standingsViewModel != null) {
                    standingsTables = standingsViewModel.getStandingsTables();
                }
                updateRegistration(2, standingsTables);

                // A null tables object leaves the list null, and submitList receives that null.
                if (standingsTables != null) {
                    standingsTablesTables = standingsTables.getTables();
                }
            }
        }
        if ((dirtyFlags & 0x70) != 0) {
            adBanner.setViewModel(ad);
        }
        if ((dirtyFlags & 0x51) != 0) {
            header.setListModel(standingsLegend);
        }
        if ((dirtyFlags & 0x52) != 0) {
            picker.setViewModel(standingsFormatPicker);
        }
        if ((dirtyFlags & 0x50) != 0) {
            ViewBindings2.bindVisibility(scrollView, safeUnboxTransparentContent);
        }
        if ((dirtyFlags & 0x54) != 0) {
            ViewExtensions.submitList(list, standingsTablesTables);
        }

        // Runs the legend binding's own pending work in this same pass, after its model was set
        // above.
        ViewDataBinding.executeBindingsOn(header);
    }
}
