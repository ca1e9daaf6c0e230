/*
 * Bindable model exposing a feed's card list, which may be null.
 */
package app.feed3;

import androidx.annotation.Nullable;

import bindable.BindableModel;

import java.util.List;

public interface FeedCards extends BindableModel {

  @Nullable
  List getCards();
}
