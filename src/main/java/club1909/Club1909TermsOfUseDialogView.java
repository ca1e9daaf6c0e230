package club1909;

import app.button.ResultListener;

/**
 * The club terms-of-use dialog as its view model sees it: the listener that gets its result,
 * messages and navigation.
 */
public interface Club1909TermsOfUseDialogView extends ResultListener {
}
