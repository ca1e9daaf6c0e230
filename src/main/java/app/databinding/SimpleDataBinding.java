/*
 * Base for a layout binding with no view fields; it holds only a QuestionViewModel variable for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.QuestionViewModel;

public abstract class SimpleDataBinding extends ViewDataBinding {
	protected QuestionViewModel dataHolder;

	protected SimpleDataBinding(Object mapBindingComponent, View root, int concatenation) {
		super(mapBindingComponent, root, concatenation);
	}
}
