package game.coverage;

import ads.AdsHolder;
import app.peltevo.ComparisonSection;
import app.promo.BannerModel;
import bindable.BindableModel;
import game.card.RelatedGamesSection;
import news.NewsViewModel;
import videos.ListViewModel;

/**
 * Model for the Coverage tab in Game Details
 */
public interface CoverageContainer extends BindableModel {

    /**
     * Each ad slot is a separate holder. PelteVoViewModel decides which of them are visible
     * once the coverage data has loaded.
     */
    public AdsHolder getAdBelowPromotionalNight();

    public ListViewModel getVideos();

    public AdsHolder getAdBelowRelatedGames();

    public NewsViewModel getNews();

    public RelatedGamesSection getRelatedGamesContainer();

    public BannerModel getPromotionalNight();

    public ComparisonSection getComparativeStanding();

    public AdsHolder getAdBelowComparativeStanding();
}
