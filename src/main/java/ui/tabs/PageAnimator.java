package ui.tabs;

/** Animates a tab's header as its page scrolls in (progress 1) or out (progress 0). */
public interface PageAnimator {
    void setProgress(float progress);
}
