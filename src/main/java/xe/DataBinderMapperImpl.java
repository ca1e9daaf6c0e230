package xe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import x6.q_2;

/** Maps the splash layout to its binding {@link a_2}. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String SPLASH_TAG = "layout/activity_splash_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != q_2.a) {
            return null;
        }
        if (!SPLASH_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + view.getTag());
        }
        return new a_2(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return SPLASH_TAG.equals(tag) ? q_2.a : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
