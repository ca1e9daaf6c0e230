/*
 * Base for lifecycle observers that hold a data binding and an activity. Navigation and result
 * callbacks forward to the activity, and onDestroy unbinds the binding and drops the activity
 * reference. After destroy, navigateTo and openRoute do nothing because the reference is null.
 */
package app.ui;

import android.view.WindowInsets;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dordetro.app.BaseActivity;

import app.button.ResultHandler;
import app.feed.FeedNavigator;
import app.route.Route;

public abstract class BaseBindingObserver implements FeedNavigator, ResultHandler, DefaultLifecycleObserver {
    private BaseActivity activity;

	public BaseBindingObserver(BaseActivity activity) {
		this.activity = activity;
	}

    @Override
    public void navigateTo(Route route) {
        // The field is read into a local once, so the null check and the call use the same value.
        BaseActivity baseActivity = activity;
        if (baseActivity != null) {
            baseActivity.showConfirmationDialog(route);
        }
    }

	public abstract ViewDataBinding getBinding();

	public void applyWindowInsets(WindowInsets insets) {
		FeedNavigator.Defaults.applyWindowInsets(this, insets);
	}

	@Override
	public void onCreate(LifecycleOwner owner) {

    }

	@Override
	public void onDestroy(LifecycleOwner owner) {
		// getBinding must still return the binding at this point. The activity is cleared
		// afterwards so it is not held past destroy.
		getBinding().unbind();
		activity = null;
	}

	@Override
	public void onPause(LifecycleOwner owner) {

	}

	public void onShown() {

	}

	public void onHidden() {

	}

    public void onVisibilityChanged(boolean isVisible) {

    }

	@Override
	public void openRoute(Route route) {
        BaseActivity baseActivity = activity;
        if (baseActivity != null) {
            baseActivity.finishWithRoute(route);
        }
	}


}
