/*
 * Gathers the game-selection, news, videos and text callbacks into one listener type, which
 * PelteVoViewModel both implements and forwards to.
 */
package game.coverage;

import app.promo.TextCallback;
import game.card.GameSelectionListener;
import news.NewsListener;
import videos.VideosListener;

public interface CoverageListener extends GameSelectionListener, NewsListener, VideosListener, TextCallback {}
