/*
 * Serializable read-only contract for a promotional item: action button, images, description,
 * detail-view texts, id, name, content type and category.
 */
package app.graph;

import java.io.Serializable;

public interface PromotionalContent
    extends Serializable
{


    Prompt getActionButton();

    String getBannerImageUrl();

    ContentType2 getContentType();

    String getDescription();

    String getDetailsCallToAction();

    String getDetailsContent();

    String getDetailsTitle();

    String getId();

    String getImageUrl();

    String getName();

    ItemInfo getPromotionalNightCategory();



}
