/*
 * Static view helpers that share no state: tinting a TextView's compound drawables, handing a list
 * to a RecyclerView's ListAdapter, building a ripple background, rounding a view into a circle
 * once measured, and enlarging a touch area from a dimension resource. Each acts only on the view
 * passed in.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ui.statusbar.ContextUtils;
import ui.statusbar.DimensionUtils;
import ui.statusbar.ViewExtensionsKt;

public final class ViewExtensions {
    public static final ViewExtensions INSTANCE = new ViewExtensions();

    private ViewExtensions() {
    }

    public static void tintCompoundDrawables(TextView textView, int color) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Drawable[] drawables = textView.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(drawables, "textView.compoundDrawables");
        Drawable[] items = drawables;
        int currentIndex = 0;

        // Empty slots are skipped. The drawables are tinted as they are, without being wrapped or
        // mutated first.
        for (int count = drawables.length; currentIndex < count; ++currentIndex) {
            Drawable drawable = items[currentIndex];
            if (drawable != null) {
                Drawable wrapped = drawable;
                Intrinsics.checkNotNullExpressionValue(wrapped, "drawable");
                DrawableCompat.setTint(wrapped, color);
            }
        }

    }

    public static void submitList(RecyclerView view, List<?> list) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        // Does nothing when there is no adapter or the adapter is not a ListAdapter. Otherwise the
        // ListAdapter diffs the new list against its current one.
        if (adapter != null) {
            ListAdapter listAdapter;
            if (adapter instanceof ListAdapter) {
                listAdapter = (ListAdapter)adapter;
            } else {
                listAdapter = null;
            }

            if (listAdapter != null) {
                listAdapter.submitList(list);
            }
        }

    }

    public static void setRippleBackground(View view, int backgroundColor, Integer rippleColor) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();

        int color;
        // A given ripple colour wins. Otherwise the theme's colorControlHighlight attribute is
        // resolved to a colour.
        if (rippleColor != null) {
            color = rippleColor;
        } else {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            color = ContextCompat.getColor(context, ContextUtils.resolveAttr(context, android.R.attr.colorControlHighlight));
        }

        // The ColorDrawable is the resting content. Passing a null mask means the ripple is
        // bounded by that content layer.
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(color), new ColorDrawable(backgroundColor), null));
    }

    public static void clipCircle(View view, CropType cropType) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(cropType, "cropType");
        switch (cropType) {
        case CIRCLE:
            // Runs once the view has been measured, so its width is known.
            ViewExtensionsKt.doOnPreDrawWhenMeasured(view, () -> {
                // Half the measured width rounds a square view into a circle; a 96 px wide view
                // gets a 48 px radius.
                ViewExtensionsKt.setCornerRadius(view, view.getMeasuredWidth() / 2.0F);
                return Unit.INSTANCE;
            });
            break;
        default:
            break;
        }
    }

    public static final void setCornerRadius(View view, int dimenRes) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Converts the dimension resource to pixels with DimensionUtils.toPixels and passes that
        // to increaseTouchArea.
        ViewExtensionsKt.increaseTouchArea(view, DimensionUtils.toPixels(dimenRes));
    }
}
