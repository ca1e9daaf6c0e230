package club1909;

import app.message.ButtonMessageViewModel;
import app.model.detail.DialogController;

/**
 * View model of the club terms-of-use dialog: the message card that its binding shows
 * (loading_button_2) and the dialog controller that reports its result.
 */
public interface Club1909TermsOfUseDialogViewModel extends DialogController, ButtonMessageViewModel {
}
