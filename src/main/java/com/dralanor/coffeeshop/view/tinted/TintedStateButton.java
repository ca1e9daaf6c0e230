/*
 * A FrameLayout that inflates a layout holding an ImageView and tints that image by view state,
 * with separate colors for disabled, pressed, selected and default read from XML attributes. The
 * constructor inflates first so the ImageView exists before attributes set its drawable and
 * optional size. On each drawable state change, drawableStateChanged picks one color and applies
 * it as an SRC_ATOP filter; setTint changes the default color and refreshes state to reapply it.
 */
package com.dralanor.coffeeshop.view.tinted;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tm.ViewIds;
import tm.LayoutIds;
import app.resources.StyleableAttrs;

public class TintedStateButton extends FrameLayout {

    /**
     * Unset color attributes read as 0, a fully transparent ARGB value, so with SRC_ATOP the image
     * is drawn untinted in that state.
     */
    private final int pressedColor;
    private final int selectedColor;
    private final int disabledColor;
    private int tint;
    private ImageView imageView;

    public TintedStateButton(final Context context, final AttributeSet attrs) {
        // Passes defStyle 0, so all attribute reading happens in the three-argument constructor.
        this(context, attrs, 0);
    }

    public TintedStateButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // attachToRoot true adds the inflated views straight into this layout, which lets
        // findViewById below locate the image.
        LayoutInflater.from(getContext()).inflate(LayoutIds.TINTED_STATE_BUTTON, this, true);

        imageView = findViewById(ViewIds.IMAGE);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.TINTED_STATE_BUTTON, 0, 0);

        try {
            pressedColor = a.getColor(StyleableAttrs.TINTED_STATE_BUTTON_PRESSED_COLOR, 0);
            selectedColor = a.getColor(StyleableAttrs.TINTED_STATE_BUTTON_SELECTED_COLOR, 0);
            disabledColor = a.getColor(StyleableAttrs.TINTED_STATE_BUTTON_DISABLED_COLOR, 0);
            tint = a.getColor(StyleableAttrs.TINTED_STATE_BUTTON_TINT, 0);
            imageView.setImageDrawable(a.getDrawable(StyleableAttrs.TINTED_STATE_BUTTON_IMAGE));
            // -1 marks an absent size attribute; any other value sets both width and height,
            // making the image square.
            final int size = a.getDimensionPixelSize(StyleableAttrs.TINTED_STATE_BUTTON_IMAGE_SIZE, -1);
            if (size != -1) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = size;
                layoutParams.width = size;
                imageView.setLayoutParams(layoutParams);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Linear scan that returns false for an empty array.
     */
    public static boolean containsState(final int[] states, final int state) {
        for (final int s : states) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Branch order sets precedence: disabled beats pressed, pressed beats selected, e.g. a
        // pressed and selected view gets pressedColor.
        if (!TintedStateButton.containsState(getDrawableState(), android.R.attr.state_enabled)) {
            imageView.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        } else if (TintedStateButton.containsState(getDrawableState(), android.R.attr.state_pressed)) {
            imageView.setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
        } else if (TintedStateButton.containsState(getDrawableState(), android.R.attr.state_selected)) {
            imageView.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            imageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public ImageView getAssets() {
        return imageView;
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int drawableId) {
        imageView.setImageResource(drawableId);
    }

    public void setTint(final int tint) {
        // The argument is a color resource id, resolved here to a color value, unlike the
        // constructor's attributes, which already arrive as colors.
        this.tint = getContext().getResources().getColor(tint);
        // Re-runs drawableStateChanged, so the new tint shows at once when no other state applies.
        refreshDrawableState();
    }
}
