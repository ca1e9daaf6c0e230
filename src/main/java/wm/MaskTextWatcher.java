package wm;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lays the typed characters into a mask such as "(###) ###-####", where charRepresentation marks
 * the places for typed characters and every other mask character is written as is. A maskType
 * of "number" or "numeric" keeps digits only; otherwise letters and digits are kept. Characters
 * beyond the mask are dropped.
 */
public class MaskTextWatcher implements TextWatcher {
    private final String mask;
    private final char charRepresentation;
    private final boolean digitsOnly;
    private boolean formatting;

    public MaskTextWatcher(String mask, char charRepresentation, String maskType) {
        this.mask = mask;
        this.charRepresentation = charRepresentation;
        this.digitsOnly = "number".equalsIgnoreCase(maskType) || "numeric".equalsIgnoreCase(maskType);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        String formatted = format(editable.toString());
        if (formatted.contentEquals(editable)) return;
        formatting = true;
        editable.replace(0, editable.length(), formatted);
        formatting = false;
    }

    private String format(String text) {
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean literal = c != charRepresentation && mask.indexOf(c) >= 0;
            if (!literal && (digitsOnly ? Character.isDigit(c) : Character.isLetterOrDigit(c))) {
                typed.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < typed.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == charRepresentation ? typed.charAt(next++) : m);
        }
        return out.toString();
    }
}
