/*
 * Holds an answer choice view, its container and a text view, plus an AnswerContent field.
 * setViewModel, left to the concrete subclass, fills that field and applies it to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.button2.AnswerContent;

import com.dordetro.app.gamedetails.seldeza.GameDetailsSeldeZaAnswerChoiceView;

public abstract class SeldeZaAnswerChoiceBinding extends ViewDataBinding {

    @NonNull
    public final GameDetailsSeldeZaAnswerChoiceView answerChoiceView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView textView;

    protected AnswerContent viewModel;

    /**
     * Stores the views found in the inflated layout; the local field count goes to
     * ViewDataBinding.
     */
    protected SeldeZaAnswerChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, GameDetailsSeldeZaAnswerChoiceView answerChoiceView, ConstraintLayout containerLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerChoiceView = answerChoiceView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable AnswerContent viewModel);

}
