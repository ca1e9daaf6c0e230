/*
 * Declares no members; it only extends DialogState so that the view model can be typed by this
 * contract.
 */
package app.obnovia;

import app.button.DialogState;

public interface AroundTheLeagueContract extends DialogState {}
