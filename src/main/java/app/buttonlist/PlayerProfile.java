/*
 * Exposes a player's profile sections (bio, header, stats summary, career stats, infos, ad and
 * attributes) as an observable view and lets a section be attached.
 */
package app.buttonlist;

import app.button.ObservableView;

import ads.AdsHolder;

public interface PlayerProfile
    extends
    ObservableView {
  PlayerBio getBio();

  void attachSection(PlayerSection section);

  StatsSummary getStatsSummary();

  PlayerStatsView getCareerStats();

  PlayerInfoTitlesView getInfos();

  PlayerHeaderView getHeader();

  AdsHolder getAd();

  PlayerAttributes getAttributes();
}
