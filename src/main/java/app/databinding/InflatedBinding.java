/*
 * Binding base for the inflated_content layout, exposing an included AdPickerBinding as header and
 * a ContentViewModel slot; the static inflate helpers create it from a LayoutInflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.AppResources;
import app.standings3.ContentViewModel;

public abstract class InflatedBinding extends ViewDataBinding {

    public final AdPickerBinding header;
    protected ContentViewModel mData;

    protected InflatedBinding(Object _bindingComponent, View _root, int _localFieldCount, AdPickerBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    public static InflatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InflatedBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself; the cast assumes the layout maps to an InflatedBinding subclass.
        return (InflatedBinding) ViewDataBinding.inflateInternal(inflater, AppResources.ResourceIdTable.inflated_content, null, false, component);
    }

    public abstract void setData(ContentViewModel contentViewModel);
}
