/*
 * Binds a SelectableRow to a circular player card. The card has name and number labels, an image
 * and a tinted divider, and its root's click action, clickability and alpha follow the row's
 * enabled state. The row is observed in slot 3 and its number, image and name in slots 0 to 2.
 * Each notification sets one dirty bit, and 0x10 means a full rebind. executeBindings rereads only
 * the groups whose masks match and re-registers the slots on the values it read. There are no
 * included bindings, so all pending work lives in dirtyFlags.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.binding.TintAdapter;
import app.button.ImageSource;
import color.Color2;
import app.ui.scoring.SelectableRow;
import app.model.state.TextModel;
import app.ui.binding.CropType;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class PlayerCardBinding2 extends AdContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are no includes and no id-only views, so all six views are found by their binding
        // tags.
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = null;
    }
    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ImageView icon;

    public PlayerCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private PlayerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots: subtitleView 0, image 1, titleView 2 and mViewModel 3.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Index 0 is the root and index 2 the icon, and the other four views go to superclass
        // fields. Each view's binding tag is cleared once the view is held in a field.
        this.adContainer.setTag(null);
        this.divider.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // One bit per observed field or variable that still needs to be rebound
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and it matches every mask in executeBindings, so every view is
                // rebound, including the circle clipping.
                dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Other ids return false, and a value that is not a
        // SelectableRow fails the cast.
        if (5 == variableId) {
            setViewModel((SelectableRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectableRow mViewModel) {
        // Slot 3 follows the mViewModel, and the old mViewModel's listener is removed.
        updateRegistration(3, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Bit 0x8 reaches every group except the circle clipping, since 0x18, 0x19, 0x1a and
            // 0x1c all include it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 number, 1 image, 2 name, 3 row. Each
        // handler sets its bit only for field id 0 and otherwise returns false, leaving the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onNumberChanged((TextModel) object, fieldId);
            case 1 :
                return onImageChanged((ImageSource) object, fieldId);
            case 2 :
                return onNameChanged((TextModel) object, fieldId);
            case 3 :
                return onPlayerChanged((SelectableRow) object, fieldId);
        }
        return false;
    }
    private boolean onNumberChanged(TextModel Number, int fieldId) {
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
    private boolean onImageChanged(ImageSource Image, int fieldId) {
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
    private boolean onNameChanged(TextModel Name, int fieldId) {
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
    private boolean onPlayerChanged(SelectableRow Player, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock, so a notification during this pass
            // is kept for the next one.
            this.dirtyFlags = 0;
        }
        ImageSource PlayerImageImageSource = null;
        // Alpha is 1.0 when enabled and 0.4 otherwise. A null mViewModel counts as disabled, so it
        // draws at 40% and is not clickable.
        float rootAndroidDatabindingCollectionsDynamicListDynamicAndroidViewViewAlphaPlayerEnabled1point0F0point4F = 0.0F;
        SelectableRow mViewModel = this.mViewModel;
        TextModel PlayerNumber = null;
        Action PlayerAction = null;
        Color2 PlayerColor = null;
        TextModel PlayerName = null;
        boolean playerEnabled = false;

        // 0x1f covers every slot bit plus the full-rebind bit. With none set, no getter on the row
        // is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 adds the subtitleView bit 0x1, so a subtitleView change rebinds only the subtitleView label.
            if ((dirtyFlags & 0x19L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Number
                    PlayerNumber = mViewModel.getNumber();
                }
                // Keeps slot 0 on the current subtitleView text. A null value detaches it.
                updateRegistration(0, PlayerNumber);
            }
            // 0x18 is mViewModel 0x8 plus full 0x10. Action, color and enabled are not observed on
            // their own, so they are reread only when the mViewModel is replaced or notifies.
            if ((dirtyFlags & 0x18L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Action
                    PlayerAction = mViewModel.getTapAction();
                    // read mViewModel.Color
                    PlayerColor = mViewModel.getStrokeColor();
                    // read mViewModel.isEnabled
                    playerEnabled = mViewModel.isEnabled();
                }


                    if(playerEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }


                // read mViewModel.isEnabled ? 1.0F : 0.4F
                rootAndroidDatabindingCollectionsDynamicListDynamicAndroidViewViewAlphaPlayerEnabled1point0F0point4F = ((playerEnabled) ? (1.0F) : (0.4F));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Image
                    PlayerImageImageSource = mViewModel.getImage();
                }
                // When the row is null, the null passed here unregisters slot 1 from the previous
                // image.
                updateRegistration(1, PlayerImageImageSource);
            }
            // 0x1c adds the titleView bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Name
                    PlayerName = mViewModel.getName();
                }
                updateRegistration(2, PlayerName);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Circle clipping depends on no model value, so it runs only on a full rebind.
            ViewExtensions.clipCircle(this.adContainer, CropType.CIRCLE);
            ViewExtensions.clipCircle(this.icon, CropType.CIRCLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: replacing an enabled row with a disabled one sets 0x8, and 0x8 & 0x18 is
            // nonzero. The divider is retinted with the new stroke color, the root gets the new
            // action but becomes unclickable, and its alpha drops to 0.4.
            TintAdapter.bindTint(this.divider, PlayerColor);
            this.root.setClickable(playerEnabled);
            ViewBindings2.bindClick(this.root, PlayerAction);
            // View.setAlpha exists from API level 11, so below that level the alpha is not
            // applied.
            if(getBuildSdkInt() >= 11) {

                    this.root.setAlpha(rootAndroidDatabindingCollectionsDynamicListDynamicAndroidViewViewAlphaPlayerEnabled1point0F0point4F);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The image group runs for bit 0x2 or 0x8, so a new image from the same row redraws
            // only the icon.
            BindingAdapters.bindImageCenterInside(this.icon, PlayerImageImageSource, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindLabel(this.titleView, PlayerName);
        }
        // The number is bound to subtitleView and the name to titleView.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.bindLabel(this.subtitleView, PlayerNumber);
        }
    }
}
