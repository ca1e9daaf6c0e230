/*
 * Binds a ContentViewModel to a promotional card: it registers the view model and seven of its
 * parts as observables, and copies each part into the card's views, elevations, click action and
 * two included label bindings. Each observed object owns one dirty bit, and every view update is
 * guarded by a mask made of its own bit, the view-model bit 0x80 and the full-rebind bit 0x100.
 * The setters and change callbacks only set bits and request a rebind. executeBindings then reads
 * the parts that are dirty, moves the listeners onto them, updates only the affected views and
 * finally runs the two nested label bindings.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.button.AlignedLabel;
import app.button.ColoredItem;
import app.button.ImageSource;
import resources.Dimen;
import resources.Id;
import resources.Layout;
import app.model.state.TextModel;
import content.ContentViewModel;
import app.ui.binding.ViewBindingAdapters;

public class PromoCardBinding extends ItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized for the 15 binding slots; each setIncludes call places one copy of
        // the label layout inside the view at the first index (1 or 2), stored at binding slot 8
        // or 9 respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[] {"feed_custom_item_promotional_label"}
            , new int[] {8}
            , new int[] {Layout.feed_custom_item_promotional_label});
        sIncludes.setIncludes(2
            , new String[] {"feed_custom_item_promotional_label"}
            , new int[] {9}
            , new int[] {Layout.feed_custom_item_promotional_label});
        // Spaces and barriers are found only by id, in slots 10 to 14, and no data is ever bound
        // to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.first_space, 10);
        sViewsWithIds.put(Id.second_space, 11);
        sViewsWithIds.put(Id.third_space, 12);
        sViewsWithIds.put(Id.first_barrier, 13);
        sViewsWithIds.put(Id.second_barrier, 14);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final CardBinding2 promoLabelOne;
    private final CardBinding2 promoLabelTwo;
    // one bit per observed object, the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    public PromoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed slots, 0 to 6 for the view-model parts and 7 for the
        // view model itself; the twelve views are handed to the base class, which exposes them to
        // executeBindings as fields such as root and titleText.
        super(bindingComponent, root, 8
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (Space) bindings[12]
            , (Space) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (Space) bindings[10]
        );

        this.root.setTag(null);

        this.titleText.setTag(null);

        this.iconView.setTag(null);

        this.contentLayout.setTag(null);

        this.logoView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.promoLabelOne = (CardBinding2) bindings[8];
        // Registering the included label bindings as contained lets the base class treat them as
        // part of this binding; they are also driven explicitly by invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below.
        setContainedBinding(this.promoLabelOne);

        this.promoLabelTwo = (CardBinding2) bindings[9];
        setContainedBinding(this.promoLabelTwo);

        this.subtitleText.setTag(null);

        this.captionText.setTag(null);

        setRootTag(root);
        // Sets the mask to the full-rebind bit alone and invalidates both labels, so the first
        // pass binds every view even if no view model has been set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ContentViewModel viewModel = this.mViewModel;
        Action viewModelOnContentCellClick = null;
        ImageSource viewModelLogoImageSource = null;
        TextModel viewModelContentLabelPlayerStatValue = null;
        boolean viewModelImageViewVisibilityValue = false;
        ColoredItem viewModelButtonColoredItemColors = null;
        AlignedLabel viewModelMessageAlignedLabel = null;
        ImageSource viewModelImageImageSource = null;
        TextModel viewModelPromoLabelPlayerStatValue = null;
        AlignedLabel viewModelTitleAlignedLabel = null;

        // Bit map: 0x1 logo, 0x2 content label, 0x4 button colors, 0x8 message, 0x10 image, 0x20
        // promo label, 0x40 title, 0x80 view model, 0x100 full rebind; 0x1ff is all of them, so
        // the getters are skipped when nothing is dirty.
        if ((dirtyFlags & (0x1ffL)) != 0) {
            // The action has no own bit and no listener, so it is re-read only when the view model
            // is replaced or on a full rebind.
            if ((dirtyFlags & (0x180L)) != 0) {
                if (viewModel != null) {
                    viewModelOnContentCellClick = viewModel.getAction();
                }
            }
            if ((dirtyFlags & (0x181L)) != 0) {
                if (viewModel != null) {
                    viewModelLogoImageSource = viewModel.getLogo();
                }
                // With a null view model the local stays null and registering null simply removes
                // the listener from the previous logo object.
                updateRegistration(0, viewModelLogoImageSource);
            }
            if ((dirtyFlags & (0x182L)) != 0) {
                if (viewModel != null) {
                    viewModelContentLabelPlayerStatValue = viewModel.getContentLabel();
                }
                updateRegistration(1, viewModelContentLabelPlayerStatValue);
            }
            if ((dirtyFlags & (0x184L)) != 0) {
                if (viewModel != null) {
                    viewModelButtonColoredItemColors = viewModel.getButton();
                }
                updateRegistration(2, viewModelButtonColoredItemColors);
            }
            if ((dirtyFlags & (0x188L)) != 0) {
                if (viewModel != null) {
                    viewModelMessageAlignedLabel = viewModel.getMessage();
                }
                updateRegistration(3, viewModelMessageAlignedLabel);
            }
            if ((dirtyFlags & (0x190L)) != 0) {
                if (viewModel != null) {
                    viewModelImageImageSource = viewModel.getImage();
                }
                updateRegistration(4, viewModelImageImageSource);

                    if (viewModelImageImageSource != null) {
                        // safeUnbox turns a null isHidden() into false; when the image itself is
                        // null the flag keeps its default false.
                        viewModelImageViewVisibilityValue = ViewDataBinding.safeUnbox(viewModelImageImageSource.isHidden());
                    }
            }
            if ((dirtyFlags & (0x1a0L)) != 0) {
                if (viewModel != null) {
                    viewModelPromoLabelPlayerStatValue = viewModel.getPromoLabel();
                }
                updateRegistration(5, viewModelPromoLabelPlayerStatValue);
            }
            if ((dirtyFlags & (0x1c0L)) != 0) {
                if (viewModel != null) {
                    viewModelTitleAlignedLabel = viewModel.getTitle();
                }
                updateRegistration(6, viewModelTitleAlignedLabel);
            }
        }
        // These elevations depend on no data, so they are applied only on a full rebind, never on
        // an ordinary change.
        if ((dirtyFlags & (0x100L)) != 0) {
            ViewBindings2.bindElevation(this.root, this.root.getResources().getDimension(Dimen.padding_small));
            ViewBindings2.bindElevationDp(this.titleText, 3.0f);
            ViewBindings2.bindElevation(this.contentLayout, this.contentLayout.getResources().getDimension(Dimen.padding_small));
            ViewBindings2.bindElevationDp(this.logoView, 50.0f);
        }
        // Example: a change in the button colors sets only 0x4; 0x4 & 0x184 is nonzero, so
        // getButton is read again and bindTextColors runs, while 0x4 & 0x181 and every other mask
        // give zero and those views are left alone.
        if ((dirtyFlags & (0x184L)) != 0) {
            BindingAdapters.bindTextColors(this.titleText, viewModelButtonColoredItemColors);
        }
        if ((dirtyFlags & (0x190L)) != 0) {
            BindingAdapters.bindImageCenterCrop(this.iconView, viewModelImageImageSource
                , null);
            ViewBindings2.bindVisibility(this.contentLayout, viewModelImageViewVisibilityValue);
        }
        if ((dirtyFlags & (0x181L)) != 0) {
            BindingAdapters.bindImageInside(this.logoView, viewModelLogoImageSource
                , null);
        }
        if ((dirtyFlags & (0x180L)) != 0) {
            ViewBindings2.bindClick(this.rootLayout, viewModelOnContentCellClick);
        }
        if ((dirtyFlags & (0x1a0L)) != 0) {
            this.promoLabelOne.setViewModel(viewModelPromoLabelPlayerStatValue);
        }
        if ((dirtyFlags & (0x182L)) != 0) {
            this.promoLabelTwo.setViewModel(viewModelContentLabelPlayerStatValue);
        }
        if ((dirtyFlags & (0x188L)) != 0) {
            BindingAdapters.bindTextAlignment(this.subtitleText, viewModelMessageAlignedLabel);
        }
        if ((dirtyFlags & (0x1c0L)) != 0) {
            BindingAdapters.bindTextAlignment(this.captionText, viewModelTitleAlignedLabel);
        }
        // Runs the nested label bindings in this same pass so the promo labels handed over above
        // show up together with the rest of the card; each child only rebinds whatever it has
        // itself marked dirty.
        ViewDataBinding.executeBindingsOn(promoLabelOne);
        ViewDataBinding.executeBindingsOn(promoLabelTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending if either included label still has work, even when its own
        // mask is clear.
        if (promoLabelOne.hasPendingBindings()) {
            return true;
        }
        if (promoLabelTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        promoLabelOne.invalidateAll();
        promoLabelTwo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 logo, 1 content label, 2
        // button, 3 message, 4 image, 5 promo label, 6 title, 7 view model; each slot sets the
        // matching bit from 0x1 up to 0x80.
        switch (localFieldId) {
            case 0:
                return onChangeImageModel((ImageSource) object, fieldId);
            case 1:
                return onChangeLabelModel((TextModel) object, fieldId);
            case 2:
                return onChangeButtonModel((ColoredItem) object, fieldId);
            case 3:
                return onChangeMessageModel((AlignedLabel) object, fieldId);
            case 4:
                return onChangeBadgeImageModel((ImageSource) object, fieldId);
            case 5:
                return onChangeTitleModel((TextModel) object, fieldId);
            case 6:
                return onChangeSubtitleModel((AlignedLabel) object, fieldId);
            case 7:
                return onChangeModel((ContentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeImageModel(ImageSource ImageModel, int fieldId) {
        // Only fieldId 0, the "all properties" id, marks the part dirty; a callback for a single
        // property returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelModel(TextModel LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonModel(ColoredItem ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageModel(AlignedLabel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeImageModel(ImageSource BadgeImageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleModel(TextModel TitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleModel(AlignedLabel SubtitleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ContentViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to both included labels so that they use the same owner
        // as the card.
        promoLabelOne.setLifecycleOwner(lifecycleOwner);
        promoLabelTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; any other id returns false.
        if (5 == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContentViewModel viewModel) {
        // Bit 0x80 is part of every per-part mask, so replacing the view model makes
        // executeBindings re-read all seven parts and move every listener to the new objects.
        updateRegistration(7, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
