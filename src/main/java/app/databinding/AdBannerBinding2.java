/*
 * Connects a Challenge view model to one CommonAdBannerView inside a FrameLayout root.
 * setViewModel registers the Challenge as local field 0 and marks bit 0x1. executeBindings then
 * reads the Challenge's ad holder, registers it as field 1 and hands it to the banner. A change
 * reported by either observed object sets its bit and requests a rebind, so the banner follows
 * both a new Challenge and a new ad inside the same Challenge.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.CommonAdBannerView;

public class AdBannerBinding2 extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final FrameLayout cardView0;
    private final CommonAdBannerView adBanner;

    // one dirty bit per observed field; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public AdBannerBinding2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped, the root frame at index 0 and the banner at index 1; there are no
        // includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdBannerBinding2(DataBindingComponent BINDING_COMPONENT, View root, Object[] bindings) {
        super(BINDING_COMPONENT, root, 2
        );
        this.cardView0 = (FrameLayout) bindings[0];
        this.cardView0.setTag(null);
        this.adBanner = (CommonAdBannerView) bindings[1];
        this.adBanner.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit 0x4, so the first pass
        // binds everything.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and the object is ignored.
        if (5 == variableId) {
            setViewModel((app.challenges.Challenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.challenges.Challenge ViewModel) {
        // Moves the change listener from the previous Challenge to this one before storing it, so
        // the old object no longer marks this binding dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.challenges.Challenge) object, fieldId);
            case 1 :
                return onChangeAdModel((ads.AdsHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.challenges.Challenge ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdModel(ads.AdsHolder viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        app.challenges.Challenge viewModel = this.viewModel;
        ads.AdsHolder viewModelAd = null;
        // 0x7 covers view model 0x1, ad 0x2 and full rebind 0x4. For example, a lone ad change
        // gives 0x2 & 0x7 = 0x2, which rereads getAd and rebinds the banner.
        long viewModelInt0 = dirtyFlags & 0x7L;

        if (viewModelInt0 != 0) {

                if (viewModel != null) {
                    // read viewModel.ad
                    viewModelAd = viewModel.getAd();
                }
            // A null Challenge leaves viewModelAd null, which drops the registration for field 1
            // and passes null to the banner.
            updateRegistration(1, viewModelAd);
        }
        if (viewModelInt0 != 0) {

            this.adBanner.setViewModel(viewModelAd);
        }
    }
}
