/*
 * Binds a CardContent model to a card with two images, a label, a title, a subtitle and a loading
 * button, and redraws only the views whose data changed. Setting the model, or a change in any
 * observed sub-object, sets one bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads the affected getters, moves the change
 * listeners to the values it just read, and calls the binding adapters. Bit 0x80 marks a full
 * rebind, and only a full rebind applies the elevation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.CardContent;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import com.dordetro.app.common.view.LoadingButtonBorderless;

public class ActionItemBinding extends FrameBinding  {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the frame layout id to slot 7 of the bindings array, so mapBindings finds that view by
     * id instead of by a binding tag.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIdGroupFive.frameLayoutId, 7);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView iconView2;
    private final LoadingButtonBorderless actionButton;
    private final TextView titleView;
    private final TextView subtitleView;


    // One bit per observed field, plus 0x80 for a full rebind.
    private long dirtyFlags = -1L;


    public ActionItemBinding(DataBindingComponent bindingComponent,
    View root) {
        // mapBindings fills an 8-slot array: slots 0–6 come from tagged views and slot 7 comes
        // from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent,
    View root, Object[] bindings) {
        // The local field count of 7 matches the observed slots 0–6 that onFieldChange handles.
        // Slots 7, 3 and 2 become the inherited frame, iconView and labelText fields.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing each view's tag once it is captured leaves the tags free for other uses.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView2 = (ImageView) bindings[1];
        this.iconView2.setTag(null);
        this.actionButton = (LoadingButtonBorderless) bindings[4];
        this.actionButton.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.labelText.setTag(null);

        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {

        synchronized(this){
            // Assigning 0x80 rather than OR-ing it in is enough, because every mask in
            // executeBindings includes 0x80, so a full rebind already covers every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Only variable id 5 is accepted. Any other id returns false, which tells the caller
          // this binding has no such variable.
          if (5 == variableId) {
            setActionModel((CardContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionModel(CardContent ActionModel) {
        // updateRegistration on slot 5 moves the change listener from the old model to the new
        // one, so later changes to the model reach onActionChanged.
        updateRegistration(5, ActionModel);
        this.mViewModel = ActionModel;
        synchronized(this) {
            // 0x20 is the model bit. Every getter mask except the elevation-only 0x80 includes it,
            // so a new model re-reads every getter.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slots 0 to 6 set bits 0x1 to 0x40
        // in that order: retry button, logo, short message, background, title, model and button
        // state.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ButtonViewModel) object, fieldId);
            case 1 :
                return onIconChanged((ImageSource) object, fieldId);
            case 2 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 3 :
                return onBackgroundChanged((ImageSource) object, fieldId);
            case 4 :
                return onTitleChanged((TextModel) object, fieldId);
            case 5 :
                return onActionChanged((CardContent) object, fieldId);
            case 6 :
                return onActionButtonChanged((ButtonState) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(ButtonViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the slot dirty. Any other field id leaves the flags unchanged and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundChanged(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionChanged(CardContent ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionButtonChanged(ButtonState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the bind sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardContent actionModel = mViewModel;
        ImageSource iconViewLogo = null;
        TextModel subtitleViewMessageShort = null;
        ImageSource iconView2Background = null;
        TextModel labelTextTitle = null;
        Action rootLayoutAction = null;
        ButtonState actionButtonActionButton = null;
        ButtonViewModel titleViewRetryButton = null;

        if ((dirtyFlags & 0xffL) != 0) {


                // For example, a retry-button change sets only 0x1, so only this block and
                // bindButtonText run. A new model (0x20) runs every block except the elevation.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (actionModel != null) {
                            titleViewRetryButton = actionModel.getRetryButton();
                        }
                        // Re-registering with the value just read moves the listener to the
                        // current sub-object. When the model is null that value is null.
                        updateRegistration(0, titleViewRetryButton);
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (actionModel != null) {
                            iconViewLogo = actionModel.getLogo();
                        }
                        updateRegistration(1, iconViewLogo);
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (actionModel != null) {
                            subtitleViewMessageShort = actionModel.getMessageShort();
                        }
                        updateRegistration(2, subtitleViewMessageShort);
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (actionModel != null) {
                            iconView2Background = actionModel.getBackground();
                        }
                        updateRegistration(3, iconView2Background);
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (actionModel != null) {
                            labelTextTitle = actionModel.getTitle();
                        }
                        updateRegistration(4, labelTextTitle);
                }
                // The action is read but never registered, so a change inside the action alone
                // causes no rebind. It is re-read only when the model or a full rebind is dirty.
                if ((dirtyFlags & 0xa0L) != 0) {
                        if (actionModel != null) {
                            rootLayoutAction = actionModel.getAction();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (actionModel != null) {
                            actionButtonActionButton = actionModel.getActionButton();
                        }
                        updateRegistration(6, actionButtonActionButton);
                }
        }
        // The getter locals stay null when their bits are unset, and each guard below reuses the
        // mask that read its local, so no view receives a value that was not read.
        if ((dirtyFlags & 0xa2L) != 0) {

            BindingAdapters.bindImageCenterInside(this.iconView, iconViewLogo, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            ViewBindings2.bindClick(this.rootLayout, rootLayoutAction);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The elevation depends on no model data, so it is applied only on a full rebind.
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.elevation));
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            BindingAdapters.bindImageCenterInside(this.iconView2, iconView2Background, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The button state is handed straight to the button view, which renders it itself.
            this.actionButton.setViewModel(actionButtonActionButton);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // titleView shows the retry button's text through bindButtonText.
            BindingAdapters.bindButtonText(this.titleView, titleViewRetryButton);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            BindingAdapters.bindLabel(this.subtitleView, subtitleViewMessageShort);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            BindingAdapters.bindLabel(this.labelText, labelTextTitle);
        }
    }
}
