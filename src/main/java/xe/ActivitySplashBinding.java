package xe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.R;

/** Binding of the splash layout: its root and the logo shared with the home screen. */
public class ActivitySplashBinding extends ViewDataBinding {
    /** The root view. */
    public final FrameLayout splashRoot;
    /** The logo, the shared element of the transition to the home screen. */
    public final ImageView splashLogo;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds()));
    }

    private ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.splashRoot = (FrameLayout) bindings[0];
        this.splashRoot.setTag(null);
        this.splashLogo = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    private static android.util.SparseIntArray viewsWithIds() {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        ids.put(R.id.splash_logo, 1);
        return ids;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
