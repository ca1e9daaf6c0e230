/*
 * Base binding with no view fields. It keeps a LabelPair in mViewModel and leaves storing and
 * binding it to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.standings2.LabelPair;

abstract public class SimpleBinding extends ViewDataBinding {

  protected LabelPair mViewModel;

    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LabelPair ViewModel);

}
