/*
 * Binds the tabbed layout by looking up five views and handing them to the superclass as fields.
 * With no variables and no observed slots, its single dirty bit only tracks whether a requested
 * pass has run. invalidateAll sets the bit and requests a pass, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabbed screens (activity_game_details, tab_pager): app bar, header frame, tabs,
 * toolbar and pager. The layout has no variables, so there is nothing to rebind.
 */
public class TabPagerBindingImpl extends TabPagerBinding {
    private long mDirtyFlags = -1L;

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, then the app bar, header frame, toolbar, pager and tabs at 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[2],
                (TabLayout) bindings[5], (Toolbar) bindings[3], (ViewPager) bindings[4]);
        // Clears the tag on every mapped slot, root included, before setRootTag stores the binding
        // on the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there is nothing to copy to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
