/*
 * Shows a player's ice position on a rink diagram. Six position images each get a selected or
 * unselected drawable, and six labels carry the player's jersey number, with at most one label
 * visible. setViewModel observes the PlayerAttributes as local field 1 and marks bit 0x2.
 * executeBindings reads the IcePosition and the number label, observes the label as field 0 so its
 * text changes set bit 0x1, and applies only the groups whose bits are set. invalidateAll sets bit
 * 0x4, which triggers every group.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.state.TextModel;
import app.buttonlist.IcePosition;
import app.buttonlist.PlayerAttributes;
import app.resources.DrawableIds;
import app.resources.ResourceIdGroupFive;

public class PlayerPositionBinding extends MultiImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // There are no included layouts. Of the 17 mapped views, indexes 13 to 16 are the spaces
        // and the background image, which have no binding expression and are found by resource id.
        sViewsWithIds.put(ResourceIdGroupFive.guideSpace, 13);
        sViewsWithIds.put(ResourceIdGroupFive.backgroundImage, 14);
        sViewsWithIds.put(ResourceIdGroupFive.startSpace, 15);
        sViewsWithIds.put(ResourceIdGroupFive.endSpace, 16);
    }
    private final ConstraintLayout rootLayout;
    private final TextView leftLabel;
    private final TextView centerLabel;
    private final TextView rightLabel;
    private final TextView footerLabel;
    private final TextView badgeLabel;
    private final TextView summaryLabel;
    public PlayerPositionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PlayerPositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 holds the number label and slot 1 the view model.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (Space) bindings[15]
            , (Space) bindings[13]
            , (ImageView) bindings[11]
            , (Space) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[14]
            );
        this.imageViewStart.setTag(null);
        this.imageViewTop.setTag(null);
        this.imageViewBottom.setTag(null);
        this.imageViewOne.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftLabel = (TextView) bindings[10];
        this.leftLabel.setTag(null);
        this.centerLabel = (TextView) bindings[12];
        this.centerLabel.setTag(null);
        this.rightLabel = (TextView) bindings[2];
        this.rightLabel.setTag(null);
        this.footerLabel = (TextView) bindings[4];
        this.footerLabel.setTag(null);
        this.badgeLabel = (TextView) bindings[6];
        this.badgeLabel.setTag(null);
        this.summaryLabel = (TextView) bindings[8];
        this.summaryLabel.setTag(null);
        this.imageViewTwo.setTag(null);
        this.imageViewThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones flags with bit 0x4, which both the 0x6 and 0x7
                // masks include, so the first pass sets every image, visibility and text.
                mDirtyFlags = 0x4L;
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

    private boolean onChangeText(TextModel object, int fieldId) {
        // fieldId 0 marks only the text bit, so a number change rebinds the label text without
        // touching the images or visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayer(PlayerAttributes object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeText((TextModel) object, fieldId);
            case 1 :
                return onChangePlayer((PlayerAttributes) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 binds. Any other id returns false.
        if (5 == variableId) {
            setViewModel((PlayerAttributes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PlayerAttributes ViewModel) {
        // Observing the new model under slot 1 routes its changes to onChangePlayer, which sets
        // the same bit 0x2 as this call.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made during this pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerAttributes viewModel = this.viewModel;
        Drawable leftDefenseDrawable;
        int goalieVisibility;
        Drawable goalieDrawable;
        Drawable rightDefenseDrawable;
        Drawable leftWingDrawable;
        Drawable rightWingDrawable;
        int rightWingVisibility;
        int leftWingVisibility;
        Drawable centerDrawable;
        int leftDefenseVisibility;
        int rightDefenseVisibility;
        int centerVisibility;
        String jerseyNumberText;

        // 0x7 covers the text, model and full-refresh bits. 0x6 leaves out the text bit, so a
        // change to the number label alone (0x1) skips the position work and only the six label
        // texts are reset.
        if ((dirtyFlags & 0x7L) != 0) {
            long positionFlags = dirtyFlags & 0x6L;
            if (positionFlags != 0) {
                IcePosition icePosition;
                // A null model gives a null position, so every flag below is false: all six images
                // get the unselected drawable and all six labels become GONE.
                if (viewModel != null) {
                    icePosition = viewModel.getIcePosition();
                } else {
                    icePosition = null;
                }
                // Each comparison is by identity against one IcePosition constant, so at most one
                // of the six flags is true.
                boolean isLeftDefense = icePosition == IcePosition.LEFT_DEFENSEMAN;
                boolean isGoalie = icePosition == IcePosition.GOALIE;
                boolean isRightDefense = icePosition == IcePosition.RIGHT_DEFENSEMAN;
                boolean isLeftWing = icePosition == IcePosition.LEFT_WING;
                boolean isRightWing = icePosition == IcePosition.RIGHT_WING;
                boolean isCenter = icePosition == IcePosition.CENTER;
                if (positionFlags != 0) {
                    dirtyFlags |= isLeftDefense ? 0x10040L : 0x8020L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isGoalie ? 0x401000L : 0x200800L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isRightDefense ? 0x1040000L : 0x820000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isLeftWing ? 0x100400L : 0x80200L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isRightWing ? 0x4004000L : 0x2002000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isCenter ? 0x110L : 0x88L;
                }
                // only the player's position gets the selected image and a visible label
                leftDefenseVisibility = isLeftDefense ? View.VISIBLE : View.GONE;
                // Drawables are resolved through the context of the view that will show them. For
                // example, for GOALIE, imageViewTop gets the selected drawable and the other five
                // the unselected one, and goalieVisibility is VISIBLE while the other five are
                // GONE.
                leftDefenseDrawable = AppCompatResources.getDrawable(imageViewBottom.getContext(),
                        isLeftDefense ? DrawableIds.positionSelected : DrawableIds.positionUnselected);
                goalieVisibility = isGoalie ? View.VISIBLE : View.GONE;
                goalieDrawable = isGoalie ? AppCompatResources.getDrawable(imageViewTop.getContext(), DrawableIds.positionSelected)
                        : AppCompatResources.getDrawable(imageViewTop.getContext(), DrawableIds.positionUnselected);
                rightDefenseDrawable = isRightDefense ? AppCompatResources.getDrawable(imageViewTwo.getContext(), DrawableIds.positionSelected)
                        : AppCompatResources.getDrawable(imageViewTwo.getContext(), DrawableIds.positionUnselected);
                rightDefenseVisibility = isRightDefense ? View.VISIBLE : View.GONE;
                leftWingVisibility = isLeftWing ? View.VISIBLE : View.GONE;
                leftWingDrawable = AppCompatResources.getDrawable(imageViewOne.getContext(),
                        isLeftWing ? DrawableIds.positionSelected : DrawableIds.positionUnselected);
                rightWingDrawable = isRightWing ? AppCompatResources.getDrawable(imageViewThree.getContext(), DrawableIds.positionSelected)
                        : AppCompatResources.getDrawable(imageViewThree.getContext(), DrawableIds.positionUnselected);
                rightWingVisibility = isRightWing ? View.VISIBLE : View.GONE;
                centerDrawable = AppCompatResources.getDrawable(imageViewStart.getContext(),
                        isCenter ? DrawableIds.positionSelected : DrawableIds.positionUnselected);
                centerVisibility = isCenter ? View.VISIBLE : View.GONE;
            } else {
                // These placeholders are never applied: the views that read them are only set
                // under mask 0x6, which is zero in this branch.
                rightDefenseDrawable = null;
                rightDefenseVisibility = 0;
                leftWingDrawable = null;
                rightWingVisibility = 0;
                goalieDrawable = null;
                rightWingDrawable = null;
                centerDrawable = null;
                leftWingVisibility = 0;
                leftDefenseVisibility = 0;
                leftDefenseDrawable = null;
                goalieVisibility = 0;
                centerVisibility = 0;
            }
            TextModel jerseyNumber;
            // The number label is read whenever any of bits 0x1, 0x2 or 0x4 is set. It is
            // re-registered under slot 0 so edits to that TextModel set bit 0x1, and a null label
            // yields null text.
            if (viewModel != null) {
                jerseyNumber = viewModel.getPlayerNumberLabel();
            } else {
                jerseyNumber = null;
            }
            updateRegistration(0, jerseyNumber);
            if (jerseyNumber != null) {
                jerseyNumberText = jerseyNumber.getText();
            } else {
                jerseyNumberText = null;
            }
        } else {
            // Reached only when no bit in 0x7 is set, in which case none of the views below is
            // updated.
            leftWingVisibility = 0;
            centerVisibility = 0;
            rightWingVisibility = 0;
            leftDefenseVisibility = 0;
            rightDefenseVisibility = 0;
            goalieVisibility = 0;
            jerseyNumberText = null;
            rightDefenseDrawable = null;
            leftWingDrawable = null;
            goalieDrawable = null;
            rightWingDrawable = null;
            centerDrawable = null;
            leftDefenseDrawable = null;
        }
        // Each label's visibility comes from exactly one position flag, so at most one label is
        // shown. Images and visibilities are set together because they share the 0x6 mask.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewStart, centerDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewTop, goalieDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewBottom, leftDefenseDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewOne, leftWingDrawable);
            this.leftLabel.setVisibility(rightDefenseVisibility);
            this.centerLabel.setVisibility(goalieVisibility);
            this.rightLabel.setVisibility(leftWingVisibility);
            this.footerLabel.setVisibility(centerVisibility);
            this.badgeLabel.setVisibility(rightWingVisibility);
            this.summaryLabel.setVisibility(leftDefenseVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewTwo, rightDefenseDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageViewThree, rightWingDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All six labels get the same number, and the visibility set above decides which one
            // is seen. A null text is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.leftLabel, jerseyNumberText);
            TextViewBindingAdapter.setText(this.centerLabel, jerseyNumberText);
            TextViewBindingAdapter.setText(this.rightLabel, jerseyNumberText);
            TextViewBindingAdapter.setText(this.footerLabel, jerseyNumberText);
            TextViewBindingAdapter.setText(this.badgeLabel, jerseyNumberText);
            TextViewBindingAdapter.setText(this.summaryLabel, jerseyNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
