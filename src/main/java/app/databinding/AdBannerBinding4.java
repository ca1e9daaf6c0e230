/*
 * Binds a two-view layout to an AdsHolder view model. The layout is a FrameLayout root holding a
 * CommonAdBannerView, and the model is handed straight to the banner view. Changes are kept in a
 * bit set: bit 0x1 means the model or its whole-object state changed, and bit 0x2 means a full
 * rebind. setViewModel and onFieldChange set bits and requestRebind schedules executeBindings,
 * which clears the bits under the lock before it pushes the model to the banner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.CommonAdBannerView;

import ads.AdsHolder;

public class AdBannerBinding4 extends SimpleViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frame;
    private final CommonAdBannerView adBanner;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public AdBannerBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the two views into an array: index 0 is the frame and index 1 is
        // the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    private AdBannerBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, id 0, is reserved for observing the AdsHolder passed to setViewModel.
        super(bindingComponent, root, 1
        );

        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.adBanner = (CommonAdBannerView) bindings[1];
        this.adBanner.setTag(null);

        setRootTag(root);
        // Comes after both view fields are assigned, so the first scheduled executeBindings finds
        // them set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration this binding makes, so any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AdsHolder) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(AdsHolder ViewModel, int fieldId) {
        // fieldId 0 is the whole-object change id; notifications for single properties are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdsHolder viewModel = this.viewModel;


        // Mask 0x3 covers both bits, so the first pass after construction (flags 0x2) already
        // pushes the current model, null if none has been set.
        if ((dirtyFlags & 0x3L) != 0) {
                this.adBanner.setViewModel(viewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                    setViewModel((AdsHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        public void setViewModel(@Nullable AdsHolder ViewModel) {
        // Registering before storing moves the listener from the old model to the new one, so
        // later notifications arrive as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
