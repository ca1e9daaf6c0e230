/*
 * Common contract for dialogs: an observable view model with a dismiss hook and a result listener.
 */
package app.model.detail;

import androidx.databinding.Observable;

import app.button.ResultListener;
import app.viewmodel2.ViewModel2;

public interface DialogController extends ViewModel2, Observable {

    void onDismiss();

    void setListener(ResultListener listener);

}
