package screen;

import bindable.BindableModel;

/**
 * The bindable model of a whole screen, such as the video list page.
 */
public interface ScreenViewModel extends BindableModel {
}
