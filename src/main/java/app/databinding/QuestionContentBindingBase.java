/*
 * Exposes two answer-choice panels and a score-card panel, each a nested binding, together with
 * the root layout and a frame container. It also holds the AnswerFeedback that a subclass binds
 * through setViewModel. The constructor only stores what the subclass maps and passes the
 * component, root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.button2.AnswerFeedback;

public abstract class QuestionContentBindingBase extends ViewDataBinding {
    public final SeldeZaAnswerChoiceBinding leftPanel;
    public final ConstraintLayout rootLayout;
    public final SeldeZaAnswerChoiceBinding rightPanel;
    public final FrameLayout frameContainer;
    public final ScoreCardBinding footerPanel;
    protected AnswerFeedback viewModel;

    public abstract void setViewModel(AnswerFeedback viewModel);

    protected QuestionContentBindingBase(Object bindingComponent, View root, int localFieldCount, SeldeZaAnswerChoiceBinding leftPanel, ConstraintLayout rootLayout, SeldeZaAnswerChoiceBinding rightPanel, FrameLayout frameContainer, ScoreCardBinding footerPanel) {
        super(bindingComponent, root, localFieldCount);
        this.leftPanel = leftPanel;
        this.rootLayout = rootLayout;
        this.rightPanel = rightPanel;
        this.frameContainer = frameContainer;
        this.footerPanel = footerPanel;
    }
}
