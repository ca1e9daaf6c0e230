/*
 * Contract exposing badge content, error and loading state, and inheriting ViewModel2, Observable,
 * BellCenterPresenter, Refreshable and ChallengesListener.
 */
package app.feed.challenge;

import androidx.databinding.Observable;
import app.button.ErrorState2;
import app.button.LoadingState;
import app.button.Refreshable;
import app.challenges.ChallengesListener;
import app.feed3.BellCenterPresenter;
import app.viewmodel2.ViewModel2;

public interface BadgeUiState extends ViewModel2, Observable, BellCenterPresenter, Refreshable, ChallengesListener {
  BadgeContent getContent();

  ErrorState2 getError();

  LoadingState getLoading();
}
