/*
 * Keeps a card's two images and three texts in step with an observable TitledCard and the image
 * and text models it returns. Setting the view model, or a change reported by any observed object,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then takes the bits, re-reads
 * only the getters whose masks overlap them, moves each observer to the value just read, and
 * updates the matching views. The card elevation is applied only on a full bind, which the
 * constructor requests.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.resources.ResourceIdGroupTwo;
import app.scoreboard2.TitledCard;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class ArticleCardBinding extends ImageTextsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray sparseIncludes = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * One bit per observed source, as the flag mapping at the end lists, and 0x40 forces a full
     * bind. The starting -1 is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    public ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIncludes));
    }
    private ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)     {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is reset to null. setRootTag then links the root view to this
        // binding, and invalidateAll schedules the first full bind.
        this.iconView.setTag(null);

        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);

        this.badgeImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x40 remains. Every read mask and the
                // 0x7f guard contain that bit, so the next pass re-reads all five values and also
                // reapplies the elevation.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 getIcon, 1 getBadge, 2 getTitle, 3
        // getSubtitle, 4 the view model, 5 getDescription. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeThumbnail((ImageSource) object, fieldId);
            case 1 :
                return onChangeImage((ImageSource) object, fieldId);
            case 2 :
                return onChangeTitle((TextModel) object, fieldId);
            case 3 :
                return onChangeDate((TextModel) object, fieldId);
            case 4 :
                return onChangeViewModel((TitledCard) object, fieldId);
            case 5 :
                return onChangeBadge((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThumbnail(ImageSource Thumbnail, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other property id returns false and leaves
        // dirtyFlags alone. Every handler below follows this rule with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImage(ImageSource Image, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDate(TextModel Date, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TitledCard ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBadge(TextModel Badge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are updating sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageSource image = null;
        TitledCard viewModel = this.mViewModel;
        ImageSource thumbnail = null;
        TextModel linkSubtitleLabel = null;
        TextModel title = null;
        TextModel linkTitleLabel = null;

        // Each inner mask is the source's bit plus 0x10 (new view model) and 0x40 (full bind).
        // Example: only the getSubtitle model reports a change, so onChangeDate sets 0x8. Only the
        // 0x58 test passes, and getSubtitle is re-read, re-registered in slot 3 and bound to
        // titleText. The other views are left as they are.
        if ((dirtyFlags & 0x7fL) != 0) {

                if( ( dirtyFlags & 0x51L ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.thumbnail
                            thumbnail = viewModel.getIcon();
                        }
                        // With a null view model the value stays null. updateRegistration moves
                        // slot 0's observer to that value, so the previous object's changes no
                        // longer set bit 0x1.
                        updateRegistration(0, thumbnail);
                }
                if( ( dirtyFlags & 0x52L ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.image
                            image = viewModel.getBadge();
                        }
                        updateRegistration(1, image);
                }
                if( ( dirtyFlags & 0x54L ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.title
                            title = viewModel.getTitle();
                        }
                        updateRegistration(2, title);
                }
                if( ( dirtyFlags & 0x58L ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            linkSubtitleLabel = viewModel.getSubtitle();
                        }
                        updateRegistration(3, linkSubtitleLabel);
                }
                if( ( dirtyFlags & 0x70L ) != 0 ) {

                        if (viewModel != null) {
                            // read viewModel.description
                            linkTitleLabel = viewModel.getDescription();
                        }
                        updateRegistration(5, linkTitleLabel);
                }
        }
        // Each view is updated under the same mask that re-read its value. A view is therefore
        // never set from a local that was skipped and left null.
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdapters.bindImageInside(this.iconView, thumbnail, null);
        }
        // Only bit 0x40 triggers this. The cardElevation dimension is applied on the first bind
        // and after invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindings2.bindElevation(this.container, this.container.getResources().getDimension(ResourceIdGroupTwo.cardElevation));
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.bindImageInside(this.badgeImage, image, null);
        }
        // The getSubtitle value goes to titleText, getDescription (mask 0x70) to subtitleText, and
        // getTitle (mask 0x54) to descriptionText.
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.bindLabel(this.titleText, linkSubtitleLabel);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, linkTitleLabel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdapters.bindLabel(this.descriptionText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and the cast makes a value of another type throw
        // ClassCastException. Any other id returns false with no side effects.
        if (5 == variableId) {
            setViewModel((TitledCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TitledCard ViewModel) {
        // Registration runs before the field is stored, so observation moves to the new view
        // model. Bit 0x10 is in every read mask, so all five values are re-read, but the elevation
        // is not reapplied.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnail
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.description
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
