/*
 * Feed entry that can be bound, diffed and shown in the bell center, exposing an info text and a
 * sponsor logo.
 */
package feed;

import app.button.DiffItem;
import app.button.ImageSource;
import app.feed3.BellCenterPresenter;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface FeedItem extends BindableModel, DiffItem, BellCenterPresenter {
  /**
   * @see SponsorFeedItemProperties#info
   */
  TextModel getInfo();

  /**
   * @see SponsorFeedItemProperties#sponsorLogo
   */
  ImageSource getSponsorLogo();
}
