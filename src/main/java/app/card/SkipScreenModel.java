/*
 * Bindable model that promises only a skip button. AcceptSkipScreenModel implements it.
 */
package app.card;

import app.indicator.ButtonViewModel;
import bindable.BindableModel;

public interface SkipScreenModel extends BindableModel {

    ButtonViewModel getSkipButton();

}
