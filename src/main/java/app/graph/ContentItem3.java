/*
 * Serializable content entry with a ContentType, a tracking id and one getter per payload:
 * article, custom card, dossier items, game, predictor statistics and video.
 */
package app.graph;

import java.io.Serializable;

public interface ContentItem3 extends Serializable {
  Article getArticle();

  ContentCard getCustom();

  ContentSummary getDossierArticle();

  ContentCard2 getDossierCustomCard();

  ContentItem getDossierVideo();

  Game getGame();

  PredictorGame getPredictorStatistics();

  String getTrackingId();

  ContentType getType();

  Video getVideo();
}
