package app.graph;

import java.io.Serializable;

/**
 * Defines a promotion banner.
 */
public interface PromotionBanner extends Serializable {

  /**
   * A URL to an image for the banner.
   */
  String getBannerImageUrl();

  /**
   * The description of the banner.
   */
  String getDescription();

  /**
   * The button for the {@link PromotionBanner}.
   */
  Prompt getActionButton();

  /**
   * A short description of the banner.
   */
  String getShortDescription();

  /**
   * A URL to an image for the banner.
   */
  String getImageUrl();

  /**
   * The name of the promotion.
   */
  String getName();

  /**
   * The position of the promotion banner.
   */
  Integer getPosition();

  /**
   * The tracking identifier of the promotion banner.
   */
  String getTrackingId();

  /**
   * Whether the {@link PromotionBanner} is hidden.
   */
  Boolean getHidden();
}
