/*
 * Binds a LoginScreen view model onto a loading button and three text views inside a
 * ConstraintLayout root. Each object the model hands out is observed under its own field id with
 * its own dirty bit: skip button 1, login button 2, the LoginScreen 4, title 8 and subtitle 16,
 * with bit 32 marking a full rebind. Change callbacks and setViewModel only set bits and request a
 * rebind. executeBindings later takes and clears the bits, re-reads only the getters whose masks
 * hit, re-registers those objects and pushes them into the views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.button.ButtonState;
import app.card.LoginScreen;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class ActionButtonBinding2 extends LoadingButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 32, so the first
     * pass binds everything. Every read and write holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ActionButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the five bound views by index. It looks up no included layouts and
        // no views by id alone, since both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding2(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Index 0 is the root layout kept here; indices 1 to 4 are handed to the base class.
        super(dataBindingComponent, view, 5, (LoadingButton) boundViews[3], (TextView) boundViews[4], (TextView) boundViews[2], (TextView) boundViews[1]);
        this.loadingButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) boundViews[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is waiting, including the initial 32 before the first pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object oLocalFieldObject, int sdkInt) {
        // Routes a change from a registered observable to its dirty bit. The case number must
        // match the id passed to updateRegistration for that object. For example, the login button
        // state registered at 1 lands in onChangeState and sets bit 2.
        switch (localFieldId) {
            case 0:
                return onChangeLabel((ButtonViewModel) oLocalFieldObject, sdkInt);
            case 1:
                return onChangeState((ButtonState) oLocalFieldObject, sdkInt);
            case 2:
                return onChangeViewModel((LoginScreen) oLocalFieldObject, sdkInt);
            case 3:
                return onChangeHint((TextModel) oLocalFieldObject, sdkInt);
            case 4:
                return onChangeTitle((TextModel) oLocalFieldObject, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeLabel(ButtonViewModel buttonViewModel, int sdkInt) {
        // Only a report with sdkInt 0 marks the binding dirty. Any other value returns false and
        // schedules nothing, and every handler below follows the same rule.
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeState(ButtonState buttonState, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModel(LoginScreen loginScreen, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeHint(TextModel textModel, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeTitle(TextModel textModel, int sdkInt) {
        if (sdkInt != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void setViewModel(LoginScreen loginScreen) {
        // Moves the observer for field 2 from the old LoginScreen to the new one, so later changes
        // on the new model reach onChangeViewModel.
        updateRegistration(2, loginScreen);
        this.viewModel = loginScreen;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Notifies variable id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 5 is understood; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((LoginScreen) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        ButtonViewModel buttonViewModel;
        TextModel title;
        ButtonState buttonState;
        long dirtyFlags;
        TextModel subTitle;
        // Takes and clears the bits under the lock, so a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginScreen loginScreen = this.viewModel;
        // 63 covers all six bits. With none set, every local stays null and no view is touched
        // below.
        if ((63 & dirtyFlags) != 0) {
            // 37 is 32|4|1, so the skip button is re-read on a full rebind, on a new LoginScreen
            // or on a change to the skip button itself. Example: flags 2 (only the login state
            // changed) miss this mask, so the skip button is neither fetched nor rebound.
            if ((37 & dirtyFlags) != 0) {
                if (loginScreen != null) {
                    buttonViewModel = loginScreen.getSkipButton();
                } else {
                    buttonViewModel = null;
                }
                // Points field 0 at whatever getSkipButton now returns, so a replaced object stops
                // reporting through the old one.
                updateRegistration(0, buttonViewModel);
            } else {
                buttonViewModel = null;
            }
            // 38 is 32|4|2, the mask for the login button state.
            if ((38 & dirtyFlags) != 0) {
                if (loginScreen != null) {
                    buttonState = loginScreen.getLoginButton();
                } else {
                    buttonState = null;
                }
                updateRegistration(1, buttonState);
            } else {
                buttonState = null;
            }
            // 44 is 32|8|4. getTitle is registered at field 3, whose handler sets bit 8.
            if ((44 & dirtyFlags) != 0) {
                if (loginScreen != null) {
                    title = loginScreen.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(3, title);
            } else {
                title = null;
            }
            // 52 is 32|16|4, the mask for getSubTitle at field 4.
            if ((52 & dirtyFlags) != 0) {
                if (loginScreen != null) {
                    subTitle = loginScreen.getSubTitle();
                } else {
                    subTitle = null;
                }
                updateRegistration(4, subTitle);
            } else {
                subTitle = null;
            }
        } else {
            subTitle = null;
            buttonViewModel = null;
            title = null;
            buttonState = null;
        }
        if ((32 & dirtyFlags) != 0) {
            // The fixed 2dp elevation depends on no model value, so it is applied only on a full
            // rebind.
            ViewBindings2.bindElevationDp(this.loadingButton, 2.0f);
        }
        if ((38 & dirtyFlags) != 0) {
            // This uses the same mask as the fetch, so a null buttonState here means the model or
            // its getter gave null, not that the fetch was skipped.
            this.loadingButton.setViewModel(buttonState);
        }
        if ((37 & dirtyFlags) != 0) {
            BindingAdapters.bindButtonText(this.titleView, buttonViewModel);
        }
        if ((dirtyFlags & 52) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, subTitle);
        }
        if ((44 & dirtyFlags) != 0) {
            // footerView shows getTitle(); the subtitle goes to subtitleView.
            BindingAdapters.bindLabel(this.footerView, title);
        }
    }
}
