/*
 * Read-only contract for an icon shown at a numbered position, with its icon colour and background
 * colour.
 */
package app.scoreboard2;

import app.button.ImageSource;

import color.Color2;

import bindable.BindableModel;

public interface IconPositionViewModel extends BindableModel {
    ImageSource getIcon();
    int getPosition();
    Color2 getBackgroundColor();
    Color2 getIconColor();
}
