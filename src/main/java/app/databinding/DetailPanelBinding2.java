/*
 * Binds a GameLabels view model, a set of TextModel labels, onto eleven text views in a panel
 * using the Android data binding runtime. Each observed object gets a local field id n and a dirty
 * bit 1<<n: ids 0 to 9 and 11 are nested labels, id 10 (0x400) is the view model, and 0x1000
 * requests a full rebind. setViewModel and the onChange handlers only set bits under the object's
 * lock and request a rebind. executeBindings snapshots and clears the bits, re-reads and
 * re-registers each label whose own bit, the view model bit or the full bit is set, and binds each
 * to its view; the full pass also applies panel elevation and a drawable tint.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar2.GameLabels;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class DetailPanelBinding2 extends ProfileDetailsBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The details LinearLayout is located by id rather than by tag and lands in slot 12 of the
     * mapped array.
     */
    private static final SparseIntArray indexByViewId;

    /**
     * Every bit is set until the constructor's invalidateAll resets it to 0x1000; all access is
     * inside synchronized (this).
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0, the root ConstraintLayout, which the parent constructor call does not receive; it
     * carries the panel elevation.
     */
    private final ConstraintLayout rootLayout;


    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        indexByViewId.put(ResourceIdGroupFive.detailsLayout, 12);
    }

    public DetailPanelBinding2(DataBindingComponent component, View view) {
        // 13 slots: 0 for the root, 1 to 11 for the tagged text views and 12 for the id-mapped
        // layout.
        this(component, view, mapBindings(component, view, 13, includedLayouts, indexByViewId));
    }

    private DetailPanelBinding2(DataBindingComponent component, View view, Object[] loaded) {

        // 12 is the count of local field ids, 0 to 11, used for observer registrations.
        super(component, view, 12
                , (TextView) loaded[3]
                , (LinearLayout) loaded[12]
                , (TextView) loaded[2]
                , (TextView) loaded[9]
                , (TextView) loaded[8]
                , (TextView) loaded[11]
                , (TextView) loaded[10]
                , (TextView) loaded[5]
                , (TextView) loaded[4]
                , (TextView) loaded[1]
                , (TextView) loaded[7]
                , (TextView) loaded[6]
        );

        // Clears the binding tags used to locate these views.
        titleView.setTag(null);
        valueView.setTag(null);
        labelView.setTag(null);
        infoView.setTag(null);

        rootLayout = (ConstraintLayout) loaded[0];
        rootLayout.setTag(null);

        statusView.setTag(null);
        extraView1.setTag(null);
        extraView2.setTag(null);
        extraView3.setTag(null);
        extraView4.setTag(null);
        extraView5.setTag(null);
        extraView6.setTag(null);

        setRootTag(view);
        // Starts the first pass with the full-rebind bit so every label is read and the fixed
        // styling applied.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit has not yet been consumed by executeBindings.
            if (dirtyFlags != 0)return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x1000 is part of every mask in executeBindings (5120 = 0x1400, 7168 = 0x1C00 and those
        // built on them), so this one bit reruns every block.
        synchronized (this){ dirtyFlags = 0x1000L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean outcome = false;
        // Only variable id 5 is accepted, cast to GameLabels; other ids return false.
        if (5 == i) {
            outcome = true;
            setViewModel((GameLabels) obj);
        }
        return outcome;
    }

    @Override
    protected boolean onFieldChange(int methodIndex, Object obj, int i2) {
        // Dispatches by the local field id each object was registered under; the case for id n
        // calls the handler that sets bit 1<<n.
        switch (methodIndex) {
            case 0:
                return onChangeTitle((TextModel) obj, i2);
            case 1:
                return onChangeSummary((TextModel) obj, i2);
            case 2:
                return onChangeSubtitle((TextModel) obj, i2);
            case 3:
                return onChangeHeader((TextModel) obj, i2);
            case 4:
                return onChangeLabel((TextModel) obj, i2);
            case 5:
                return onChangeIcon((TextModel) obj, i2);
            case 6:
                return onChangeValue((TextModel) obj, i2);
            case 7:
                return onChangeHint((TextModel) obj, i2);
            case 8:
                return onChangeStatusText((TextModel) obj, i2);
            case 9:
                return onChangeBadge((TextModel) obj, i2);
            case 10:
                return onChangeViewModel((GameLabels) obj, i2);
            case 11:
                return onChangeFooter((TextModel) obj, i2);
        }
        return false;
    }


    /**
     * Bit 0x100 belongs to field 8, the away label shown in titleView.
     */
    private boolean onChangeStatusText(TextModel textModel, int i) {
        // Only field id 0, a whole-object change, sets the bit; single-property notifications
        // return false and schedule no rebind.
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
    }

    /**
     * Bit 0x4 belongs to field 2, the overtime loss label shown in statusView.
     */
    private boolean onChangeSubtitle(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
    }

    /**
     * Bit 0x1 belongs to field 0, the preseason label shown in extraView2.
     */
    private boolean onChangeTitle(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x1L;}
            return true;
        }
    }

    /**
     * Bit 0x800 belongs to field 11, the home label shown in valueView.
     */
    private boolean onChangeFooter(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
    }

    /**
     * Bit 0x20 belongs to field 5, the special event label shown in extraView3.
     */
    private boolean onChangeIcon(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x20L; }
            return true;
        }
    }

    /**
     * Bit 0x200 belongs to field 9, the loss indicator shown in infoView.
     */
    private boolean onChangeBadge(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x200L; }
            return true;
        }
    }

    /**
     * Bit 0x8 belongs to field 3, the title label shown in extraView4.
     */
    private boolean onChangeHeader(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x8L; }
            return true;
        }
    }

    /**
     * Bit 0x400 is part of every label mask, so a whole view model change re-reads all labels.
     */
    private boolean onChangeViewModel(GameLabels gameLabels, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x400L; }
            return true;
        }
    }

    /**
     * Bit 0x10 belongs to field 4, the win indicator shown in extraView6.
     */
    private boolean onChangeLabel(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x10L; }
            return true;
        }
    }

    /**
     * Bit 0x40 belongs to field 6, the win label shown in extraView5.
     */
    private boolean onChangeValue(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x40L; }
            return true;
        }
    }

    /**
     * Bit 0x80 belongs to field 7, the loss label shown in labelView.
     */
    private boolean onChangeHint(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    /**
     * Bit 0x2 belongs to field 1, the overtime loss indicator shown in extraView1.
     */
    private boolean onChangeSummary(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x2L; }
            return true;
        }
    }

    @Override
    public void setViewModel(GameLabels viewModel) {
        // Registers under field id 10, whose handler sets 0x400; the previous view model stops
        // being observed.
        updateRegistration(10, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) { this.dirtyFlags |= 0x400L; }
        // Tells observers of this binding that variable 5 changed, then defers the actual view
        // updates to executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextModel statusLabel = null;
        TextModel extraLabel1 = null;
        TextModel extraLabel2 = null;
        TextModel extraLabel3 = null;
        TextModel extraLabel4 = null;
        TextModel extraLabel5 = null;
        TextModel homeLabel = null;
        TextModel awayLabel = null;

        TextModel specialEventLabel = null;
        TextModel overtimeLossLabel = null;
        TextModel overtimeLossIndicator = null;
        TextModel titleLabel = null;
        TextModel winLabel = null;
        TextModel lossLabel = null;
        TextModel winIndicator = null;
        TextModel penaltyIndicator = null;
        TextModel lossIndicator = null;
        TextModel preseasonLabel = null;

        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GameLabels viewModel = this.mViewModel;
        // 8191 is 0x1FFF, every bit from 0x1 to 0x1000.
        if ((8191 & dirtyFlags) != 0) {

            // 5121 is 0x1401: the preseason label is re-read when its own model changed (0x1), the
            // view model was replaced (0x400) or a full rebind runs (0x1000). Example:
            // setViewModel sets only 0x400, and 0x400 & 5121 is nonzero, as it is for every label
            // mask, so all label blocks run.
            if ((dirtyFlags & 5121) != 0) {
                if (viewModel != null) {
                    preseasonLabel = viewModel.getPreseasonLabel();
                }
                updateRegistration(0, preseasonLabel);
            }

            if ((dirtyFlags & 5122) != 0) {
                if (viewModel != null) {
                    overtimeLossIndicator = viewModel.getOvertimeLossIndicator();
                }
                updateRegistration(1, overtimeLossIndicator);
            }

            if ((dirtyFlags & 5124) != 0) {
                if (viewModel != null) {
                    overtimeLossLabel = viewModel.getOvertimeLossLabel();
                }
                updateRegistration(2, overtimeLossLabel);
            }

            if ((dirtyFlags & 5128) != 0) {
                if (viewModel != null) {
                    titleLabel = viewModel.getTitleLabel();
                }
                updateRegistration(3, titleLabel);
            }

            if ((dirtyFlags & 5136) != 0) {
                if (viewModel != null) {
                    winIndicator = viewModel.getWinIndicator();
                }
                updateRegistration(4, winIndicator);
            }

            if ((dirtyFlags & 5152) != 0) {
                if (viewModel != null) {
                    specialEventLabel = viewModel.getSpecialEventLabel();
                }
                updateRegistration(5, specialEventLabel);
            }

            if ((dirtyFlags & 5184) != 0) {
                if (viewModel != null) {
                    winLabel = viewModel.getWinLabel();
                }
                updateRegistration(6, winLabel);
            }

            if ((dirtyFlags & 5248) != 0) {
                if (viewModel != null) {
                    lossLabel = viewModel.getLossLabel();
                }
                updateRegistration(7, lossLabel);
            }

            if ((dirtyFlags & 5376) != 0) {
                if (viewModel != null) {
                    awayLabel = viewModel.getAwayLabel();
                }
                updateRegistration(8, awayLabel);
            }

            if ((dirtyFlags & 5632) != 0) {
                if (viewModel != null) {
                    lossIndicator = viewModel.getLossIndicator();
                }
                updateRegistration(9, lossIndicator);
            }

            // The home label uses field id 11 and bit 0x800, so its mask 7168 (0x1C00) lies above
            // the view model bit instead of below it.
            if ((dirtyFlags & 7168) != 0) {
                if (viewModel != null) {
                    homeLabel = viewModel.getHomeLabel();
                }
                updateRegistration(11, homeLabel);
            }
        }

        // Each view is bound under the same mask that guarded its getter, so a label that was not
        // re-read in this pass, still null locally, is never pushed to a view.
        if ((dirtyFlags & 5376) != 0) BindingAdapters.bindLabel(titleView, awayLabel);
        if ((dirtyFlags & 7168) != 0) BindingAdapters.bindLabel(valueView, homeLabel);

        if ((dirtyFlags & 5248) != 0) BindingAdapters.bindLabel(labelView, lossLabel);
        if ((dirtyFlags & 5632) != 0) BindingAdapters.bindLabel(infoView, lossIndicator);


        // values that only change on a full rebind
        if ((dirtyFlags & 4096L) != 0) {
            ViewBindings2.bindElevation(
                    rootLayout, rootLayout.getResources().getDimension(ResourceIdGroupTwo.panelElevation)
            );
            // Tints extraView2's compound drawables with the iconTint colour resource; this is not
            // repeated when only the preseason label bound to the same view changes.
            ViewExtensions.tintCompoundDrawables(
                    extraView2, ViewDataBinding.getColorFromResource(extraView2, ResourceIdGroupOne.iconTint)
            );
        }

        // The remaining views follow the same mask-to-view pairing. Example: a change to only the
        // win indicator sets 0x10, which matches 5136 and no other mask, so only extraView6 is
        // rebound.
        if ((5124 & dirtyFlags) != 0) BindingAdapters.bindLabel(statusView, overtimeLossLabel);
        if ((5122 & dirtyFlags) != 0) BindingAdapters.bindLabel(extraView1, overtimeLossIndicator);
        if ((5121 & dirtyFlags) != 0) BindingAdapters.bindLabel(extraView2, preseasonLabel);
        if ((5152 & dirtyFlags) != 0) BindingAdapters.bindLabel(extraView3, specialEventLabel);
        if ((5128 & dirtyFlags) != 0) BindingAdapters.bindLabel(extraView4, titleLabel);
        if ((5184 & dirtyFlags) != 0) BindingAdapters.bindLabel(extraView5, winLabel);
        if ((5136 & dirtyFlags) != 0) BindingAdapters.bindLabel(extraView6, winIndicator);
    }
}
