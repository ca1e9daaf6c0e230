package keyboard;

/**
 * Listener that the keyboard-aware layouts accept for soft-keyboard changes.
 */
public interface KeyboardStateListener {
}
