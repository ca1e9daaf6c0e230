/*
 * Declares the nine NamedFieldKey constants under which CoverageContainerModel keeps its sections,
 * ad holders and hidden flag. They are passed as one unmodifiable list to DirtyTrackedModel,
 * together with the model and its two flags.
 */
package game.coverage;

import ads.AdsHolder;
import app.peltevo.ComparisonSection;
import app.promo.BannerModel;
import app.viewmodel2.NamedFieldKey;
import game.card.RelatedGamesSection;
import news.NewsViewModel;
import videos.ListViewModel;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CoverageContainerProperties extends DirtyTrackedModel {

    public static final NamedFieldKey promotionalNight = new NamedFieldKey(
        "promotionalNight", "getPromotionalNight", "setPromotionalNight", (Class<Object>) (Class) BannerModel.class
    );

    public static final NamedFieldKey news = new NamedFieldKey(
        "news", "getNews", "setNews", (Class<Object>) (Class) NewsViewModel.class
    );

    public static final NamedFieldKey relatedGamesContainer = new NamedFieldKey(
        "relatedGamesContainer", "getRelatedGamesContainer", "setRelatedGamesContainer",
        (Class<Object>) (Class) RelatedGamesSection.class
    );

    public static final NamedFieldKey comparativeStanding = new NamedFieldKey(
        "comparativeStanding", "getComparativeStanding", "setComparativeStanding",
        (Class<Object>) (Class) ComparisonSection.class
    );

    public static final NamedFieldKey videos = new NamedFieldKey(
        "videos", "getVideos", "setVideos", (Class<Object>) (Class) ListViewModel.class
    );

    /**
     * All three ad keys use the AdsHolder class, so only the key itself, not the value type, tells
     * the slots apart.
     */
    public static final NamedFieldKey adBelowPromotionalNight = new NamedFieldKey(
        "adBelowPromotionalNight", "getAdBelowPromotionalNight", "setAdBelowPromotionalNight",
        (Class<Object>) (Class) AdsHolder.class
    );

    public static final NamedFieldKey adBelowRelatedGames = new NamedFieldKey(
        "adBelowRelatedGames", "getAdBelowRelatedGames", "setAdBelowRelatedGames",
        (Class<Object>) (Class) AdsHolder.class
    );

    public static final NamedFieldKey adBelowComparativeStanding = new NamedFieldKey(
        "adBelowComparativeStanding", "getAdBelowComparativeStanding", "setAdBelowComparativeStanding",
        (Class<Object>) (Class) AdsHolder.class
    );

    /**
     * The getter name is isHidden, the Boolean-style accessor CoverageContainerModel declares,
     * rather than a get-prefixed name.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey(
        "isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class
    );

    /**
     * Lists every key declared above exactly once. A key added to the class but left out of this
     * list is not passed to DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
        Collections.unmodifiableList(
            Arrays.asList(
                promotionalNight,
                news,
                relatedGamesContainer,
                comparativeStanding,
                videos,
                adBelowPromotionalNight,
                adBelowRelatedGames,
                adBelowComparativeStanding,
                isHidden
            )
        );

    /**
     * The model and both flags go to DirtyTrackedModel unchanged, alongside propertyFields.
     */
    public CoverageContainerProperties(CoverageContainerModel viewModel, boolean forComparison, boolean pendingValues) {
        super(viewModel, forComparison, pendingValues, propertyFields);
    }
}
