/*
 * Binds a MemberCard to a card layout: the root's visibility, a QR image, three labels, and an
 * included balance binding that receives the card's ClubViewState. setViewModel and the observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads just the card parts whose masks match, moves observers onto the
 * current child objects and writes the views. The included headerBlock is invalidated, checked for
 * pending work, given the lifecycle owner and executed along with this binding.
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
import androidx.lifecycle.LifecycleOwner;

import app.R;
import app.club.ClubViewState;
import app.home2.MemberCard;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class DetailHeaderBinding4 extends ContentCardBinding {

    /**
     * Six binding slots in total; slot 5 is filled by the included layout's binding rather than by
     * a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root view (index 0), is inflated from
        // R.layout.club1909_balance, and its binding lands in slot 5, which the constructor passes
        // on as headerBlock.
        sIncludes.setIncludes(0
            , new String[] {"club1909_balance"}
            , new int[] {5}
            , new int[] {R.layout.club1909_balance});
        sViewsWithIds = null;
    }

    public DetailHeaderBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DetailHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each mapped slot to the type the parent constructor expects; the local field count
        // of 6 matches observer slots 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (ItemIconBinding) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Clears each bound view's tag after mapping; setContainedBinding then links headerBlock
        // to this binding as its child.
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerBlock);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 lies inside every mask executeBindings tests, so a
                // full pass re-reads all card parts.
                mDirtyFlags = 0x40L;
        }
        headerBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (5 == variableId) {
            setViewModel((MemberCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MemberCard ViewModel) {
        // Moves observer slot 4 onto the new card before storing it, so changes from the old card
        // stop marking this binding dirty; a null card just drops the observer.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map, going by what executeBindings registers: 1 the member-number label
        // (0x2), 2 the balance (0x4), 3 the name (0x8), 4 the card (0x10), 5 the member-number
        // value (0x20); slot 0 sets 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceInclude((ItemIconBinding) object, fieldId);
            case 1 :
                return onChangeQrCode((TextModel) object, fieldId);
            case 2 :
                return onChangeBalance((ClubViewState) object, fieldId);
            case 3 :
                return onChangeName((TextModel) object, fieldId);
            case 4 :
                return onChangeDetail((MemberCard) object, fieldId);
            case 5 :
                return onChangeSubtitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceInclude(ItemIconBinding BalanceInclude, int fieldId) {
        // Each handler counts only field id 0 as a change; other ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQrCode(TextModel QrCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBalance(ClubViewState Balance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(TextModel Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(MemberCard Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberCard detail = this.viewModel;
        String qrCode = null;
        boolean visible = false;
        TextModel subtitle = null;
        ClubViewState balance = null;
        TextModel name = null;
        TextModel subtitle2 = null;
        // 0x7e covers every bit except 0x1, so a change on slot 0 alone reads nothing from the
        // card here; headerBlock's own pending work still runs at the end.
        if ((dirtyFlags & 0x7eL) != 0) {

                // 0x50 is full rebind or a new card. Example: a name-only change sets 0x8, which
                // fails this test and passes only 0x58, so only titleText is rebound.
                if ((dirtyFlags & 0x50L) != 0) {
                    Boolean visibleValue = null;
                    if (detail != null) {
                        // read detail.isHidden()
                        visibleValue = detail.isHidden();
                        // read detail.qrCode
                        qrCode = detail.getQrCode();
                    }
                        // A null card or a null isHidden result unboxes to false.
                        visible = ViewDataBinding.safeUnbox(visibleValue);
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (detail != null) {
                        // read detail.subtitle
                        subtitle = detail.getMemberNumberLabel();
                    }
                    // Re-registering on each matching pass keeps slot 1 on the card's current
                    // label; a null card clears the slot.
                    updateRegistration(1, subtitle);
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (detail != null) {
                        // read detail.balance
                        balance = detail.getBalance();
                    }
                    updateRegistration(2, balance);
                }
                if ((dirtyFlags & 0x58L) != 0) {
                    if (detail != null) {
                        // read detail.name
                        name = detail.getName();
                    }
                    updateRegistration(3, name);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (detail != null) {
                        // read detail.subtitle2
                        subtitle2 = detail.getMemberNumberValue();
                    }
                    updateRegistration(5, subtitle2);
                }
        }
        // Views are written only for sections whose masks matched; an unmatched section keeps what
        // its view already shows.
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, visible);
            BindingAdapters.setQrCode(this.coverImage, qrCode);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.headerBlock.setViewModel(balance);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.bindLabel(this.titleText, name);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindLabel(this.durationText, subtitle2);
        }
        // Runs even when none of this binding's own bits were dirty, flushing any pending bindings
        // of the included balance layout.
        ViewDataBinding.executeBindingsOn(headerBlock);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to headerBlock so both bindings use the same lifecycle owner.
        headerBlock.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flags: 0x1 balanceInclude, 0x2 subtitle, 0x4 balance, 0x8 name, 0x10 detail, 0x20 subtitle2, 0x40 full rebind
    private  long mDirtyFlags = -1L;
}
