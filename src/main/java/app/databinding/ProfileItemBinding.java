/*
 * Binds a player profile row to a PlayerHeaderView model through a two-level chain. The model
 * supplies a player info object, an image and a nickname, and the info object supplies a name,
 * number, position and icon. Every object in the chain is observed as its own local field with its
 * own dirty bit. setViewModel and the callbacks only set bits and request a rebind.
 * executeBindings reads and clears the bits, re-reads just the affected links, re-registers
 * observers and updates four text views and two image views.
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
import app.buttonlist.PlayerHeaderView;
import app.recycler.PlayerViewModel;
import app.model.state.TextModel;

public class ProfileItemBinding extends ImageTextBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    // One bit per observed field; the highest bit requests the initial full bind.
    private long mDirtyFlags;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills seven view slots, but super receives 8 observed local fields, one per
        // onFieldChange case. Slot 1 is dateView, 2 badgeImage, 3 titleView, 4 subtitleView, 5
        // image and 6 footerView.
        super(bindingComponent, root, 8, (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.badgeImage.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 sits above the eight field bits, and every mask in executeBindings includes
            // it.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((PlayerHeaderView) variable);
        return true;
    }

    @Override
    public void setViewModel(PlayerHeaderView ViewModel) {
        // Local field 5 is the view model, so its later changes come back through onFieldChange
        // case 5 and set bit 32 again.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids map to bits: 1 name, 2 number, 4 position, 8 info, 16 player image, 32 view
        // model, 64 icon and 128 nickname. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeNameData((TextModel) object, fieldId);
            case 1:
                return onChangeNumberData((TextModel) object, fieldId);
            case 2:
                return onChangePositionData((TextModel) object, fieldId);
            case 3:
                return onChangeContactInfo((PlayerViewModel) object, fieldId);
            case 4:
                return onChangeAvatarState((ImageSource) object, fieldId);
            case 5:
                return onChangeViewModel((PlayerHeaderView) object, fieldId);
            case 6:
                return onChangeIconState((ImageSource) object, fieldId);
            case 7:
                return onChangeNicknameData((TextModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNameData(TextModel NameData, int fieldId) {
        // Only field id 0 marks a change; any other id returns false and leaves the flags
        // untouched. All handlers below share this rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNumberData(TextModel NumberData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePositionData(TextModel PositionData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeContactInfo(PlayerViewModel ContactInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeAvatarState(ImageSource AvatarState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModel(PlayerHeaderView ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeIconState(ImageSource IconState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeNicknameData(TextModel NicknameData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        TextModel nickname;
        ImageSource iconState;
        TextModel position;
        TextModel number;
        TextModel name;
        ImageSource avatar;
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // is kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlayerHeaderView viewModel = mViewModel;
        if ((511 & j) != 0) {
            // Mask 367 is every bit except 16 and 128. The info object is re-read when the view
            // model, the info object itself or any of its four children changes, but not for an
            // image or nickname change.
            if ((j & 367) != 0) {
                // A null model gives null info, and every child read below then also yields null.
                PlayerViewModel info = viewModel != null ? viewModel.getPlayerInfoBox() : null;
                updateRegistration(3, info);
                // Each child mask combines its own bit with 8, 32 and 256: 297 is the name, 298
                // the number, 300 the position and 360 the icon with bit 64. A new info object
                // therefore refreshes all four children.
                if ((j & 297) != 0) {
                    name = info != null ? info.getName() : null;
                    updateRegistration(0, name);
                } else {
                    name = null;
                }
                if ((j & 298) != 0) {
                    number = info != null ? info.getNumber() : null;
                    updateRegistration(1, number);
                } else {
                    number = null;
                }
                if ((j & 300) != 0) {
                    position = info != null ? info.getPosition() : null;
                    updateRegistration(2, position);
                } else {
                    position = null;
                }
                if ((j & 360) != 0) {
                    iconState = info != null ? info.getInjuredIcon() : null;
                    updateRegistration(6, iconState);
                } else {
                    iconState = null;
                }
            } else {
                iconState = null;
                number = null;
                name = null;
                position = null;
            }
            // Mask 304 is 256|32|16 and 416 is 256|128|32. These two values come straight from the
            // model, so an info change does not re-read them.
            if ((j & 304) != 0) {
                avatar = viewModel != null ? viewModel.getPlayerImage() : null;
                updateRegistration(4, avatar);
            } else {
                avatar = null;
            }
            if ((j & 416) != 0) {
                nickname = viewModel != null ? viewModel.getNickname() : null;
                updateRegistration(7, nickname);
            } else {
                nickname = null;
            }
        } else {
            nickname = null;
            iconState = null;
            number = null;
            name = null;
            avatar = null;
            position = null;
        }
        // Example: flags 8, an info change, pass 360, 297, 298 and 300, which rebinds image,
        // titleView, dateView and footerView. The 304 and 416 tests fail, so badgeImage and
        // subtitleView keep their content.
        if ((j & 360) != 0) {
            BindingAdapters.bindImageInside(this.image, iconState, null);
        }
        if ((j & 297) != 0) {
            BindingAdapters.bindLabel(this.titleView, name);
        }
        if ((416 & j) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, nickname);
        }
        if ((298 & j) != 0) {
            // The number text is shown in dateView and the player image in badgeImage.
            BindingAdapters.bindLabel(this.dateView, number);
        }
        if ((304 & j) != 0) {
            BindingAdapters.bindImageInside(this.badgeImage, avatar, null);
        }
        if ((j & 300) != 0) {
            BindingAdapters.bindLabel(this.footerView, position);
        }
    }
}
