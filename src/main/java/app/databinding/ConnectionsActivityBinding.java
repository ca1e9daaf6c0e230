/*
 * Binds a ServiceScreen to the connections screen. The model and eight objects read from its
 * getters are observed, and their values go into a loading button, text views, an icon and the
 * footer's visibility. A change only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits and rebinds just the views tied to them. Bit 1 << n
 * belongs to observed field n, field 7 being the model itself (0x80), and 0x200 marks a full
 * invalidate.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.button.ImageSource;
import app.connections.ConnectionState;
import app.connections.ServiceScreen;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;

import com.dordetro.app.common.view.LoadingButton;
import com.dordetro.app.connections.MyConnectionsActivity;

public class ConnectionsActivityBinding extends LoadingButtonBinding2  {

    /**
     * There are no included layouts, so mapBindings fills slots from tagged views and from the
     * three ids below, which map to slots 10, 11 and 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.connectionsHeader, 10);
        sViewsWithIds.put(ResourceIdGroupFive.connectionsList, 11);
        sViewsWithIds.put(ResourceIdGroupFive.connectionsDivider, 12);
    }
    /**
     * Root view from slot 0, held in this class because its elevation is set in executeBindings.
     */
    private final LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 13-slot array that the private constructor unpacks by index.
     */
    public ConnectionsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ConnectionsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (LoadingButton) bindings[8]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (View) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[11]
                );
        this.loadingButton.setTag(null);
        this.titleText.setTag(null);
        this.footerLayout.setTag(null);
        this.messageText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Called last, so the first pass applies every binding, including the fixed elevations.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x200 alone. Every mask in executeBindings includes 0x200, so
     * all values are re-read and all views rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Pending work is judged from mDirtyFlags alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted. Other ids return false, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ServiceScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and observes it as field 7. Bit 0x80 is in every group mask, so the next
     * pass re-reads all eight getters, but the elevations, which need 0x200, are not reapplied.
     */
    @Override
    public void setViewModel(ServiceScreen ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Maps each observed field id to its handler, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ButtonState) object, fieldId);
            case 1 :
                return onStateChanged((ImageSource) object, fieldId);
            case 2 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 3 :
                return onCountChanged((TextModel) object, fieldId);
            case 4 :
                return onEmailChanged((TextModel) object, fieldId);
            case 5 :
                return onIconChanged((ButtonViewModel) object, fieldId);
            case 6 :
                return onTitleChanged((TextModel) object, fieldId);
            case 7 :
                return onViewModelChanged((ServiceScreen) object, fieldId);
            case 8 :
                return onStatusChanged((ConnectionState) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets 1 << N for its field N only when fieldId is 0; for example onStatusChanged
     * (field 8) sets 0x100. Other property ids return false.
     */
    private boolean onItemChanged(ButtonState Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ImageSource State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(TextModel Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailChanged(TextModel Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(ButtonViewModel Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ServiceScreen ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(ConnectionState Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Re-reads only the getters whose bits are set, re-registers them, then writes into the views
     * guarded by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Zeroing the bits under the lock lets changes made during the pass queue up a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ServiceScreen viewModel = this.mViewModel;
        ButtonState item;
        ButtonViewModel icon;
        ConnectionState status;
        TextModel name;
        TextModel email;
        TextModel count;
        TextModel subtitle;
        ImageSource state;
        int statusContainerVisibility;

        // 0x3ff covers every bit from 0x1 to 0x200. Each group mask is a field bit plus 0x80 and
        // 0x200; for example, 0x290 reacts to the email model (0x10), a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x281L) != 0L) {
                if (viewModel != null) {
                    item = viewModel.getPrimaryButton();
                } else {
                    item = null;
                }
                updateRegistration(0, item);
            } else {
                item = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                if (viewModel != null) {
                    state = viewModel.getLogo();
                } else {
                    state = null;
                }
                updateRegistration(1, state);
            } else {
                state = null;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                if (viewModel != null) {
                    subtitle = viewModel.getSubText();
                } else {
                    subtitle = null;
                }
                updateRegistration(2, subtitle);
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x288L) != 0L) {
                if (viewModel != null) {
                    count = viewModel.getServiceTitle();
                } else {
                    count = null;
                }
                updateRegistration(3, count);
            } else {
                count = null;
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                if (viewModel != null) {
                    email = viewModel.getEmail();
                } else {
                    email = null;
                }
                updateRegistration(4, email);
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                if (viewModel != null) {
                    icon = viewModel.getSecondaryButton();
                } else {
                    icon = null;
                }
                updateRegistration(5, icon);
            } else {
                icon = null;
            }
            if ((dirtyFlags & 0x2c0L) != 0L) {
                if (viewModel != null) {
                    name = viewModel.getName();
                } else {
                    name = null;
                }
                updateRegistration(6, name);
            } else {
                name = null;
            }
            // Example: if only the connected state notifies, dirtyFlags is 0x100 and 0x380
            // matches. The state is re-read, and isConnected() returning true gives View.VISIBLE,
            // while false or null gives View.GONE.
            long statusFlags = dirtyFlags & 0x380L;
            if (statusFlags != 0L) {
                if (viewModel != null) {
                    status = viewModel.getConnectedState();
                } else {
                    status = null;
                }
                updateRegistration(8, status);
                // A null status or a null isConnected unboxes to false, which hides
                // footerLayout.
                boolean connected = ViewDataBinding.safeUnbox(status != null ? status.isConnected() : null);
                if (statusFlags != 0L) {
                    // records which visibility branch was taken
                    dirtyFlags |= connected ? 0x800L : 0x400L;
                }
                statusContainerVisibility = connected ? View.VISIBLE : View.GONE;
            } else {
                status = null;
                // This zero is never applied, because setVisibility below runs only under the same
                // 0x380 mask.
                statusContainerVisibility = 0;
            }
        } else {
            status = null;
            item = null;
            statusContainerVisibility = 0;
            state = null;
            subtitle = null;
            count = null;
            email = null;
            name = null;
            icon = null;
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The primary-button state goes straight to the LoadingButton view.
            this.loadingButton.setViewModel(item);
        }
        // Fixed values, set only on a full rebind: 30dp for titleText and a dimension resource
        // for the root.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewBindings2.bindElevationDp(this.titleText, 30.0f);
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(ResourceIdGroupTwo.connectionsElevation));
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // titleText and footerLayout both come from the same status read, so they always
            // change together.
            MyConnectionsActivity.bind(this.titleText, status);
            this.footerLayout.setVisibility(statusContainerVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // messageText shows the getEmail model.
            BindingAdapters.bindLabel(this.messageText, email);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            BindingAdapters.bindImageInside(this.iconView, state, null);
        }
        // primaryText shows getName, tracked as field 6. Below, countText shows getSubtitle and
        // statusText shows getCount.
        if ((dirtyFlags & 0x2c0L) != 0) {
            BindingAdapters.bindLabel(this.primaryText, name);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // secondaryText takes its text from the getSecondaryButton model through
            // bindButtonText.
            BindingAdapters.bindButtonText(this.secondaryText, icon);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // statusText shows the getServiceTitle model, and countText below shows getSubText,
            // each observed through its own field and bit.
            BindingAdapters.bindLabel(this.statusText, count);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            BindingAdapters.bindLabel(this.countText, subtitle);
        }
    }
}
