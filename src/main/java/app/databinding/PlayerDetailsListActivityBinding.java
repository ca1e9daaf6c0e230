/*
 * Binds a PlayerDetailsContract to a screen with an image and a pager. Setting the contract marks
 * it dirty and asks for a rebind. executeBindings then reads the contract's close button, starts
 * observing it in slot 0 and draws it into the image. A change reported by that observed button
 * sets its own dirty bit, so the next pass redraws the image without a new contract being set. The
 * flags are read and cleared under the object's lock, so a bit set from another thread is not lost
 * between the read and the reset.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.playerdetails.PlayerDetailsRecyclerViewPager;

import app.indicator.ButtonViewModel;
import app.playerdetails.PlayerDetailsContract;
import app.ui.binding.SwitchAndImageBindings;

/**
 * Binds a PlayerDetailsContract to the player details screen (player_details_list_activity): the
 * close button image and the pager. Bit 0x1 marks the contract, 0x2 its close button, and 0x4
 * requests a full rebind.
 */
public class PlayerDetailsListActivityBinding extends PlayerPagerBinding {

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll overwrites it with 0x4
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public PlayerDetailsListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: index 0 the root, 1 the image, 2 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlayerDetailsListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one the close button is registered in.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (PlayerDetailsRecyclerViewPager) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 5 is BR.viewModel; any other id is refused with false.
        if (5 == variableId) {
            setViewModel((PlayerDetailsContract) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PlayerDetailsContract viewModel) {
        // No listener is registered here; the close button only starts being observed once
        // executeBindings runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the close button: a change inside it rebinds the image.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerDetailsContract contract = this.viewModel;
        ButtonViewModel closeButton = null;
        // 0x7 covers all three bits, so a new contract, a changed button or a full rebind all take
        // this path. With a null contract, updateRegistration gets null and drops the old
        // listener, and the image is bound with null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (contract != null) {
                closeButton = contract.getCloseButton();
            }
            updateRegistration(0, closeButton);
            SwitchAndImageBindings.bindImage(this.imageView, closeButton);
        }
    }
}
