/*
 * Binds a MatchCard view model onto a card layout of icons, text labels and a LoadingButton, using
 * the Android data binding runtime. A long bit set of dirty flags, shared under the object's lock,
 * records what changed. Bit 1<<n marks a change to the object registered under local field id n:
 * 0x1 to 0x80 are nested models, 0x100 is the view model itself, and 0x200 asks for a full rebind.
 * The setter and the onChange handlers only set bits and request a rebind. executeBindings later
 * snapshots and clears the bits, re-reads only the properties whose bits are set, re-registers
 * listeners on them and pushes the values to their views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.button.ImageSource;
import app.model.MatchCard;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

import com.dordetro.app.common.view.LoadingButton;

public class CardItemBinding extends ActionCardBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots in the array returned by mapBindings for views found by id rather
     * than by binding tag; slots 9 and 10 hold the content layout and the barrier.
     */
    private static final SparseIntArray indexByViewId;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to the
     * full-rebind bit 0x200. It is read and written only inside synchronized (this).
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0 of the mapped views, the layout root, kept here because the parent constructor call
     * does not receive it.
     */
    private final ConstraintLayout rootLayout;


    static {
        includedLayouts = null;
        indexByViewId = new SparseIntArray();
        indexByViewId.put(ResourceIdGroupFive.contentLayout,9);
        indexByViewId.put(ResourceIdGroupFive.barrier,10);
    }

    public CardItemBinding(DataBindingComponent component, View view) {
        // Finds all 11 views of the layout in one pass and hands the array to the private
        // constructor, so views are not looked up again.
        this(component, view, mapBindings(component, view, 11, includedLayouts, indexByViewId));
    }

    private CardItemBinding(DataBindingComponent component, View view, Object[] loaded) {

        // 9 is the number of local field ids, 0 to 8, that this binding registers observers under;
        // the views are cast from their mapped slots in the order the parent constructor takes
        // them.
        super(component, view, 9
                , (TextView)loaded[7]
                , (ImageView)loaded[2]
                , (ImageView)loaded[3]
                , (ConstraintLayout)loaded[9]
                , (ImageView)loaded[5]
                , (TextView)loaded[1]
                , (LoadingButton)loaded[8]
                , (TextView)loaded[6]
                , (Barrier)loaded[10]
                , (TextView)loaded[4]
        );

        // Clears the binding tags that mapBindings used to locate the views.
        titleView.setTag(null);
        startIcon.setTag(null);
        endIcon.setTag(null);

        rootLayout = (ConstraintLayout)loaded[0];
        rootLayout.setTag(null);

        statusIcon.setTag(null);
        subtitleView.setTag(null);
        actionButton.setTag(null);
        captionView.setTag(null);
        footerView.setTag(null);

        setRootTag(view);
        // Schedules the first binding pass, which applies the full-rebind values and reads every
        // view model property.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0)return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x200 is part of every mask executeBindings tests,
        // so this single bit forces every block to run.
        synchronized (this){ dirtyFlags = 0x200L; }
        requestRebind();
    }

    /**
     * methodIndex is the local field id passed to updateRegistration, so it selects which observed
     * object changed; each case must match the id used in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int methodIndex, Object obj, int i2) {
        switch (methodIndex) {
            case 0:
                return onChangeEnabled((ButtonState) obj, i2);
            case 1:
                return onChangeStart((ImageSource) obj, i2);
            case 2:
                return onChangeCenter((ImageSource) obj, i2);
            case 3:
                return onChangeCaption((TextModel) obj, i2);
            case 4:
                return onChangeTitleState((TextModel) obj, i2);
            case 5:
                return onChangeSubtitleState((TextModel) obj, i2);
            case 6:
                return onChangeDetail((TextModel) obj, i2);
            case 7:
                return onChangeEnd((ImageSource) obj, i2);
            case 8:
                return onChangeViewModel((MatchCard) obj, i2);
        }
        // Unknown ids leave the flags unchanged and report no change.
        return false;
    }

    /**
     * Bit 0x20 belongs to local field 5, the getDescription model shown in titleView.
     */
    private boolean onChangeSubtitleState(TextModel textModel, int i) {
        // Only field id 0, a whole-object change, sets the bit and returns true so a rebind is
        // requested; notifications for single properties return false and schedule nothing.
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
    }

    /**
     * Bit 0x10 belongs to local field 4, the getTitle model shown in captionView.
     */
    private boolean onChangeTitleState(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x10L; }
            return true;
        }
    }

    /**
     * Bit 0x40 belongs to local field 6, the getVsLabel model shown in footerView.
     */
    private boolean onChangeDetail(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x40L; }
            return true;
        }
    }

    /**
     * Bit 0x2 belongs to local field 1, the getErrorIcon image shown in startIcon.
     */
    private boolean onChangeStart(ImageSource imageSource, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x2L; }
            return true;
        }
    }

    /**
     * Bit 0x80 belongs to local field 7, the getHomeTeamLogo image shown in statusIcon.
     */
    private boolean onChangeEnd(ImageSource imageSource, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x80L; }
            return true;
        }
    }

    /**
     * Bit 0x100 makes every property block in executeBindings re-read, since each of their masks
     * includes it.
     */
    private boolean onChangeViewModel(MatchCard matchCard, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
    }

    /**
     * Bit 0x4 belongs to local field 2, the getAwayTeamLogo image shown in endIcon.
     */
    private boolean onChangeCenter(ImageSource imageSource, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x4L; }
            return true;
        }
    }

    /**
     * Bit 0x8 belongs to local field 3, the getScore model shown in subtitleView.
     */
    private boolean onChangeCaption(TextModel textModel, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) { this.dirtyFlags |= 0x8L; }
            return true;
        }
    }

    /**
     * Bit 0x1 belongs to local field 0, the submit ButtonState, which drives the button's alpha
     * and its view model.
     */
    private boolean onChangeEnabled(ButtonState buttonState, int i) {
        if (i != 0) return false;
        else {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean outcome = false;
        // Variable id 5 is the only one this binding accepts; any other id returns false so the
        // caller knows it was not consumed.
        if (5 == i) {
            outcome = true;
            setViewModel((MatchCard) obj);
        }
        return outcome;
    }

    public void setViewModel(MatchCard viewModel) {
        // Moves the observer from the old view model to the new one under field id 8, so later
        // whole-object changes reach onChangeViewModel; passing null drops the observer.
        updateRegistration(8, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) { this.dirtyFlags |= 0x100L; }
        // Notifies observers of this binding that variable 5 changed, then schedules
        // executeBindings rather than binding at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageSource awayTeamLogo = null;
        ImageSource homeTeamLogo = null;
        float buttonAlpha = 0.0f;
        TextModel caption = null;
        TextModel titleLabel = null;
        TextModel detail = null;
        ImageSource getErrorIcon = null;
        int buttonColor = 0;
        TextModel vsLabel = null;

        TextModel score = null;

        ButtonState submitButton = null;

        synchronized (this) {
            // Snapshot and clear under the lock: changes that arrive while this pass runs set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MatchCard viewModel = this.mViewModel;
        // 1023 is 0x3FF, bits 0x1 through 0x200; with no bit set no getter is called.
        if ((dirtyFlags & 1023) != 0) {

            // 768 is 0x100 | 0x200: the button colour depends only on the view model, so it is
            // recomputed on a new view model or a full rebind. A null view model leaves buttonDark
            // false and yields the light colour.
            if ((dirtyFlags & 768) != 0) {
                boolean buttonDark = false;
                if (viewModel != null) {
                    buttonDark = viewModel.isButtonDark();
                }
                if ((dirtyFlags & 768) != 0) {
                    if (buttonDark) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if (buttonDark) {
                    buttonColor = ViewDataBinding.getColorFromResource(
                            actionButton, ResourceIdGroupOne.darkButtonColor
                    );
                } else {
                    buttonColor = ViewDataBinding.getColorFromResource(
                            actionButton, ResourceIdGroupOne.lightButtonColor
                    );
                }
            }

            // 769 adds bit 0x1, so a change to the ButtonState alone also reruns this block.
            // Example: with only 0x1 set, 0x1 & 769 is nonzero while 0x1 & 768 and 0x1 & 770 are
            // zero, so only the alpha and the button model are rebound.
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    submitButton = viewModel.getSubmitButton();
                }
                // Re-registers under field id 0 so the listener follows the current ButtonState;
                // null removes it.
                updateRegistration(0, submitButton);

                // safeUnbox turns a null ButtonState or a null isEnabled result into false, so a
                // missing state shows as disabled.
                boolean enabled = ViewDataBinding.safeUnbox(
                        submitButton != null ? submitButton.isEnabled() : null
                );

                if ((dirtyFlags & 769) != 0) {
                    if (enabled) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // Enabled draws fully opaque, disabled at 0.3 alpha.
                buttonAlpha = enabled ? 1.0f : 0.3f;
            }
            // Each remaining block uses mask 0x300 plus the bit of its own field id, here 770 =
            // 0x302 for field 1, and re-reads and re-registers one nested model.
            if ((dirtyFlags & 770) != 0) {
                if (viewModel != null) {
                    getErrorIcon = viewModel.getErrorIcon();
                }
                updateRegistration(1, getErrorIcon);
            }
            if ((dirtyFlags & 772) != 0) {
                if (viewModel != null) {
                    awayTeamLogo = viewModel.getAwayTeamLogo();
                }
                updateRegistration(2, awayTeamLogo);
            }
            if ((dirtyFlags & 776) != 0) {
                if (viewModel != null) {
                    score = viewModel.getScore();
                }
                updateRegistration(3, score);
            }
            if ((dirtyFlags & 784) != 0) {
                if (viewModel != null) {
                    caption = viewModel.getTitle();
                }
                updateRegistration(4, caption);
            }
            if ((dirtyFlags & 800) != 0) {
                if (viewModel != null) {
                    detail = viewModel.getDescription();
                }
                updateRegistration(5, detail);
            }
            if ((dirtyFlags & 832) != 0) {
                if (viewModel != null) {
                    vsLabel = viewModel.getVsLabel();
                }
                updateRegistration(6, vsLabel);
            }
            if ((dirtyFlags & 896) != 0) {
                if (viewModel != null) {
                    homeTeamLogo = viewModel.getHomeTeamLogo();
                }
                updateRegistration(7, homeTeamLogo);
            }
        }

        // Views are bound only after all getters have run, each under the same mask that guarded
        // its getter, so a view is touched only when its value was re-read.
        if ((dirtyFlags & 800) != 0) {
            BindingAdapters.bindLabel(titleView, detail);
        }

        if ((dirtyFlags & 770) != 0) {
            BindingAdapters.bindImageInside(startIcon, getErrorIcon, null);
        }

        if ((dirtyFlags & 772) != 0) {
            BindingAdapters.bindImageInside(endIcon, awayTeamLogo, null);
        }

        // values that only change on a full rebind
        if ((dirtyFlags & 512L) != 0) {
            // Elevations are resolved from each view's own Resources at bind time; nothing in this
            // block reads the view model.
            ViewBindings2.bindElevation(rootLayout,
                    rootLayout.getResources().getDimension(ResourceIdGroupTwo.panelElevation)
            );
            ViewBindings2.bindElevation(actionButton,
                    actionButton.getResources().getDimension(ResourceIdGroupTwo.buttonElevation)
            );
            ViewExtensions.setCornerRadius(actionButton, 6);
        }

        if ((dirtyFlags & 896) != 0) {
            BindingAdapters.bindImageInside(statusIcon, homeTeamLogo, null);
        }

        if ((dirtyFlags & 776) != 0) {
            BindingAdapters.bindLabel(subtitleView, score);
        }

        if ((dirtyFlags & 769) != 0) {
            // View.setAlpha exists from API 11, hence the check against the build SDK level.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                actionButton.setAlpha(buttonAlpha);
            }
            // Passes the same ButtonState whose listener was registered above, possibly null.
            actionButton.setViewModel(submitButton);
        }

        if ((dirtyFlags & 768) != 0) {
            // buttonColor is computed under mask 768 and applied under the same mask, so the
            // default 0 is never applied.
            ViewExtensions.setRippleBackground(actionButton, buttonColor, null);
        }

        if ((dirtyFlags & 784) != 0) {
            BindingAdapters.bindLabel(captionView, caption);
        }

        if ((dirtyFlags & 832) != 0) {
            BindingAdapters.bindLabel(footerView, vsLabel);
        }
    }
}
