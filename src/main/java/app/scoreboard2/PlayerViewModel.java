/*
 * Read-only contract for a player entry: a headshot image, its border colour, the player's name
 * and the number-and-position text.
 */
package app.scoreboard2;

import app.button.ImageSource;

import app.model.state.TextModel;

import color.Color2;

import bindable.BindableModel;

public interface PlayerViewModel extends BindableModel {
    ImageSource getHeadShot();
    TextModel getNumberAndPosition();
    Color2 getHeadShotBorderColor();
    TextModel getName();
}
