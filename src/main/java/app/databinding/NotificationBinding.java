/*
 * Binds a Challenge into a notification card: the CardContent read from it through getPostGame
 * supplies a title, date, message, subtitle, logo, background image, click action and button
 * state, each pushed into its own view. Setting the challenge, or a change in the content or in
 * any observable child, sets a bit in mDirtyFlags. executeBindings then re-reads only the
 * properties those bits call for, re-registers their slots and updates the matching views. Nine
 * observable slots are used: the challenge, its content and seven content children.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

/**
 * Extends LoadingButtonBinding3, which owns actionButton, titleText, iconImage, subtitleText,
 * statusText and the viewModel field this class writes to.
 */
public class NotificationBinding extends LoadingButtonBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Background image, bound from content.background.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Title text, bound from content.title.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public NotificationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects 8 views, indices 0 to 7. Indices 0 to 2 stay in this class and 3 to
        // 7 go to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Nine observable slots, 0 to 8, one for each case in onFieldChange.
        super(bindingComponent, root, 9
            , (com.dordetro.app.common.view.LoadingButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each bound view's tag before setRootTag leaves the root as the only tagged
        // view.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind request, so the first executeBindings applies every
        // binding, including the fixed corner radius and elevation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x200. Every mask in executeBindings
                // contains 0x200, so a single pass re-reads all content properties and also
                // reapplies the fixed styling.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a child change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and its value is cast to Challenge, so an object of
        // another type throws ClassCastException. Other ids return false and leave the binding
        // unchanged.
        if (5 == variableId) {
            setNotification((app.challenges.Challenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable app.challenges.Challenge Notification) {
        // Slot 6 is pointed at the new challenge so that its own change events reach
        // onChangeNotification; the value is stored in the parent's viewModel field.
        updateRegistration(6, Notification);
        this.viewModel = Notification;
        synchronized(this) {
            // Bit 0x40 is part of every content-property mask, so a new challenge forces content
            // and all of its children to be read again.
            mDirtyFlags |= 0x40L;
        }
        // Reports the change under the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its dirty bit: 0 message 0x1, 1 background 0x2, 2 date 0x4, 3 content
        // 0x8, 4 action button 0x10, 5 subtitle 0x20, 6 challenge 0x40, 7 logo 0x80, 8 title
        // 0x100. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeText((app.model.state.TextModel) object, fieldId);
            case 1 :
                return onChangeBackground((app.button.ImageSource) object, fieldId);
            case 2 :
                return onChangeDate((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeContent((app.model.CardContent) object, fieldId);
            case 4 :
                return onChangeActionButton((app.button.ButtonState) object, fieldId);
            case 5 :
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
            case 6 :
                return onChangeNotification((app.challenges.Challenge) object, fieldId);
            case 7 :
                return onChangeIcon((app.button.ImageSource) object, fieldId);
            case 8 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with content.message, so a change there sets 0x1. Each handler acts
     * only on fieldId 0; any other id returns false and sets nothing.
     */
    private boolean onChangeText(app.model.state.TextModel subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(app.button.ImageSource Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDate(app.model.state.TextModel Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(app.model.CardContent content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(app.button.ButtonState ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setNotification, so a change inside the challenge re-reads its content
     * just as replacing the challenge does.
     */
    private boolean onChangeNotification(app.challenges.Challenge Notification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.button.ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by changes during this pass
        // survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every read below uses the same challenge.
        app.challenges.Challenge viewModel = super.viewModel;
        // Each local stays null unless its read block runs. Each view update below uses exactly
        // the same mask as its read, so a default null is never pushed to a view.
        action.Action contentAction = null;
        app.model.state.TextModel contentMessage = null;
        app.button.ImageSource contentBackground = null;
        app.model.state.TextModel contentDate = null;
        app.button.ButtonState contentActionButton = null;
        app.model.state.TextModel contentSubtitle = null;
        app.button.ImageSource contentLogo = null;
        app.model.state.TextModel contentTitle = null;

        // 0x3ff covers bits 0 to 9, so any recorded change re-reads content from the challenge.
        if ((dirtyFlags & 0x3ffL) != 0) {

                app.model.CardContent content = null;
                // With a null challenge, content stays null, every child below reads as null, and
                // the views are bound with null.
                if (viewModel != null) {
                    // read notification.content
                    content = viewModel.getPostGame();
                }
                // Content is re-registered on slot 3 on every pass, so a new content object is
                // observed and changes inside it set 0x8.
                updateRegistration(3, content);


                // 0x248 is the full rebind 0x200 plus challenge 0x40 plus content 0x8. The action
                // has no slot of its own, so only these bits make it be read again.
                if ((dirtyFlags & 0x248L) != 0) {

                        if (content != null) {
                            // read content.action
                            contentAction = content.getAction();
                        }
                }
                // 0x249 adds the message bit 0x1 to those three. Each mask below follows the same
                // pattern with its own child's bit, for example 0x24a adds background 0x2.
                if ((dirtyFlags & 0x249L) != 0) {

                        if (content != null) {
                            // read content.message
                            contentMessage = content.getMessage();
                        }
                        // Registering the freshly read message on slot 0 moves the listener to it,
                        // so a later field-0 change in that message sets 0x1.
                        updateRegistration(0, contentMessage);
                }
                if ((dirtyFlags & 0x24aL) != 0) {

                        if (content != null) {
                            // read content.background
                            contentBackground = content.getBackground();
                        }
                        updateRegistration(1, contentBackground);
                }
                if ((dirtyFlags & 0x24cL) != 0) {

                        if (content != null) {
                            // read content.date
                            contentDate = content.getDate();
                        }
                        updateRegistration(2, contentDate);
                }
                if ((dirtyFlags & 0x258L) != 0) {

                        if (content != null) {
                            // read content.actionButton
                            contentActionButton = content.getActionButton();
                        }
                        updateRegistration(4, contentActionButton);
                }
                if ((dirtyFlags & 0x268L) != 0) {

                        if (content != null) {
                            // read content.subtitle
                            contentSubtitle = content.getSubtitle();
                        }
                        updateRegistration(5, contentSubtitle);
                }
                if ((dirtyFlags & 0x2c8L) != 0) {

                        if (content != null) {
                            // read content.logo
                            contentLogo = content.getLogo();
                        }
                        updateRegistration(7, contentLogo);
                }
                if ((dirtyFlags & 0x348L) != 0) {

                        if (content != null) {
                            // read content.title
                            contentTitle = content.getTitle();
                        }
                        updateRegistration(8, contentTitle);
                }
        }
        // Corner radius 6 and the card_elevation dimension are fixed values, applied only on a
        // full rebind and never on a data change.
        if ((dirtyFlags & 0x200L) != 0) {

            app.ui.binding.ListBindingAdapters.setCornerRadius(this.actionButton, 6);
            android.view.View root = this.mboundView0;
            app.ui.binding.ViewBindings2.bindElevation(root, root.getResources().getDimension(R.dimen.card_elevation));
        }
        if ((dirtyFlags & 0x258L) != 0) {

            // actionButton receives the ButtonState object itself, null included.
            this.actionButton.setViewModel(contentActionButton);
        }
        if ((dirtyFlags & 0x24cL) != 0) {

            // titleText shows content.date, while content.title goes to mboundView2 further down.
            BindingAdapters.bindLabel(this.titleText, contentDate);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {

            // The logo goes to iconImage, and the background image goes to mboundView1 below.
            BindingAdapters.bindImageInside(this.iconImage, contentLogo, null);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // The click action is bound on the root view mboundView0.
            app.ui.binding.ViewBindings2.bindClick(this.mboundView0, contentAction);
        }
        if ((dirtyFlags & 0x24aL) != 0) {

            BindingAdapters.bindImageInside(this.mboundView1, contentBackground, null);
        }
        if ((dirtyFlags & 0x348L) != 0) {

            BindingAdapters.bindLabel(this.mboundView2, contentTitle);
        }
        if ((dirtyFlags & 0x249L) != 0) {

            // subtitleText shows content.message, and statusText below shows content.subtitle.
            BindingAdapters.bindLabel(this.subtitleText, contentMessage);
        }
        if ((dirtyFlags & 0x268L) != 0) {

            BindingAdapters.bindLabel(this.statusText, contentSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content.message
        flag 1 (0x2L): content.background
        flag 2 (0x4L): content.date
        flag 3 (0x8L): notification.content
        flag 4 (0x10L): content.actionButton
        flag 5 (0x20L): content.subtitle
        flag 6 (0x40L): notification
        flag 7 (0x80L): content.logo
        flag 8 (0x100L): content.title
        flag 9 (0x200L): null
    flag mapping end*/
}
