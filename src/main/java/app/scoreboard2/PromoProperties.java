/*
 * Declares the five field keys of a promo card (promo logo, promo label, title, subtitle and logo)
 * and passes them as one fixed list, with a PromoViewModel and two flags, to DirtyTrackedModel.
 */
package app.scoreboard2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PromoProperties
  extends DirtyTrackedModel
{
  public static final NamedFieldKey promoLogo = new NamedFieldKey("promoLogo", "getPromoLogo", "setPromoLogo", ImageSource.class);
  public static final NamedFieldKey promoLabel = new NamedFieldKey("promoLabel", "getPromoLabel", "setPromoLabel", TextModel.class);
  public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
  public static final NamedFieldKey subTitle = new NamedFieldKey("subTitle", "getSubTitle", "setSubTitle", TextModel.class);
  public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
  /**
   * Built inline rather than in a static block; it still follows the five key declarations in
   * source order, so none of its entries is null.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { promoLogo, promoLabel, title, subTitle, logo }));
  
  public PromoProperties(PromoViewModel dataModel, boolean cheapChangeNotifications, boolean cheapInitialization)
  {
    super(dataModel, cheapChangeNotifications, cheapInitialization, propertyFields);
  }
}
