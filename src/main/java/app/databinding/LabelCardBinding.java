/*
 * Binds an ArticleItem to a card that shows a header label, a title, an image and a tap action,
 * and rebinds only what changed. The model, its clock-time header, that header's label, the title
 * and the image are each observed in their own slot, and a change in any of them sets one dirty
 * bit and requests a rebind. executeBindings clears the bits under the lock, re-reads only the
 * getters whose masks match, re-registers what it read, and then updates the views. Bit 0x20 marks
 * a full rebind, which also sets both elevations.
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

import action.Action;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.list.ArticleItem;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;

public class LabelCardBinding extends ItemHeaderBinding4  {

    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, mapBindings finds every view through its binding tag alone.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final ConstraintLayout rootLayout;
    private final TextView titleView2;


    // One bit per observed field, plus 0x20 for a full rebind.
    private long dirtyFlags = -1L;


    public LabelCardBinding(DataBindingComponent bindingComponent,
    View root) {
        // Four slots: the root layout is slot 0, the image is slot 1, the header label view is
        // slot 2 and the title view is slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private LabelCardBinding(DataBindingComponent bindingComponent,
    View root, Object[] bindings) {
        // Five local fields match the observed slots 0–4 that onFieldChange handles.
        super(bindingComponent, root, 5
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[3];
        this.titleView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {

        synchronized(this){
            // Every mask in executeBindings includes 0x20, so this single bit redraws every view.
            dirtyFlags = 0x20L;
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
          // Only variable id 5 is accepted. Any other id returns false.
          if (5 == variableId) {
            setLabelModel((ArticleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabelModel(ArticleItem LabelModel) {
        // The model is observed in slot 3, whose dirty bit is 0x8, the bit set just below, so
        // replacing the model and changing it inside mark the same work.
        updateRegistration(3, LabelModel);
        this.viewModel = LabelModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot-to-bit order is: slot 0 is the header label (0x1), 1 is the title (0x2), 2 is
        // the clock-time header (0x4), 3 is the model (0x8) and 4 is the image (0x10).
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 2 :
                return onLabelChanged((HeaderItem) object, fieldId);
            case 3 :
                return onLabelModelChanged((ArticleItem) object, fieldId);
            case 4 :
                return onIconChanged((ImageSource) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(HeaderItem LabelTextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelModelChanged(ArticleItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(ImageSource LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes made during the bind set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleItem labelModel = viewModel;
        TextModel titleViewTitle = null;
        ImageSource imageViewArticleImage = null;
        Action rootLayoutTapAction = null;
        HeaderItem labelModelClockTime = null;
        TextModel titleView2Title = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // The header label hangs off the clock-time header, so both are read in one chain.
                // Mask 0x2d is full rebind, model, header and label. For example, a label change
                // (0x1) re-reads the header and its label and rebinds only titleView.
                if ((dirtyFlags & 0x2dL) != 0) {

                        if (labelModel != null) {
                            labelModelClockTime = labelModel.getClockTime();
                        }
                        updateRegistration(2, labelModelClockTime);
                    // With a null model or header, the label stays null and is still registered,
                    // which drops the old listener.
                    if(labelModelClockTime != null) {
                        titleViewTitle = labelModelClockTime.getLabel();
                    }
                    updateRegistration(0, titleViewTitle);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (labelModel != null) {
                            imageViewArticleImage = labelModel.getArticleImage();
                        }
                        updateRegistration(4, imageViewArticleImage);
                }
                // The tap action is never registered, so it refreshes only on a model change or a
                // full rebind.
                if ((dirtyFlags & 0x28L) != 0) {
                        if (labelModel != null) {
                            rootLayoutTapAction = labelModel.getTapAction();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (labelModel != null) {
                            titleView2Title = labelModel.getTitle();
                        }
                        updateRegistration(1, titleView2Title);
                }
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            BindingAdapters.bindLabel(this.titleView, titleViewTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The image elevation is fixed at 3 dp, so like the root elevation it is set only on a
            // full rebind.
            ViewBindings2.bindElevationDp(this.imageView, 3f);
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.elevation));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // 0x38 covers the image's own change (0x10) as well as the model and full-rebind bits.
            BindingAdapters.bindImageCenterCrop(this.imageView, imageViewArticleImage, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindings2.bindClick(this.rootLayout, rootLayoutTapAction);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BindingAdapters.bindLabel(this.titleView2, titleView2Title);
        }
    }
}
