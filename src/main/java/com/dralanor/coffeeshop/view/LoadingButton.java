/*
 * Frame-based button that inflates a text view and a progress spinner into itself and swaps
 * between showing the text and showing the spinner. Both constructors call initDelegate, which
 * inflates the children and then pushes styled attributes to the fields, the text view and the
 * spinner. setLoading either blanks the text, disables the view and shows the spinner, or puts
 * back the stored text and compound drawables. The text field holds the label: setText records it,
 * saved state carries it and setLoading(false) shows it again.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.dralanor.coffeeshop.view.auto.AutoAlphaFrameLayout;

import java.util.Locale;

import tm.LayoutIds;
import app.resources.StyleableAttrs;
import tm.ViewIds;

public class LoadingButton extends AutoAlphaFrameLayout {

    /**
     * The label is kept here as well as in textView because loading mode blanks the text view and
     * must later restore it.
     */
    protected CharSequence text;
    protected TextView textView;
    protected ProgressBar spinner;
    /**
     * A four-entry array in setCompoundDrawablesWithIntrinsicBounds order (left, top, right,
     * bottom); while it is null, nothing is restored after loading.
     */
    protected Drawable[] compoundDrawables;
    protected ColorStateList textColors;
    protected float textSize;
    protected Drawable backgroundDrawable;
    protected int spinnerTint;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate(attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDelegate(attrs);
    }

    public void setText(int textResourceId) {
        setText(getContext().getString(textResourceId));
    }

    /**
     * Needs textView, which initDelegate sets in both constructors.
     */
    public void setText(final CharSequence text) {
        this.text = text;
        textView.setText(text);
    }

    public void setTextColor(final ColorStateList colors) {
        textColors = colors;
        textView.setTextColor(colors);
    }

    public void setTextColor(@ColorInt int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    protected void initDelegate(final AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        // The layout is attached to this view, so its children are found with findViewById on
        // this.
        inflater.inflate(LayoutIds.loading_button, this);
        textView = (TextView) LoadingButton.this.findViewById(ViewIds.loading_button_text);
        spinner = (ProgressBar) LoadingButton.this.findViewById(ViewIds.loading_button_spinner);

        // Integer.MAX_VALUE marks an absent spinnerTint, so a tint of exactly that colour value
        // would be treated as unset.
        final int defaultValue = Integer.MAX_VALUE;

        setClickable(true);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.LoadingButton);

        try {
            backgroundDrawable = a.getDrawable(StyleableAttrs.LoadingButton_background);
            // A resource id wins over a raw string so the text is resolved through the context;
            // with neither present, setText receives null.
            final int textResId = a.getResourceId(StyleableAttrs.LoadingButton_text, -1);
            final String text = a.getString(StyleableAttrs.LoadingButton_text);
            textColors = a.getColorStateList(StyleableAttrs.LoadingButton_textColor);
            // -1 marks an absent size; a present size is in pixels and is applied with
            // COMPLEX_UNIT_PX.
            textSize = a.getDimension(StyleableAttrs.LoadingButton_textSize, -1);
            final boolean allCaps = a.getBoolean(StyleableAttrs.LoadingButton_allCaps, false);
            final boolean enableAutoAlpha = a.getBoolean(StyleableAttrs.LoadingButton_autoAlpha, false);
            setAutoAlphaEnabled(enableAutoAlpha);
            spinnerTint = a.getColor(StyleableAttrs.LoadingButton_spinnerTint, defaultValue);

            // The background goes on the frame and the text view's own is removed, so only one
            // background shows.
            if (backgroundDrawable != null) {
                setBackgroundDrawable(backgroundDrawable);
                textView.setBackgroundDrawable(null);
            }

            if (textResId != -1) {
                setText(textResId);
            } else {
                setText(text);
            }

            if (this.textColors != null) {
                textView.setTextColor(this.textColors);
            }

            if (this.textSize != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            }

            if (allCaps) {
                textView.setTransformationMethod(new AllCapsTransformationMethod(getContext()));
            }

            // Without a tint attribute, the spinner keeps its default colour.
            if (spinnerTint != defaultValue) {
                spinner.getIndeterminateDrawable().setColorFilter(spinnerTint, PorterDuff.Mode.SRC_ATOP);
            }
        } finally {
            // The finally block recycles the TypedArray even when reading an attribute throws.
            a.recycle();
        }
    }


    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Freezes and thaws only this view, so the inner text view and spinner keep no state of
        // their own; the label travels in this view's Bundle instead.
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    public ProgressBar getSpinner() {
        return spinner;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state is the Bundle built by onSaveInstanceState; anything else fails the
        // cast. The restored text only goes into the field and reaches the text view the next time
        // setLoading(false) runs.
        final Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        text = bundle.getCharSequence("text");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The keys superState and text must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putCharSequence("text", text);
        return bundle;
    }

    public void setCompoundDrawablePadding(int padding) {
        textView.setCompoundDrawablePadding(padding);
    }

    /**
     * Loading clears the text and all four compound drawables, disables this view and shows the
     * spinner. Leaving restores the drawables only when compoundDrawables is non-null, sets the
     * stored text again, re-enables the view and hides the spinner with GONE so it takes no space.
     */
    public void setLoading(final boolean loading) {

        if (loading) {
            textView.setText("");
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            setEnabled(false);
            spinner.setVisibility(View.VISIBLE);
        } else {
            if (compoundDrawables != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }

            textView.setText(text);
            setEnabled(true);
            spinner.setVisibility(GONE);
        }
    }

    public void setSpinnerTint(@ColorInt int color) {
        spinnerTint = color;
        // Takes effect at once: SRC_ATOP keeps the indeterminate drawable's shape and replaces its
        // colour.
        spinner.getIndeterminateDrawable().setColorFilter(spinnerTint, PorterDuff.Mode.SRC_ATOP);
    }

    public void setTypeface(Typeface tf) {
        textView.setTypeface(tf);
    }

    /**
     * Upper-cases text with the locale read once at construction, so a later locale change does
     * not affect this instance; null passes through as null.
     */
    protected static class AllCapsTransformationMethod implements TransformationMethod {

        private Locale mLocale;

        public AllCapsTransformationMethod(Context context) {
            mLocale = context.getResources().getConfiguration().locale;
        }

        public CharSequence getTransformation(CharSequence source, View view) {
            return source != null ? source.toString().toUpperCase(mLocale) : null;
        }

        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        }

    }
}
