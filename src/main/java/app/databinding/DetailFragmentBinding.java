/*
 * Abstract data-binding base for the detail screen: it exposes the header, text, image, price and
 * scroll views as final fields and holds the bound ContentCard. Both static inflate overloads end
 * in inflateInternal with the detail_fragment layout, no parent and attachToRoot false, so the
 * caller must attach the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ContentCard;
import app.resources.ResourceIdTable;

public abstract class DetailFragmentBinding extends ViewDataBinding {
    public final View header;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView priceText;
    public final ScrollView scrollView;
    public final TextView footerText;
    protected ContentCard mViewModel;

    protected DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View header, TextView titleText, TextView subtitleText, TextView descriptionText, ImageView imageView, TextView priceText, ScrollView scrollView, TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    /**
     * Subclasses implement this to store the card in mViewModel, which getViewModel returns; until
     * it is called the getter yields null.
     */
    public abstract void setViewModel(ContentCard ViewModel);


    public ContentCard getViewModel() {
        return mViewModel;
    }

    public static app.databinding.DetailFragmentBinding inflate(LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component; use the two-argument form to inflate with
        // a custom binding component instead.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static app.databinding.DetailFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (app.databinding.DetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdTable.detail_fragment, null, false, bindingComponent);
    }
}
