package app.button;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

/**
 * Observable view model with secondary text and a sameness check against another DiffItem.
 */
public interface DiffItem extends ViewModel2, Observable {
    String getText2();

    boolean isSameAs(DiffItem other);
}
