/*
 * Base binding that holds six views of a detail row (label, icon, savings text, caption,
 * disclosure arrow and hint) and a protected PlayerDetailCard in mItemModel. No setter is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.scoreboard2.PlayerDetailCard;

public abstract class DetailBinding extends ViewDataBinding {

    protected PlayerDetailCard mItemModel;

    public final TextView label;
    public final ImageView icon;
    public final AppCompatTextView savingsView;
    public final TextView caption;
    public final ImageView disclosureArrow;
    public final TextView hint;

    /**
     * localFieldCount goes straight to ViewDataBinding. Each view is stored exactly as the caller
     * found it.
     */
    protected DetailBinding(Object bindingComponent, View root, int localFieldCount, TextView label, ImageView icon, AppCompatTextView savingsView, TextView caption, ImageView disclosureArrow, TextView hint) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.savingsView = savingsView;
        this.caption = caption;
        this.disclosureArrow = disclosureArrow;
        this.hint = hint;
    }
}
