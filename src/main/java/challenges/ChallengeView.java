/*
 * Marker type for challenge dialogs; it adds nothing to DialogState.
 */
package challenges;

import app.button.DialogState;

public interface ChallengeView extends DialogState {

}
