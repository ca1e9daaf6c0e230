/*
 * Shows a confirmation dialog for cancelling a resale posting. It builds a presenter in onCreate
 * from the fragment arguments and wires its two buttons to that presenter. Cancel clears the
 * presenter's state and closes the dialog; okay closes it and starts the deletion.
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

/** View layer for Cancel_Resale Use case */
public final class TmxCancelResaleView extends DialogFragment {

    private TmxCancelResalePresenter mPresenter;
    private TmxCancelResaleListener mListener;

    private final View.OnClickListener CancelListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears presenter state before dismissing, so no listener stays attached to
                    // it.
                    mPresenter.clearState();
                    dismiss();
                }
            };

    private final View.OnClickListener OkayListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first and then starts the delete; the result goes to the listener
                    // handed to the presenter, not to this view.
                    dismiss();
                    mPresenter.deleteResale();
                }
            };

    public static TmxCancelResaleView newInstance(Bundle extras) {
        TmxCancelResaleView fragment = new TmxCancelResaleView();
        // Null extras leave the fragment without arguments, so the presenter receives null.
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new presenter is built on each onCreate, so a recreated fragment gets a fresh
        // presenter with the same arguments.
        mPresenter = new TmxCancelResalePresenter(getContext(), getArguments());
        // Only a listener set before onCreate reaches the presenter; a later setListener updates
        // only this field.
        mPresenter.setListener(mListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; the call has to come before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        View view =
                inflater.inflate(
                        R.layout.tickets_fragment_cancel_resale_dialog, container, false);

        AppCompatButton cancelButton = view.findViewById(R.id.tickets_btn_cancel_resale);
        AppCompatButton okayButton = view.findViewById(R.id.tickets_btn_okay_resale);

        cancelButton.setOnClickListener(CancelListener);
        okayButton.setOnClickListener(OkayListener);

        return view;
    }

    public void setListener(TmxCancelResaleListener tmxCancelResaleListener) {
        this.mListener = tmxCancelResaleListener;
    }
}
