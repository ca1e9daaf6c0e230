package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import action.Action;
import app.indicator.ButtonViewModel;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

/**
 * Clickable framed title for a ButtonViewModel. Bit 0x1 means the panel or its field 0 changed,
 * and bit 0x2 means full invalidate.
 */
public class FrameTextBinding2 extends PanelBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    private final FrameLayout container;
    private final TextView titleView;

    public FrameTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FrameTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (the panel), while the bindings array holds two views.
        super(bindingComponent, root, 1);

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    private boolean onModelChanged(ButtonViewModel panel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        Action tap = null;
        String title = null;

        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ButtonViewModel panel = this.panel;

        // Tap and title are read together. With a null panel both stay null, so the click handler
        // and the text are cleared.
        if((mDirtyFlags & 0x3L) != 0) {
            if(panel != null) {
                tap = panel.getTap();
                // The title is a plain String and is not registered, so only a notify on the
                // panel's field 0 refreshes it.
                title = panel.getTitle();
            }
        }
        if((mDirtyFlags & 0x3L) != 0) {
            ViewBindings2.bindClick(this.container, tap);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Elevation (15 dp) and the ripple colors are fixed values, so they are applied only on a
        // full invalidate (0x2) and not on panel changes.
        if((mDirtyFlags & 0x2L) != 0) {
            ViewBindings2.bindElevationDp(this.titleView, 15.0F);
            ListBindingAdapters.setRippleBackground(this.titleView, getColorFromResource(titleView, R.color.mainRedTransparent30), getColorFromResource(titleView, R.color.happyWhite));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 passes both the 0x3 and 0x2 checks, so one pass sets the text, the click
            // handler and the styling.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object panel, int fieldId) {
        switch(index) {
            case 0:
                return onModelChanged((ButtonViewModel) panel, fieldId);
            default:
                return false;
        }
    }

    public void setModel(ButtonViewModel panel) {
        updateRegistration(0, panel);

        this.panel = panel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
