/*
 * Binds an image block layout to a ContentItem. Six views are collected from the root, and seven
 * observable slots watch the item, its ImageCard, the card's image, author and caption, and the
 * author's two labels. The values form a chain (item, then card, then author, then labels), so
 * each mask includes the bits of every value above it in the chain. executeBindings clears the
 * dirty bits under the lock, re-reads and re-registers the affected values, then updates the
 * views. Bit 0x80, set by invalidateAll, is in every mask.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.article.ContentItem;
import app.media.card.ImageCard;
import app.button.ImageSource;
import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;

public class ImageBlockBindingImpl extends ImageBlockBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views, indices 0–5, matched by the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, 0–6, one for each case in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.valueView.setTag(null);
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough for a full pass because every view mask contains it.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setImageBlock((ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageBlock(@Nullable ContentItem ImageBlock) {
        // Slot 6 watches the ContentItem, so a whole-object change from it returns through
        // onChangeImageBlock with the same bit 0x40.
        updateRegistration(6, ImageBlock);
        this.viewModel = ImageBlock;
        synchronized(this) {
            // 0x40 is in every view mask, so a new item re-reads the whole chain.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImageBlockData((ImageCard) object, fieldId);
            case 1 :
                return onChangeAuthorName((TextModel) object, fieldId);
            case 2 :
                return onChangeImage((ImageSource) object, fieldId);
            case 3 :
                return onChangeAuthor((LabeledViewModel) object, fieldId);
            case 4 :
                return onChangeCaption((TextModel) object, fieldId);
            case 5 :
                return onChangeImageCaption((TextModel) object, fieldId);
            case 6 :
                return onChangeImageBlock((ContentItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, counts. Slot 0 holds the ImageCard, and bit 0x1
     * re-reads everything derived from it.
     */
    private boolean onChangeImageBlockData(ImageCard ImageBlockData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the author's value label; bit 0x2 rebinds titleView.
     */
    private boolean onChangeAuthorName(TextModel AuthorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the card's image; bit 0x4 rebinds iconView.
     */
    private boolean onChangeImage(ImageSource Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the author; bit 0x8 re-reads both author labels.
     */
    private boolean onChangeAuthor(LabeledViewModel Author, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the author's title label; bit 0x10 rebinds dateView.
     */
    private boolean onChangeCaption(TextModel Caption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the card's caption; bit 0x20 rebinds valueView.
     */
    private boolean onChangeImageCaption(TextModel ImageCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the ContentItem itself; bit 0x40 re-reads the entire chain.
     */
    private boolean onChangeImageBlock(ContentItem ImageBlock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change made during this pass sets new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel imageBlockValueLabel = null;
        boolean viewModelIsBottomPadding = false;
        ImageSource viewModelImage = null;
        TextModel viewModelTitle = null;
        LabeledViewModel viewModelAuthor = null;
        // Here viewModel still names the field holding the ContentItem. The local viewModel
        // declared below is the ImageCard read from it, and it shadows the field from then on.
        ContentItem imageBlock = viewModel;
        int dividerViewVisibilityAndroidViewVisible = 0;
        ImageCard viewModel = null;
        TextModel viewModelCaption = null;

        // 0xff covers all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {


                // The card is read on every pass that reads anything, since every view depends on
                // it.
                if (imageBlock != null) {
                    // read imageBlock.getImageBlock()
                    viewModel = imageBlock.getImageBlock();
                }
                updateRegistration(0, viewModel);

            // 0xc5 is 0x80 | 0x40 | 0x4 | 0x1. The image is re-read on a full rebind, a new item,
            // a new card or an image change.
            if ((dirtyFlags & 0xc5L) != 0) {

                    if (viewModel != null) {
                        // read imageBlock.getImageBlock().getImage()
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(2, viewModelImage);
            }
            // 0xdb is the union of the two label masks, 0xcb and 0xd9, so the author is fetched
            // whenever either label may need it.
            if ((dirtyFlags & 0xdbL) != 0) {

                    if (viewModel != null) {
                        // read imageBlock.getImageBlock().getAuthor()
                        viewModelAuthor = viewModel.getAuthor();
                    }
                    updateRegistration(3, viewModelAuthor);

                // 0xcb is 0x80 | 0x40 | 0x8 | 0x2 | 0x1. With no author, the value label stays
                // null.
                if ((dirtyFlags & 0xcbL) != 0) {

                        if (viewModelAuthor != null) {
                            // read imageBlock.getImageBlock().getAuthor().getValue()
                            imageBlockValueLabel = viewModelAuthor.getValueLabel();
                        }
                        updateRegistration(1, imageBlockValueLabel);
                }
                // 0xd9 adds author label 0x10 and author 0x8. The label is bound to dateView.
                if ((dirtyFlags & 0xd9L) != 0) {

                        if (viewModelAuthor != null) {
                            // read imageBlock.getImageBlock().getAuthor().getLabel()
                            viewModelTitle = viewModelAuthor.getTitleLabel();
                        }
                        updateRegistration(4, viewModelTitle);
                }
            }
            // 0xe1 is 0x80 | 0x40 | 0x20 | 0x1.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (viewModel != null) {
                        // read imageBlock.getImageBlock().getCaption()
                        viewModelCaption = viewModel.getCaption();
                    }
                    updateRegistration(5, viewModelCaption);
            }
            // 0xc1 has no bit of its own, because isBottomDividerHidden() is not observed. The
            // divider refreshes only on a full rebind, a new item or a new card. safeUnbox maps
            // null to false, so true gives GONE and false or null gives VISIBLE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read imageBlock.getImageBlock().isBottomDividerHidden()
                        viewModelIsBottomPadding = safeUnbox(viewModel.isBottomDividerHidden());
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsBottomPadding) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read imageBlock.getImageBlock().isBottomDividerHidden() ? View.GONE : View.VISIBLE
                    dividerViewVisibilityAndroidViewVisible = ((viewModelIsBottomPadding) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Writes come after all reads and reuse the read masks, so each view is set only when its
        // source may have changed.
        if ((dirtyFlags & 0xcbL) != 0) {

            // titleView receives the author's value label.
            BindingAdapters.bindLabel(this.titleView, imageBlockValueLabel);
        }
        if ((dirtyFlags & 0xd9L) != 0) {

            BindingAdapters.bindLabel(this.dateView, viewModelTitle);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            BindingAdapters.bindLabel(this.valueView, viewModelCaption);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.dividerView.setVisibility(dividerViewVisibilityAndroidViewVisible);
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            BindingAdapters.bindImageInside(this.iconView, viewModelImage, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageBlock.getImageBlock()
        flag 1 (0x2L): imageBlock.getImageBlock().getAuthor().getValue()
        flag 2 (0x4L): imageBlock.getImageBlock().getImage()
        flag 3 (0x8L): imageBlock.getImageBlock().getAuthor()
        flag 4 (0x10L): imageBlock.getImageBlock().getAuthor().getLabel()
        flag 5 (0x20L): imageBlock.getImageBlock().getCaption()
        flag 6 (0x40L): imageBlock
        flag 7 (0x80L): null
        flag 8 (0x100L): android.view.View.VISIBLE
        flag 9 (0x200L): android.view.View.GONE
    flag mapping end*/
}
