package appcore;

/**
 * A screen that its controller can close.
 */
public interface ScreenLifecycle {

    void dismiss();
}
