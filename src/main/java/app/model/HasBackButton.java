/*
 * Extends the ErrorState2 contract with access to a back button's view model.
 */
package app.model;

import app.button.ErrorState2;
import app.indicator.ButtonViewModel;

public interface HasBackButton extends ErrorState2 {

    ButtonViewModel getBackButton();
}
