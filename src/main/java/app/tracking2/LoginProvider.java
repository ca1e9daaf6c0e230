/*
 * Tracks which login providers are active and picks, for each state, which controller methods
 * store or delete a user attribute.
 */
package app.tracking2;

import app.state.AbstractStateController;

enum LoginProvider {
    CLUB_1909,
    TICKETMASTER,
    BOTH,
    LOGGED_OUT,
    NOT_INITIALIZED;

    public void deleteAttribute(AbstractStateController controller, String attribute) {
        // BOTH and CLUB_1909 use onNameSelected; LOGGED_OUT, NOT_INITIALIZED and the rest fall to
        // onNameChanged.
        switch (this) {
            case BOTH:
            case CLUB_1909:
                controller.onNameSelected(attribute);
                break;
            default:
                controller.onNameChanged(attribute);
                break;
        }
    }

    public void setAttribute(AbstractStateController controller, String key, String value) {
        // Same split here: updateText versus updatePair.
        switch (this) {
            case BOTH:
            case CLUB_1909:
                controller.updateText(key, value);
                break;
            default:
                controller.updatePair(key, value);
                break;
        }
    }
}
