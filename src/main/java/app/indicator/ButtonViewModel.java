/*
 * Read-only, focusable view of a button: its tap action, selection, images and title.
 */
package app.indicator;

import app.viewmodel2.Tag;

import focus.Focusable;
import action.Action;

public interface ButtonViewModel extends Focusable {

	public Action getTap();

	public Boolean isSelected();

	public Tag getImageResource();

	public Tag getBackgroundImageResource();

	public String getTitle();

}
