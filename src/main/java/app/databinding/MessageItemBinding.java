/*
 * Binds a MessageBannerModel to an image, two text views and a root layout. The item's message,
 * title and image are each registered as observed objects, while its margin flags and tap action
 * are read straight from the item. setItem registers the item under local field id 3,
 * executeBindings registers the three nested objects under ids 0 to 2, and each change callback
 * sets bit 1 << id in dirtyFlags, with invalidateAll setting 0x10. executeBindings turns the flags
 * into bindings, choosing each margin or padding between a spacing resource and noSpacing.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import action.Action;
import app.scoreboard2.MessageBannerModel;
import app.button.ImageSource;
import resources.Dimens;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class MessageItemBinding
        extends ImageTextsBinding2 {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits 0 to 3 follow local field ids 0 to 3 (message, image, title, item), and 0x10 is the
     * full-rebind bit. The value starts as all ones until the constructor's invalidateAll sets
     * 0x10.
     */
    private long dirtyFlags = -1L;
    /**
     * Root view at slot 0; the superclass constructor receives only slots 1 to 3, so this one is
     * kept here.
     */
    private final ConstraintLayout rootLayout;

    public MessageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, includedLayouts, viewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 4, (ImageView) paramArrayOfObject[1], (TextView) paramArrayOfObject[3], (TextView) paramArrayOfObject[2]);
        this.imageView.setTag(null);
        this.rootLayout = ((ConstraintLayout) paramArrayOfObject[0]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings, so the next pass rebinds every view,
            // including the elevations that only this bit triggers.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Ids 0 to 2 are the item's message, image and title; id 3, which falls out of the switch,
        // is the item itself. Any other id returns false.
        switch (paramInt1) {
            default:
                return false;
            case 0:
                return onMessageChanged((TextModel) paramObject, paramInt2);
            case 1:
                return onImageChanged((ImageSource) paramObject, paramInt2);
            case 2:
                return onTitleChanged((TextModel) paramObject, paramInt2);
            case 3:
        }
        return onDataChanged((MessageBannerModel) paramObject, paramInt2);
    }

    private boolean onDataChanged(MessageBannerModel paramMessageBannerModel, int paramInt) {
        // Only whole-object changes, with property id 0, mark the item dirty.
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onImageChanged(ImageSource paramImageSource, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onMessageChanged(TextModel paramTextModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(TextModel paramTextModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public void setItem(MessageBannerModel paramMessageBannerModel) {
        // A later whole-item change also sets bit 8, which is part of masks 0x18, 0x19, 0x1a and
        // 0x1c, so every value is re-read from the item.
        updateRegistration(3, paramMessageBannerModel);
        this.mViewModel = paramMessageBannerModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        if (5 == paramInt) {
            setItem((MessageBannerModel) paramObject);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock, so changes made during this pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageBannerModel item = this.mViewModel;
        TextModel message;
        float rootPadding;
        ImageSource image;
        TextModel title;
        float subtitleViewMarginTop;
        float titleViewMarginTop;
        float imageMargin;
        Action action;
        if ((0x1fL & dirtyFlags) != 0L) {
            boolean hasTextMargin = false;
            // 0x19 covers a full rebind, a replaced or changed item, or a changed message.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (item != null) {
                    message = item.getMessage();
                } else {
                    message = null;
                }
                updateRegistration(0, message);
            } else {
                message = null;
            }
            // Margins, padding and the tap action come from plain getters rather than observed
            // objects, so they are recomputed only when the item changes (0x08) or on a full
            // rebind (0x10).
            long itemFlags = dirtyFlags & 0x18L;
            if (itemFlags != 0L) {
                boolean hasImageMargin;
                boolean hasVerticalPadding;
                // With a null item every flag stays false and the action stays null, so every
                // margin and padding resolves to noSpacing and the root gets a null click action.
                if (item != null) {
                    hasTextMargin = item.hasTitleTopMargin();
                    hasImageMargin = item.hasImageHorizontalMargins();
                    action = item.getTap();
                    hasVerticalPadding = item.hasVerticalMargins();
                } else {
                    hasImageMargin = false;
                    hasVerticalPadding = false;
                    action = null;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= hasTextMargin ? 1088L : 544L;
                }
                if ((dirtyFlags & 0x18L) != 0L) {
                    dirtyFlags |= hasImageMargin ? 256L : 128L;
                }
                if ((dirtyFlags & 0x18L) != 0L) {
                    dirtyFlags |= hasVerticalPadding ? 4096L : 2048L;
                }
                // Example: when hasTitleTopMargin is true, titleView gets messageMarginTop and
                // subtitleView gets titleMarginTop; when it is false, both get noSpacing.
                titleViewMarginTop = this.titleView.getResources().getDimension(hasTextMargin ? Dimens.messageMarginTop : Dimens.noSpacing);
                Resources resources;
                int dimenId;
                if (hasTextMargin) {
                    resources = this.subtitleView.getResources();
                    dimenId = Dimens.titleMarginTop;
                } else {
                    resources = this.subtitleView.getResources();
                    dimenId = Dimens.noSpacing;
                }
                subtitleViewMarginTop = resources.getDimension(dimenId);
                // One value serves as both the start and end margin of the image, and the root
                // padding value serves as both top and bottom padding.
                imageMargin = this.imageView.getResources().getDimension(hasImageMargin ? Dimens.spacing : Dimens.noSpacing);
                rootPadding = this.rootLayout.getResources().getDimension(hasVerticalPadding ? Dimens.spacing : Dimens.noSpacing);
            } else {
                subtitleViewMarginTop = 0.0F;
                rootPadding = 0.0F;
                titleViewMarginTop = 0.0F;
                imageMargin = 0.0F;
                action = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (item != null) {
                    image = item.getImage();
                } else {
                    image = null;
                }
                updateRegistration(1, image);
            } else {
                image = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (item != null) {
                    title = item.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(2, title);
            } else {
                title = null;
            }
        } else {
            title = null;
            message = null;
            action = null;
            titleViewMarginTop = 0.0F;
            image = null;
            rootPadding = 0.0F;
            subtitleViewMarginTop = 0.0F;
            imageMargin = 0.0F;
        }
        // Applied only under the mask that computed these values above, so the zero defaults are
        // never written to the views.
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdapters.setMarginStart(this.imageView, imageMargin);
            BindingAdapters.setMarginEnd(this.imageView, imageMargin);
            ViewBindingAdapter.setPaddingTop(this.rootLayout, rootPadding);
            ViewBindingAdapter.setPaddingBottom(this.rootLayout, rootPadding);
            ViewBindings2.bindClick(this.rootLayout, action);
            BindingAdapters.setMarginTop(this.titleView, titleViewMarginTop);
            BindingAdapters.setMarginTop(this.subtitleView, subtitleViewMarginTop);
        }
        // Elevation comes from a fixed dimension, so it is set only on a full rebind.
        if ((0x10L & dirtyFlags) != 0L) {
            View imageView = this.imageView;
            ViewBindings2.bindElevation(imageView, imageView.getResources().getDimension(Dimens.elevation));
            View rootLayout = this.rootLayout;
            ViewBindings2.bindElevation(rootLayout, rootLayout.getResources().getDimension(Dimens.elevation));
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.bindImageCenterCrop(this.imageView, image, null);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // The item's message goes into titleView and its title into subtitleView. Both were
            // re-registered above, so later changes to either text land on the matching view.
            BindingAdapters.bindLabel(this.titleView, message);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            BindingAdapters.bindLabel(this.subtitleView, title);
        }
    }
}
