/*
 * Marks the dialog view as a result listener that receives mode-switch results.
 */
package app.modeswitch;

import app.button.ResultListener;

public interface ModeSwitchDialogView  extends ResultListener {

}
