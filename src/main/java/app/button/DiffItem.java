/*
 * A view model that can be compared for sameness; getText2 defaults to null.
 */
package app.button;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

public interface DiffItem extends ViewModel2, Observable {
    default String getText2() {
        return null;
    }

    boolean isSameAs(DiffItem other);
}
