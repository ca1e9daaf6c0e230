package app.inapp.state;

import prompts.InAppPrompt;

/**
 * Defines the state of displaying In-App prompts.
 */
public final class InAppState {
    /** Id of the in-app message being shown. */
    private String inAppMessageIdShowing;
    /**
     * Stores the current in-app prompt being shown
     */
    private InAppPrompt currentPrompt;
    /**
     * The time that a user last dismissed the in-app prompts
     */
    private Long lastTimeInAppDismissed;
    /**
     * Determines whether we are paused
     */
    private boolean paused;

    public InAppPrompt getCurrentPrompt() {
        return currentPrompt;
    }

    public String getInAppMessageIdShowing() {
        return inAppMessageIdShowing;
    }

    /**
     * This is a boxed Long, so null means no dismissal has been recorded, and unboxing it
     * unchecked throws NullPointerException.
     */
    public Long getLastTimeInAppDismissed() {
        return lastTimeInAppDismissed;
    }

    /**
     * paused is false until setPaused is called.
     */
    public boolean getPaused() {
        return paused;
    }

    /**
     * Each setter updates only its own field, so currentPrompt and inAppMessageIdShowing are not
     * kept in step.
     */
    public void setCurrentPrompt(InAppPrompt currentPrompt) {
        this.currentPrompt = currentPrompt;
    }

    public void setInAppMessageIdShowing(String inAppMessageId) {
        this.inAppMessageIdShowing = inAppMessageId;
    }

    public void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
        this.lastTimeInAppDismissed = lastTimeInAppDismissed;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
