/*
 * Shows a full-screen dialog with no title and a single okay button. Tapping the button closes the
 * dialog and notifies the registered Callback. The host creates the dialog with newInstance and
 * must call setListener before the button can be tapped. The host then receives onOkayTapped right
 * after dismiss has been requested.
 */
package com.dranotix.tickets.resale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.dranotix.tickets.R;

/**
 * Fragment for series sale prompt.
 */
public final class TmxSeriesSaleDialog extends DialogFragment {

    private Callback mListener;

    @NonNull
    public static TmxSeriesSaleDialog newInstance() {
        return new TmxSeriesSaleDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here, before the fragment attaches its view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tickets_fragment_sell_series_dialog, container, false);
        final AppCompatButton btnOkay = view.findViewById(R.id.tickets_btn_okay_series);
        btnOkay.setOnClickListener(OkayListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Stretches the window to fill the screen in onStart, once the dialog's window
                // exists; the null checks skip this when the fragment shows no dialog.
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Dismisses first and then calls the listener. mListener is not checked for null, so
     * setListener must already have been called when the button is tapped.
     */
    private final View.OnClickListener OkayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            mListener.onOkayTapped();
        }
    };

    /**
     * set the listener.
     *
     * @param listener call back
     */
    public void setListener(Callback listener) {
        // Keeps only one listener, and each call replaces the previous one.
        mListener = listener;
    }

    public interface Callback {
        /**
         * callback when user clicks okay on series dialog.
         */
        void onOkayTapped();
    }
}
