/*
 * Binds a WebViewContract to a web page screen with a toolbar, a WebView, a loading animation, and
 * an error layout holding a retry label and a loading-error message. Only the toolbar follows the
 * view model: the model is observed in slot 1 and its NavigationBarItem in slot 0. A change to
 * either re-reads the toolbar item and hands it to toolbarView. The error texts, elevation and
 * ripple background come from fixed resources and are set only on a full rebind.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.view.ToolbarView;

import app.ui.cell.NavigationBarItem;
import app.constants.LocalizedStringKey;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupOne;
import app.resources.ResourceIdGroupTwo;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import app.webview.WebViewContract;

public class WebErrorBinding extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These three views are found by resource id into slots 4 to 6; slots 1 to 3 come from
        // tags, and slot 0 is the root.
        VIEW_IDS.put(ResourceIdGroupFive.loadingAnimation, 5);
        VIEW_IDS.put(ResourceIdGroupFive.errorLayout, 6);
        VIEW_IDS.put(ResourceIdGroupFive.webView, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public WebErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private WebErrorBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // There are two local field slots: 0 for the toolbar item and 1 for the view model.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
                , (LottieAnimationView) bindings[5]
                , (ToolbarView) bindings[1]
                , (WebView) bindings[4]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 forces the static bindings to run again.
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Only id 5 is accepted; any other id returns false and leaves the model unchanged.
        if (5 == variableId) {
            setViewModel((WebViewContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewContract ViewModel) {
        // Moves the listener to the new model in slot 1 and sets 0x2, which every toolbar block
        // tests for.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1 and slot 1 sets 0x2, each only for field id 0; other slots or ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarItem((NavigationBarItem) object, fieldId);
            case 1 :
                return onChangeViewModel((WebViewContract) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarItem(NavigationBarItem ToolbarItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(WebViewContract ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during this pass sets new bits
        // and requests another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebViewContract viewModel = this.viewModel;
        NavigationBarItem toolbar = null;

        // 0x7 matches a full rebind, a model change or a toolbar change. For example, a new model
        // sets 0x2: the toolbar is re-read, its listener is moved to it, and it reaches
        // toolbarView, while the 0x4 block below is skipped. A null model registers null, which
        // drops the old toolbar listener, and null is passed on.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    toolbar = viewModel.getToolbar();
                }
                updateRegistration(0, toolbar);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    // This content is fixed. The retry label gets the generic retry text, button
                    // elevation and a ripple background in the button color, and the subtitle
                    // shows the loading-error message.
                    BindingAdapters.bindLocalizedText(this.titleView, LocalizedStringKey.GENERIC_RETRY);
                    ViewBindings2.bindElevation(this.titleView, this.titleView.getResources().getDimension(ResourceIdGroupTwo.buttonElevation));
                    ViewExtensions.setRippleBackground(this.titleView, getColorFromResource(this.titleView, ResourceIdGroupOne.buttonBackgroundColor), null);
                    BindingAdapters.bindLocalizedText(this.subtitleView, LocalizedStringKey.IN_APP_WEBVIEW_LOADING_ERROR);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.toolbarView.setViewModel(toolbar);

        }
    }
}
