package xe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import x6.LayoutIds;

/** Maps the splash layout to its binding {@link ActivitySplashBinding}. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String SPLASH_TAG = "layout/activity_splash_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != LayoutIds.ACTIVITY_SPLASH) {
            return null;
        }
        if (!SPLASH_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return SPLASH_TAG.equals(tag) ? LayoutIds.ACTIVITY_SPLASH : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
