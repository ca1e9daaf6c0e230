package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Binding adapters for list rows: clipping, ripple backgrounds and list contents. */
public final class ListBindingAdapters {
    private static final int DEFAULT_RIPPLE = 0x33000000;

    private ListBindingAdapters() {
    }

    /** Clips the image to a circle; other crop types leave it as it is. */
    public static void clipCircle(ImageView view, CropType type) {
        if (type != CropType.CIRCLE) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setOval(0, 0, v.getWidth(), v.getHeight());
            }
        });
        view.setClipToOutline(true);
    }

    /** Rounds the corners of the view by radiusDp. */
    public static void setCornerRadius(View view, int radiusDp) {
        final float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Sets a ripple over a solid colour; a null ripple colour uses a light grey. */
    public static void setRippleBackground(View view, int color, Integer rippleColor) {
        int ripple = rippleColor != null ? rippleColor : DEFAULT_RIPPLE;
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(ripple), new ColorDrawable(color), null));
    }

    /** Hands the items to the list's ListAdapter, if it has one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void submitList(RecyclerView view, List items) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof ListAdapter) {
            ((ListAdapter) adapter).submitList(items);
        }
    }
}
