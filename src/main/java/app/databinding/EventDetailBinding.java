/*
 * Binds an EventViewModel to a layout with several root views, filling labels and icons from text
 * and image observables read off the model. setModel registers the model on local field 6 and
 * marks bit 0x40. onFieldChange turns whole-object changes of the model, or of any of its eight
 * children, into bits of mDirtyFlags. executeBindings takes those bits, rereads and re-registers
 * only the children whose masks they hit, and binds the matching views. There is no included
 * layout, so pending state is this binding's flags alone.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.model.state.TextModel;
import event.EventViewModel;

public class EventDetailBinding extends DetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit n stands for local field n from 0 to 8, and 0x200 is the full-refresh bit set by
     * invalidateAll.
     */
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }

    public EventDetailBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The layout has several roots, so mapBindings scans all of them and fills 14 slots. No
        // includes or extra id lookups are given.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, INCLUDES, sViewsWithIds));
    }

    private EventDetailBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // All 14 slots go to the parent as its views. The first root becomes the binding root, and
        // 9 is the local field count, matching the nine cases of onFieldChange.
        super(bindingComponent, roots[0], 9, (View) bindings[12], (ImageView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[0], (LinearLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (View) bindings[5]);
        // invalidateAll at the end of the constructor overwrites this with 0x200.
        mDirtyFlags = -1;
        bottomSpace.setTag(null);
        imageview.setTag(null);
        comment.setTag(null);
        firstRow.setTag(null);
        entry.setTag(null);
        player.setTag(null);
        secondRow.setTag(null);
        secondRowImage.setTag(null);
        secondRowText.setTag(null);
        thirdRow.setTag(null);
        thirdRowImage.setTag(null);
        thirdRowText.setTag(null);
        footerText.setTag(null);
        topSpace.setTag(null);
        // Every root is tagged, so each can be traced back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((TextModel) object, fieldId);
            case 1:
                return onChangeDate((TextModel) object, fieldId);
            case 2:
                return onChangeDetail((TextModel) object, fieldId);
            case 3:
                return onChangeSubtitle((TextModel) object, fieldId);
            case 4:
                return onChangeStatus((ImageSource) object, fieldId);
            case 5:
                return onChangeHeader((ImageSource) object, fieldId);
            case 6:
                return onChangeViewModel((EventViewModel) object, fieldId);
            case 7:
                return onChangeLocation((TextModel) object, fieldId);
            case 8:
                return onChangeEventItem((ImageSource) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change, sets a bit. Single-property changes return false.
     * Each handler below follows the same rule with its own bit.
     */
    private boolean onChangeTitle(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDate(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ImageSource bitmapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ImageSource bitmapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 is part of every read mask, so a whole-model change rereads all eight children and
     * rebinds every bound view.
     */
    private boolean onChangeViewModel(EventViewModel eventViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocation(TextModel textModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventItem(ImageSource bitmapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared in one locked step, so a change during the pass sets a
        // fresh bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The local names do not follow the getters. detailsValueTitle holds getTime,
        // detailsValueSubtitle holds getDate, detailsValueDate holds getFanOnlyLabel and
        // detailsValueDetail holds getTitle, so trace a view by its getter.
        ImageSource detailsValueStatus = null;
        TextModel detailsValueDate = null;
        TextModel detailsValueDetail = null;
        TextModel detailsValueTitle = null;
        ImageSource detailsValueHeader = null;
        TextModel detailsValueSubtitle = null;
        TextModel detailsValueLocation = null;
        ImageSource detailsValueEventItem = null;
        EventViewModel detailsValue = detailsModel;
        // Each read mask is the child's bit plus 0x40 and 0x200. For example, 0x241 = 0x200 | 0x40
        // | 0x1 for getTime.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                if (detailsValue != null) {
                    detailsValueTitle = detailsValue.getTime();
                }
                updateRegistration(0, detailsValueTitle);
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (detailsValue != null) {
                    detailsValueSubtitle = detailsValue.getDate();
                }
                updateRegistration(1, detailsValueSubtitle);
            }
            if ((dirtyFlags & 0x244L) != 0) {
                if (detailsValue != null) {
                    detailsValueDate = detailsValue.getFanOnlyLabel();
                }
                updateRegistration(2, detailsValueDate);
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (detailsValue != null) {
                    detailsValueDetail = detailsValue.getTitle();
                }
                updateRegistration(3, detailsValueDetail);
            }
            // Example: a whole-object change of the location icon arrives as field 4 and sets
            // 0x10. Only 0x250 matches, so the icon is reread and re-registered, and only
            // thirdRowImage is rebound.
            if ((dirtyFlags & 0x250L) != 0) {
                if (detailsValue != null) {
                    detailsValueStatus = detailsValue.getLocationIcon();
                }
                updateRegistration(4, detailsValueStatus);
            }
            if ((dirtyFlags & 0x260L) != 0) {
                if (detailsValue != null) {
                    detailsValueHeader = detailsValue.getHourIcon();
                }
                updateRegistration(5, detailsValueHeader);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (detailsValue != null) {
                    detailsValueLocation = detailsValue.getLocation();
                }
                updateRegistration(7, detailsValueLocation);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (detailsValue != null) {
                    detailsValueEventItem = detailsValue.getClockIcon();
                }
                updateRegistration(8, detailsValueEventItem);
            }
        }
        // Each view uses its value's read mask, so it is set only in a pass that read that value.
        // With a null model, every view receives null.
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.bindImageInside(imageview, detailsValueEventItem, (Integer) null);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            BindingAdapters.bindLabel(comment, detailsValueSubtitle);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            BindingAdapters.bindLabel(player, detailsValueDate);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            BindingAdapters.bindImageInside(secondRowImage, detailsValueHeader, (Integer) null);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            BindingAdapters.bindLabel(secondRowText, detailsValueTitle);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            BindingAdapters.bindImageInside(thirdRowImage, detailsValueStatus, (Integer) null);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            BindingAdapters.bindLabel(thirdRowText, detailsValueLocation);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            BindingAdapters.bindLabel(footerText, detailsValueDetail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((EventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable EventViewModel DetailsModel) {
        updateRegistration(6, DetailsModel);
        detailsModel = DetailsModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
