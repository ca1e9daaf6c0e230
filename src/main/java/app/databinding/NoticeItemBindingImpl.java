/*
 * Binds a NoTicketsViewModel to a ConstraintLayout with an image view and two text views, and
 * drives the root's visibility and a fixed elevation. The view model sits in local slot 3 and its
 * message, title and icon in slots 0 to 2; notifications set matching dirty bits, and 0x10 marks a
 * full rebind. executeBindings copies and clears the bits, re-reads and re-registers the
 * properties whose masks match, then applies them. The message goes to titleView, the title to
 * subtitleView, the icon to imageView, and the isHidden result to the root through bindVisibility.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.binding.BindingAdapters;
import app.tickets.NoTicketsViewModel;
import app.ui.binding.ViewBindingAdapters;

public class NoticeItemBindingImpl extends ImageTwoTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public NoticeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: 0 is the root, 1 the image, and 2 and 3 the text views
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass owns imageView, titleView and subtitleView; only the root view is kept as
        // a field here.
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The first bind comes from invalidateAll setting 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask and is the only bit that reaches the elevation branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the view model's returns false.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((NoTicketsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoTicketsViewModel ViewModel) {
        // Slot 3 watches the new model. Bit 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so message,
        // title, icon and visibility are all re-read, but elevation is not redone.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 message, 1 title, 2 icon, 3 view model. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((TextModel) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
            case 2 :
                return onIconChanged((ImageSource) object, fieldId);
            case 3 :
                return onNoticeChanged((NoTicketsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change counts. Bit 0x1 is only in mask 0x19, so only titleView is
     * rebound with the message.
     */
    private boolean onMessageChanged(TextModel MessageObservable, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x1a, so only subtitleView is rebound with the title.
     */
    private boolean onTitleChanged(TextModel TitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x1c, so only the image is rebound.
     */
    private boolean onIconChanged(ImageSource IconObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is in every property mask and the visibility mask, so all four are refreshed.
     */
    private boolean onNoticeChanged(NoTicketsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-bind as a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelVisible = null;
        NoTicketsViewModel viewModel = this.viewModel;
        TextModel viewModelMessage = null;
        ImageSource viewModelIcon = null;
        TextModel viewModelTitle = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is message 0x1 plus model 0x8 plus full 0x10. Example: after setViewModel,
            // dirtyFlags is 0x8, and 0x8 & 0x19 is 0x8, which is nonzero, so the message is
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    updateRegistration(0, viewModelMessage);
            }
            // 0x1a is title 0x2 plus model 0x8 plus full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);
            }
            // 0x1c is icon 0x4 plus model 0x8 plus full 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(2, viewModelIcon);
            }
            // 0x18 is model plus full only. This value has no observed slot, so a change is seen
            // only when the model is set or reports fieldId 0.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.isHidden();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindImageInside(this.imageView, viewModelIcon, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null Boolean, as when there is no view model, into false.
            ViewBindings2.bindVisibility(this.rootLayout, ViewDataBinding.safeUnbox(viewModelVisible));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A fixed dp elevation, applied only on a full rebind.
            ViewBindings2.bindElevationDp(this.rootLayout, 10.0f);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindLabel(this.titleView, viewModelMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
