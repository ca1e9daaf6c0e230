/*
 * Read-only view model contract exposing title and message text models, info, retry and action
 * buttons, an error message and a tap action, observable through data-binding property callbacks.
 */
package app.feed2;

import action.Action;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface Jumbotron extends ViewModel2, Observable {
   ButtonViewModel getInfoButton();

   TextModel getErrorMessage();

   Action getTapAction();

   TextModel getMessageLine1();

   TextModel getMessageLine3();

   TextModel getMessageLine2();

   TextModel getJumbotronTitle();

   ButtonViewModel getRetryButton();

   ButtonState getActionButton();

   TextModel getJumbotronMessage();

   TextModel getTitlePart1();

   TextModel getTitlePart2();
}
