/*
 * Drives a detail screen from an ObreRa selection and a Boolean loading flag. It binds a title, a
 * guideline, a content layout, an icon, a clickable footer, a badge image and an included balance
 * binding held in toolbar. The selection's balance state, title label and mode selection switch,
 * and the switch's left, right and toggled right images, are each observed under their own field
 * id. Setters and callbacks only set bits. executeBindings derives the loading dimensions and the
 * toggle choice, refetches only affected objects, binds the views, and then flushes the toolbar,
 * which also shares invalidation, the lifecycle owner and the pending check.
 */
package app.databinding;

import ui.statusbar.ViewExtensionsKt;
import app.binding.BindingAdapters;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.button.ImageSource;
import app.ui.cell.ToggleItem;
import app.club.ClubViewState;
import app.obrera.ObreRa;
import res.Dimens;
import res.Ids;
import res.Layouts;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

/**
 * Binds a ObreRa selection and a loading flag onto the detail views and onto the included
 * balance layout held in toolbar. Each observed object owns one dirty bit; bit 512 is loading and
 * bit 1024 forces every view to rebind.
 */
public class TicketSummaryBinding extends DetailContentBinding {

    /**
     * Sized to the eight bound views; the include and id table below fill indices 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included balance layout sits under view 0 and comes back at index 6 as its own
        // binding.
        sIncludes.setIncludes(0, new String[]{"club1909_balance"}, new int[]{6}, new int[]{Layouts.club1909Balance});
        sViewsWithIds = new SparseIntArray();
        // The divider carries no binding tag, so it is found by id and placed at index 7.
        sViewsWithIds.put(Ids.divider, 7);
    }

    private long mDirtyFlags = -1L;

    public TicketSummaryBinding(DataBindingComponent bindingComponents, View root) {
        // Eight views are mapped, while the base gets nine local fields, one for each observable
        // id from 0 to 8.
        this(bindingComponents, root, mapBindings(bindingComponents, root, 8, sIncludes, sViewsWithIds));
    }

    private TicketSummaryBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 9, (TextView) boundViews[5], (Guideline) boundViews[4], (ItemIconBinding) boundViews[6],
                (ConstraintLayout) boundViews[0], (ImageView) boundViews[2], (ConstraintLayout) boundViews[1],
                (ImageView) boundViews[3], (View) boundViews[7]);
        this.titleText.setTag(null);
        this.guideline.setTag(null);
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.toolbar);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.footerLayout.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first; if none are set, pending work in the included toolbar
            // still counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The toolbar gets its own full invalidate alongside this one.
            this.mDirtyFlags = 1024L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object oLocalFieldObject, int sdkInt) {
        // Case numbers must match the updateRegistration ids: 0 toggled right image, 1 an
        // ItemIconBinding, 2 club state, 3 badge image, 4 left image, 5 title label, 6 plain right
        // image, 7 mode switch and 8 selection. Each handler ORs in 1 shifted left by its id.
        switch (index) {
            case 0:
                return onChangePrice((ImageSource) oLocalFieldObject, sdkInt);
            case 1:
                return onChangeBalance((ItemIconBinding) oLocalFieldObject, sdkInt);
            case 2:
                return onChangeIcon((ClubViewState) oLocalFieldObject, sdkInt);
            case 3:
                return onChangeCount((ImageSource) oLocalFieldObject, sdkInt);
            case 4:
                return onChangeTotal((ImageSource) oLocalFieldObject, sdkInt);
            case 5:
                return onChangeLabel((TextModel) oLocalFieldObject, sdkInt);
            case 6:
                return onChangeFee((ImageSource) oLocalFieldObject, sdkInt);
            case 7:
                return onChangeDetails((ToggleItem) oLocalFieldObject, sdkInt);
            case 8:
                return onChangeViewModel((ObreRa) oLocalFieldObject, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeBalance(ItemIconBinding itemIconBinding, int sdkInt) {
        // Only sdkInt 0 marks a bit. Any other value returns false with no rebind, and every
        // handler below follows the same rule.
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangePrice(ImageSource imageSource, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeIcon(ClubViewState clubViewState, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeCount(ImageSource imageSource, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeTotal(ImageSource imageSource, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeLabel(TextModel textModel, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeFee(ImageSource imageSource, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeDetails(ToggleItem toggleItem, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeViewModel(ObreRa obreRa, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    public void setLoading(Boolean loading) {
        // A Boolean cannot be observed, so loading gets no updateRegistration, only bit 512 and a
        // rebind request.
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        // Notifies variable id 1, the id that setVariable maps to setLoading.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelection(ObreRa obreRa) {
        // Moves field 8's observer to the new selection, so its changes set bit 256 through
        // onChangeViewModel.
        updateRegistration(8, obreRa);
        this.mSelection = obreRa;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // handled starts true and is cleared only for ids other than 1 and 5.
        boolean handled = true;
        if (1 == variableId) {
            setLoading((Boolean) variable);
        } else if (5 == variableId) {
            setSelection((ObreRa) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock; changes made during this pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean loading = this.mLoading;
        ObreRa selection = this.mSelection;
        // 0x600 is 512|1024, so the loading dimensions are derived only when loading changed or on
        // a full rebind.
        long loadingDirtyFlags = dirtyFlags & 0x600L;
        float guidelineDimension;
        float layoutDimension;
        if (loadingDirtyFlags != 0L) {
            // safeUnbox turns a null loading into false, so an unset flag takes the footerHeight
            // path.
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirtyFlags != 0L) {
                dirtyFlags |= isLoading ? 81920L : 40960L;
            }
            // Example: loading true gives both the guideline begin and the content top padding
            // Dimens.overshootPadding, while false gives Dimens.footerHeight for both.
            guidelineDimension = this.guideline.getResources()
                    .getDimension(isLoading ? Dimens.overshootPadding : Dimens.footerHeight);
            Resources resources;
            int dimenId;
            if (isLoading) {
                resources = this.contentLayout.getResources();
                dimenId = Dimens.overshootPadding;
            } else {
                resources = this.contentLayout.getResources();
                dimenId = Dimens.footerHeight;
            }
            layoutDimension = resources.getDimension(dimenId);
        } else {
            guidelineDimension = 0.0f;
            layoutDimension = 0.0f;
        }
        ClubViewState clubViewState;
        TextModel titleLabel;
        ToggleItem modeSelectionSwitch;
        boolean isToggled;
        boolean isEnabled;
        ImageSource leftImage;
        Action clickAction;
        // 0x5fd is 1|4|8|16|32|64|128|256|1024, every bit that the selection's children depend on.
        // With none set, every local stays null or false.
        if ((0x5fdL & dirtyFlags) != 0L) {
            // 0x504 is 1024|256|4: the balance state is re-read on a full rebind, a new selection
            // or a change to that state.
            if ((dirtyFlags & 0x504L) != 0L) {
                if (selection != null) {
                    clubViewState = selection.getClub1909Balance();
                } else {
                    clubViewState = null;
                }
                // Field 2 now observes whatever getClub1909Balance returns, leaving any replaced
                // state unobserved.
                updateRegistration(2, clubViewState);
            } else {
                clubViewState = null;
            }
            // 0x520 is 1024|256|32, the mask for the title label.
            if ((dirtyFlags & 0x520L) != 0L) {
                if (selection != null) {
                    titleLabel = selection.getTitleLabel();
                } else {
                    titleLabel = null;
                }
                updateRegistration(5, titleLabel);
            } else {
                titleLabel = null;
            }
            // 0x5d9 is 1024|256|128|64|16|8|1. The switch is needed whenever the selection, the
            // switch itself or any image hanging off it changed.
            if ((dirtyFlags & 0x5d9L) != 0L) {
                if (selection != null) {
                    modeSelectionSwitch = selection.getModeSelectionSwitch();
                } else {
                    modeSelectionSwitch = null;
                }
                updateRegistration(7, modeSelectionSwitch);
                // 0x5c9 is that set without the left image bit 16. The toggle matters only to the
                // badge, whose inputs are the two right images, the chosen badge image, the switch
                // and the selection.
                long toggleDirtyFlags = dirtyFlags & 0x5c9L;
                if (toggleDirtyFlags != 0L) {
                    // A null switch or a null isToggled unboxes to false.
                    isToggled = ViewDataBinding.safeUnbox(modeSelectionSwitch != null ? modeSelectionSwitch.isToggled() : null);
                    if (toggleDirtyFlags != 0L) {
                        // 0x1000 and 0x800 are local choice bits: toggled asks for the toggled
                        // right image and untoggled for the plain one, so only one of the two is
                        // fetched and registered in a pass.
                        if (isToggled) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                } else {
                    isToggled = false;
                }
                // 0x580 is 1024|256|128, since the enabled state and the tap action come from the
                // switch alone.
                if ((dirtyFlags & 0x580L) != 0L) {
                    Boolean enabled;
                    if (modeSelectionSwitch != null) {
                        enabled = modeSelectionSwitch.isEnabled();
                        clickAction = modeSelectionSwitch.getTap();
                    } else {
                        enabled = null;
                        clickAction = null;
                    }
                    // A null enabled unboxes to false, which leaves the footer not clickable.
                    isEnabled = ViewDataBinding.safeUnbox(enabled);
                } else {
                    isEnabled = false;
                    clickAction = null;
                }
                // 0x590 adds the left image bit 16 to those three.
                if ((dirtyFlags & 0x590L) != 0L) {
                    if (modeSelectionSwitch != null) {
                        leftImage = modeSelectionSwitch.getLeftImage();
                    } else {
                        leftImage = null;
                    }
                    updateRegistration(4, leftImage);
                } else {
                    leftImage = null;
                }
            } else {
                modeSelectionSwitch = null;
                isEnabled = false;
                leftImage = null;
                clickAction = null;
                isToggled = false;
            }
        } else {
            modeSelectionSwitch = null;
            isEnabled = false;
            titleLabel = null;
            clubViewState = null;
            leftImage = null;
            clickAction = null;
            isToggled = false;
        }
        ImageSource toggledRightImage;
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (modeSelectionSwitch != null) {
                toggledRightImage = modeSelectionSwitch.getToggledRightImage();
            } else {
                toggledRightImage = null;
            }
            // Field 0 is re-pointed only in passes that chose the toggled image.
            updateRegistration(0, toggledRightImage);
        } else {
            toggledRightImage = null;
        }
        ImageSource rightImage;
        if ((0x800L & dirtyFlags) != 0L) {
            if (modeSelectionSwitch != null) {
                rightImage = modeSelectionSwitch.getRightImage();
            } else {
                rightImage = null;
            }
            // Field 6 is re-pointed only in passes that chose the plain right image.
            updateRegistration(6, rightImage);
        } else {
            rightImage = null;
        }
        // Recomputed here because the earlier local is scoped to the switch block. The choice bits
        // 0x800 and 0x1000 lie outside this mask, so the value matches.
        long toggleDirtyFlags = dirtyFlags & 0x5c9L;
        if (toggleDirtyFlags != 0L) {
            // the toggled state shows the toggled image in place of the plain right image
            if (isToggled) {
                rightImage = toggledRightImage;
            }
            // Field 3 observes whichever image the badge actually shows. Example: toggled with
            // flags 128 sets 0x1000, fetches the toggled right image, registers it here and binds
            // it to badgeView.
            updateRegistration(3, rightImage);
        } else {
            rightImage = null;
        }
        if ((dirtyFlags & 0x520L) != 0L) {
            BindingAdapters.bindLabel(this.titleText, titleLabel);
        }
        if ((0x600L & dirtyFlags) != 0L) {
            // Both dimensions are pixel floats that are truncated to int.
            this.guideline.setGuidelineBegin((int) guidelineDimension);
            ViewExtensionsKt.setPaddingTop(this.contentLayout, (int) layoutDimension);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            // Passes the balance state to the included binding; executeBindingsOn at the end
            // flushes that binding.
            this.toolbar.setViewModel(clubViewState);
        }
        if ((0x590L & dirtyFlags) != 0L) {
            BindingAdapters.bindImageInside(this.iconView, leftImage, null);
        }
        if ((dirtyFlags & 0x580L) != 0L) {
            // Clickability follows isEnabled while bindClick attaches the tap action, and both
            // update together under 0x580.
            this.footerLayout.setClickable(isEnabled);
            ViewBindings2.bindClick(this.footerLayout, clickAction);
        }
        if (toggleDirtyFlags != 0L) {
            BindingAdapters.bindImageInside(this.badgeView, rightImage, null);
        }
        // Runs on every pass, even with no local bits set, so the toolbar's own pending changes
        // are flushed with this binding.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
