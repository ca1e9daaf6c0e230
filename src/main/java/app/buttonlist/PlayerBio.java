/*
 * Read side of the biography section: HTML body, number label and quote.
 */
package app.buttonlist;

import app.article.HtmlBlock;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface PlayerBio extends BindableModel
{
  HtmlBlock getBiographySection();

  TextModel getNumberLabel();

  TextModel getQuoteLabel();
}
