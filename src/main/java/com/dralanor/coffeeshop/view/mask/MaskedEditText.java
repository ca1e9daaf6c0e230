/*
 * An EditText that formats input against a mask read from XML attributes or set in code, by
 * attaching a MaskTextWatcher built from the mask, the placeholder character and the mask type.
 * Each setter for these three values rebuilds the watcher, removing the old one first, and no
 * watcher is attached while the mask is null. getStrippedText returns the text with the mask's
 * literal characters passed to StringSanitizer.removeChars.
 */
package com.dralanor.coffeeshop.view.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import util.strings.StringSanitizer;

import app.resources.StyleableAttrs;

import wm.MaskTextWatcher;

public class MaskedEditText extends EditText {
    /**
     * Null means unmasked: updateTextWatcher attaches nothing and getStrippedText returns the raw
     * text.
     */
    private String mask;
    private char charRepresentation;
    private String maskType;
    private TextWatcher textWatcher;
    private String pattern;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        // Default placeholder '#', kept when attrs is null or the attribute is absent.
        charRepresentation = '#';
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.MASKED_EDIT_TEXT);

            String localCharRepresentation = null;
            String localMaskType = null;
            String localPattern = null;
            try {
                mask = a.getString(StyleableAttrs.MASKED_EDIT_TEXT_MASK);
                localPattern = a.getString(StyleableAttrs.MASKED_EDIT_TEXT_PATTERN);
                localCharRepresentation = a.getString(StyleableAttrs.MASKED_EDIT_TEXT_CHAR_REPRESENTATION);
                localMaskType = a.getString(StyleableAttrs.MASKED_EDIT_TEXT_MASK_TYPE);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws; values go to
                // locals first and are applied after.
                a.recycle();
            }

            if (localCharRepresentation != null) {
                // Only the first character of the attribute string is used, so "X9" gives 'X'.
                charRepresentation = localCharRepresentation.charAt(0);
            }

            if (localMaskType != null) {
                maskType = localMaskType;
            }

            if (localPattern != null) {
                pattern = localPattern;
            }
        }

        // Runs even with null attrs; with no mask it returns at once.
        updateTextWatcher();
    }

    private void updateTextWatcher() {
        if (mask == null) {
            return;
        }

        // Remove the previous watcher so only one mask watcher is attached
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
        }

        // Built from the current field values, which is why every setter calls this method again.
        textWatcher = new MaskTextWatcher(mask, charRepresentation, maskType);
        addTextChangedListener(textWatcher);
    }

    public char getCharRepresentation() {
        return charRepresentation;
    }

    public String getMask() {
        return mask;
    }

    public String getStrippedText() {
        if (mask == null) {
            return getText().toString();
        }

        String charRepresentationString = "" + charRepresentation;
        // Removing the placeholder leaves the mask's literal characters, e.g. mask "(###) ###"
        // with '#' gives "() ", which is then passed with the current text to removeChars.
        String charSanitizer = mask.replace(charRepresentationString, "");
        return StringSanitizer.removeChars(charSanitizer, getText().toString());
    }

    public void setCharRepresentation(char charRepresentation) {
        this.charRepresentation = charRepresentation;
        updateTextWatcher();
    }

    public void setMask(String mask) {
        this.mask = mask;
        updateTextWatcher();
    }

    public void setMaskType(String maskType) {
        this.maskType = maskType;
        updateTextWatcher();
    }

    public void setPattern(String pattern) {
        // Unlike the other setters this does not rebuild the watcher, since the pattern is not
        // passed to it.
        this.pattern = pattern;
    }
}
