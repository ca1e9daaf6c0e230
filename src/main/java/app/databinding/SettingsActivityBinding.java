/*
 * Binds a SettingsConfig to the settings screen by splitting it into three models. The analytics
 * switch section goes to the toolbarContent include, the video quality section to the emptyState
 * include, and the navigation bar model to the toolbar view. Setting the config only marks bit 0x1
 * and asks for a rebind. Nothing inside the config is observed, so changes within it show only
 * after setViewModel or invalidateAll. Invalidation and the pending check are passed down to both
 * includes, and each pass ends by flushing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetro.app.common.view.ToolbarView;

import app.resources.ResourceIdTable;
import app.settings3.LabeledSwitchItem;
import app.settings3.PickerItem;
import app.settings3.SettingsConfig;
import app.ui.cell.NavigationBarItem;

/**
 * Binds a SettingsConfig to the settings screen (settings_activity): the toolbar, the list, the
 * included analytics switch section and the included video quality picker section. Bit 0x1 marks
 * the config as changed and bit 0x2 requests a full rebind.
 */
public class SettingsActivityBinding extends RecyclerToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up by id; every slot comes from the layout's own tags or from the
     * include table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The scrolling column (slot 5) includes the switch section at slot 3 and the picker section at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(5,
            new String[] {"settings_labeled_switchs_container", "settings_picker_section"},
            new int[] {3, 4},
            new int[] {ResourceIdTable.SETTINGS_LABELED_SWITCHS_CONTAINER, ResourceIdTable.SETTINGS_PICKER_SECTION});
    }

    /**
     * The -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SettingsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the toolbar, 2 the list, 3 and 4 the two includes, 5 the column
        // that holds them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ToolbarItemBinding2) bindings[3]
            , (RecyclerView) bindings[2]
            , (ToolbarView) bindings[1]
            , (AbstractIncludedPickerBinding) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[5]).setTag(null);
        this.toolbar.setTag(null);
        this.recyclerView.setTag(null);
        // Both includes are registered as children, so their rebind requests run through this
        // binding.
        setContainedBinding(this.toolbarContent);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarContent.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending if this binding or either include still has work.
        return toolbarContent.hasPendingBindings() || emptyState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setViewModel((SettingsConfig) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingsConfig viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsConfig config = this.viewModel;
        // With a null config, the includes and the toolbar keep whatever models they last
        // received, and the pass only flushes the includes.
        if ((dirtyFlags & 0x3L) != 0 && config != null) {
            LabeledSwitchItem analytics = config.getAnalyticsSection();
            PickerItem videoQuality = config.getVideoQualitySection();
            NavigationBarItem toolbarModel = config.getToolbar();
            toolbarContent.setViewModel(analytics);
            emptyState.setSettings(videoQuality);
            // A null toolbar model leaves the toolbar's current model in place rather than
            // clearing it.
            if (toolbarModel != null) {
                toolbar.setViewModel(toolbarModel);
            }
        }
        // These run on every pass, including ones where the config was not dirty, so each
        // include's own changes are applied.
        executeBindingsOn(toolbarContent);
        executeBindingsOn(emptyState);
    }
}
