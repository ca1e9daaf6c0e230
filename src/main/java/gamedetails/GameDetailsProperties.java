/*
 * Declares the keys under which AbstractGameDetailsLayout stores its values. Each key carries a
 * field name, getter and setter names, and the value type. propertyFields gathers all seven in a
 * fixed order for DirtyTrackedModel.
 */
package gamedetails;

import app.boxscore.BoxScoreItem;
import app.card.model.GameDetailContent;
import app.cards.ListViewModel;
import app.indicator.ButtonViewModel;

import app.viewmodel2.NamedFieldKey;
import game.coverage.CoverageViewModel;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameDetailsProperties extends DirtyTrackedModel
{
    /**
     * The cast through raw Class is needed because a Class<ButtonViewModel> cannot be cast
     * directly to Class<Object>; it is unchecked, so the declared type is not enforced at compile
     * time.
     */
    public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton", "setBackButton", (Class<Object>) (Class) ButtonViewModel.class);
    public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", (Class<Object>) (Class) GameDetailContent.class);
    public static final NamedFieldKey coverage = new NamedFieldKey("coverage", "getCoverage", "setCoverage", (Class<Object>) (Class) CoverageViewModel.class);
    public static final NamedFieldKey seldeZa = new NamedFieldKey("seldeZa", "getSeldeZa", "setSeldeZa", (Class<Object>) (Class) ListViewModel.class);
    public static final NamedFieldKey stats = new NamedFieldKey("stats", "getStats", "setStats", (Class<Object>) (Class) app.gamedetails2.GameDetailsTab.class);
    public static final NamedFieldKey summary = new NamedFieldKey("summary", "getSummary", "setSummary", (Class<Object>) (Class) BoxScoreItem.class);
    /**
     * Written through setInitialTabIndex with values 0 to 3; AbstractGameDetailsLayout has no
     * typed getter for it.
     */
    public static final NamedFieldKey initialTabIndex = new NamedFieldKey("initialTabIndex", "getInitialTabIndex", "setInitialTabIndex", (Class<Object>) (Class) Integer.class);
    /**
     * Unmodifiable, so add or remove throws UnsupportedOperationException; the order follows the
     * declarations above.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(backButton, header, coverage, seldeZa, stats, summary, initialTabIndex));

    public GameDetailsProperties(AbstractGameDetailsLayout layout, boolean clean, boolean track)
    {
        super(layout, clean, track, propertyFields);
    }
}
