/*
 * Concrete binding that shows one TeamItem as a row: it sets the root layout's hidden visibility,
 * loads a logo image and fills a title and a subtitle label. The view model and the three
 * observable values read from it (logo, name, info) are each registered as a local field, and
 * their change callbacks only set bits in dirtyFlags. executeBindings later snapshots those bits
 * and refreshes just the views whose masks overlap.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.game.model.TeamItem;
import app.model.state.TextModel;

public class PlayerInfoBinding extends ItemBinding2 {

    /**
     * Both stay null: the layout declares no included bindings and no id-only views, so
     * mapBindings collects views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsIndex;

    private final LinearLayout rootLayout;
    private final ImageView iconImage;
    private final TextView titleText;
    private final TextView subtitleText;
    /**
     * Dirty bits are 0x1 logo, 0x2 name, 0x4 view model, 0x8 info and 0x10 full rebind; they are
     * read and written only under synchronized (this).
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewsIndex = null;
    }

    public PlayerInfoBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsIndex));
    }

    private PlayerInfoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 4);
        // All bits are set as a placeholder until invalidateAll below replaces them with the
        // single full-rebind bit.
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) array[0];
        rootLayout.setTag((Object)null);
        iconImage = (ImageView) array[1];
        iconImage.setTag((Object)null);
        titleText = (TextView) array[2];
        titleText.setTag((Object)null);
        subtitleText = (TextView) array[3];
        subtitleText.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Only a notification with property id 0 marks the info bit 0x8 and reports true so that a
     * rebind follows; any other id is ignored.
     */
    private boolean onStatusChanged(final TextModel textModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onIconChanged(final ImageSource imageSource, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onNameChanged(final TextModel textModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(final TeamItem teamItem, final int n) {
        if (n == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives while views are
     * being set raises fresh bits for the next pass.
     */
    protected void executeBindings() {
        final long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TeamItem viewModel = this.mViewModel;
        boolean hidden = false;
        Boolean hiddenValue = null;
        ImageSource icon = null;
        TextModel name = null;
        TextModel status = null;
        // Each mask is one value's bit plus 0x4 and 0x10. For example, an info change sets 0x8:
        // 0x8 & 0x1C is non-zero, while 0x14, 0x15 and 0x16 give zero, so only the subtitle is
        // rebound.
        if ((dirtyFlags2 & 0x1FL) != 0x0L) {
            if ((dirtyFlags2 & 0x14L) != 0x0L) {
                if (viewModel != null) {
                    hiddenValue = viewModel.isHidden();
                }
                // safeUnbox turns a null result, including the case with no view model, into
                // false.
                hidden = safeUnbox(hiddenValue);
            }
            if ((dirtyFlags2 & 0x15L) != 0x0L) {
                if (viewModel != null) {
                    icon = viewModel.getLogo();
                }
                // Moves the slot-0 listener onto the new logo object; passing null drops the old
                // listener.
                this.updateRegistration(0, icon);
            }
            if ((dirtyFlags2 & 0x16L) != 0x0L) {
                if (viewModel != null) {
                    name = viewModel.getName();
                }
                this.updateRegistration(1, name);
            }
            if ((dirtyFlags2 & 0x1CL) != 0x0L) {
                if (viewModel != null) {
                    status = viewModel.getInfo();
                }
                this.updateRegistration(3, status);
            }
        }
        if ((dirtyFlags2 & 0x14L) != 0x0L) {
            BindingAdapters.setHiddenVisibility(this.rootLayout, hidden);
        }
        if ((dirtyFlags2 & 0x15L) != 0x0L) {
            BindingAdapters.bindImageInside(this.iconImage, icon, null);
        }
        if ((dirtyFlags2 & 0x16L) != 0x0L) {
            BindingAdapters.bindLabel(this.titleText, name);
        }
        if ((dirtyFlags2 & 0x1CL) != 0x0L) {
            BindingAdapters.bindLabel(this.subtitleText, status);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings contains.
            dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(final TeamItem viewModel) {
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * n is the local-field slot used in updateRegistration and n2 the property id; slots 0 to 3
     * map to logo, name, view model and info.
     */
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onIconChanged((ImageSource)o, n2);
            }
            case 1: {
                return this.onNameChanged((TextModel)o, n2);
            }
            case 2: {
                return this.onViewModelChanged((TeamItem)o, n2);
            }
            case 3: {
                return this.onStatusChanged((TextModel)o, n2);
            }
        }
    }

    public boolean setVariable(final int n, final Object o) {
        // Only variable id 5, the id setViewModel also notifies, is accepted; other ids return
        // false.
        if (5 == n) {
            this.setViewModel((TeamItem)o);
            return true;
        }
        return false;
    }
}
