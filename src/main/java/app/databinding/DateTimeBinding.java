/*
 * Binds a row to an UpcomingGameItem: two labels, a button-styled text view and the visibility of
 * the root LinearLayout. setViewModel or a field notification sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under a lock, reads only the parts
 * those bits select, re-registers them for observation and writes them to the views. Slots 0–3 own
 * bits 1, 2, 4 and 8; 0x10 marks a full refresh that also applies the text view's fixed elevation
 * and ripple background.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.indicator.ButtonViewModel;
import app.game.model.UpcomingGameItem;
import app.model.state.TextModel;
import app.resources.R;

public class DateTimeBinding extends ContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 makes the binding report pending work until the constructor's invalidateAll
     * sets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views found by mapBindings at indexes 1 to 3; the root container at index 0 is held by the
     * parent class.
     */
    private final TextView date;
    private final TextView title;
    private final TextView videoTv;

    public DateTimeBinding(DataBindingComponent DataBindingComponent, View root_) {
        // No includes and no id-only views, so mapBindings returns just the four tagged views:
        // container, date, title and the button text.
        this(DataBindingComponent, root_, ViewDataBinding.mapBindings(DataBindingComponent, root_, 4, sIncludes, sViewsWithIds));
    }

    private DateTimeBinding(DataBindingComponent DataBindingComponent, View root_, Object[] objects) {
        // 4 is the number of observable slots, matching the four cases in onFieldChange.
        super(DataBindingComponent, root_, 4
                , (LinearLayout) objects[0]);
        this.container.setTag(null);
        this.date = (TextView) objects[1];
        this.date.setTag(null);
        this.title = (TextView) objects[2];
        this.title.setTag(null);
        this.videoTv = (TextView) objects[3];
        this.videoTv.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18,
            // 0x10), so a full refresh reads every part and writes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((UpcomingGameItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UpcomingGameItem ViewModel) {
        // Moves slot 3's observer to the new item; bit 8 then appears in 0x19, 0x1a, 0x1c and
        // 0x18, so every part of the item is reread.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each observed slot to the handler that sets its bit; unknown slots return false
        // and request nothing.
        switch (localFieldId) {
            case 0:
                return onDateChanged((TextModel) object, fieldId);
            case 1:
                return onTitleChanged((TextModel) object, fieldId);
            case 2:
                return onTimeChanged((ButtonViewModel) object, fieldId);
            case 3:
                return onViewModelChanged((UpcomingGameItem) object, fieldId);
        }
        return false;
    }

    private boolean onDateChanged(TextModel Model, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the slot dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(TextModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTimeChanged(ButtonViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(UpcomingGameItem viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item the labels and button are bound with null and the visibility with
        // false.
        UpcomingGameItem viewModel = this.viewModel;
        TextModel upcomingGameDate = null;
        TextModel upcomingGameTitle = null;
        ButtonViewModel ticketsButton = null;
        boolean showUpcomingGamePanelStateBoolean = false;

        // 0x1f covers all five bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    upcomingGameDate = viewModel.getDate();
                }
                // Re-registering slot 0 with the value just read moves its observer there, so
                // edits to the current date mark bit 1.
                updateRegistration(0, upcomingGameDate);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    upcomingGameTitle = viewModel.getTime();
                }
                updateRegistration(1, upcomingGameTitle);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tickets
                    ticketsButton = viewModel.getTicketsButton();
                }
                updateRegistration(2, ticketsButton);
            }
            // Visibility depends only on the item itself, so its mask is 0x18 (item or full
            // refresh); safeUnbox turns a null Boolean, including the case of a null item, into
            // false.
            if ((dirtyFlags & 0x18L) != 0) {
                // read safeUnbox(viewModel.panelVisible)
                showUpcomingGamePanelStateBoolean = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings2.bindVisibility(this.container, showUpcomingGamePanelStateBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindLabel(this.date, upcomingGameDate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindLabel(this.title, upcomingGameTitle);
        }
        // Elevation and ripple come from fixed resources, so they are applied only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            View videoTvView = this.videoTv;
            ViewBindings2.bindElevation(videoTvView, videoTvView.getResources().getDimension(R.dimen.button_elevation));
            ViewExtensions.setRippleBackground(this.videoTv, ViewDataBinding.getColorFromResource(this.videoTv, R.color.transparent), null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The tickets button model supplies the text of the button-styled view.
            BindingAdapters.bindButtonText(this.videoTv, ticketsButton);
        }
    }
}
