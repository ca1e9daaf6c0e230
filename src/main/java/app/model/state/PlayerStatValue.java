package app.model.state;

import androidx.databinding.Observable;

/** An observable stat value that a binding shows as a label. */
public interface PlayerStatValue extends Observable {
}
