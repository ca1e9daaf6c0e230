package gamedetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding adapter that sets a view's share of its LinearLayout row, as the comparison bars bind it.
 */
public final class WeightBindings {
    private WeightBindings() {
    }

    public static void setWeight(View view, double weight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = (float) weight;
            view.setLayoutParams(params);
        }
    }
}
