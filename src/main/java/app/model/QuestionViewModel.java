/*
 * Contract for a data-bindable question view model exposing its choice question and unlock card.
 */
package app.model;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

public interface QuestionViewModel extends ViewModel2, Observable {

    ChoiceQuestion getQuestion();

    PromoCard getUnlockQuestion();
}
