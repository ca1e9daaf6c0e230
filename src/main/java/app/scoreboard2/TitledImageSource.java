package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import model.BindableModel;

/**
 * getIsHidden is not declared here, so it comes from BindableModel.
 */
public interface TitledImageSource extends BindableModel {
    ImageSource getImage();
    TextModel getTitle();
    TextModel getSubTitle();
    ImageSource getHabsLogo();
}
