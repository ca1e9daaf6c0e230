/*
 * Shows a confirmation dialog without a title before a payment account is removed, and reports the
 * user's choice to a registered listener. newInstance attaches optional arguments, and
 * onCreateView inflates the layout and may replace its message from those arguments. Each button
 * notifies the listener and then dismisses the dialog. The listener is a plain field set through
 * setListener and is not restored when the fragment is recreated.
 */
package com.dranotix.tickets.resale;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;

public class TmxRemovePaymentAccountConfirmationView extends DialogFragment{

    private static final String TAG = TmxRemovePaymentAccountConfirmationView.class.getSimpleName();
    /**
     * Argument key for a custom message; when it is missing or empty, the layout's own message
     * text is kept.
     */
    static final String CANCEL_CONFIRMATION_MESSAGE = "cancel_dialog_confirmation_message";
    /**
     * May be null; a click then only dismisses the dialog.
     */
    private TmxRemovePaymentConfirmationListener mListener;

    /**
     * A public no-argument constructor is required so the framework can recreate the fragment.
     */
    public TmxRemovePaymentAccountConfirmationView(){

    }

    public static TmxRemovePaymentAccountConfirmationView newInstance(Bundle args){
        TmxRemovePaymentAccountConfirmationView instance = new TmxRemovePaymentAccountConfirmationView();
        // A null bundle leaves the fragment without arguments, and onCreateView then keeps the
        // default message.
        if(args != null){
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState){
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; this call has to come before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.tickets_fragment_cancel_resale_dialog,
                container,
                false);
        AppCompatButton cancelButton = (AppCompatButton) view.findViewById(R.id.tickets_btn_cancel_resale);
        AppCompatButton okayButton = (AppCompatButton) view.findViewById(R.id.tickets_btn_okay_resale);
        AppCompatTextView messageTextView =
                (AppCompatTextView) view.findViewById(R.id.tickets_tv_cancel_confirmation_message);
        Bundle args = getArguments();
        if(args != null){
            // Defaulting to an empty string folds a missing key and an explicit empty value into
            // the same case.
            String dialogConfirmationMessage = args.getString(CANCEL_CONFIRMATION_MESSAGE, "");
            if(!TextUtils.isEmpty(dialogConfirmationMessage)){
                messageTextView.setText(dialogConfirmationMessage);
            }
        }
        // The listener fields are set up when the instance is constructed, so they already exist
        // when this runs.
        cancelButton.setOnClickListener(CancelListener);
        okayButton.setOnClickListener(OkayListener);
        return view;
    }

    private final View.OnClickListener CancelListener = new View.OnClickListener(){

        @Override
        public void onClick(View v){
            if(mListener != null){
                mListener.onPaymentAccountRemoveConfirmedCancel();
            }
            dismiss();
        }
    };

    private final View.OnClickListener OkayListener = new View.OnClickListener(){

        @Override
        public void onClick(View v){
            if(mListener != null){
                mListener.onPaymentAccountRemoveConfirmedOkay();
            }
            dismiss();

        }
    };

    /**
     * Must be called again after the fragment is recreated, because mListener is not saved with
     * the fragment's state.
     */
    public void setListener(TmxRemovePaymentConfirmationListener listener){
        mListener = listener;
    }

}
