package app.indicator;

import androidx.databinding.Observable;

/** An observable item with a progress state, shown as a button or image. */
public interface ProgressItemViewModel extends Observable {
    boolean isEnabled();
}
