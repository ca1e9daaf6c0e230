package app.message;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.cell.EmphasizedTextItem;
import bindable.BindableModel;

/**
 * A message card with an image, a title, an emphasized message, a loading button and a second
 * button, as its binding reads them.
 */
public interface ButtonMessageViewModel extends BindableModel {

    ImageSource getImage();

    TextModel getTitle();

    EmphasizedTextItem getMessage();

    ButtonState getButton();

    ButtonViewModel getButtonViewModel();
}
