/*
 * Base for game comparison sections. The constructor stages a hidden section with an upper-cased
 * localized title, default team-name styles and no stats. Later, bindGame or bindGameIfSeason
 * fills the section from a game. Binding resolves one colour per team code, writes the upper-cased
 * team names with those colours, and passes the same two colours to the subclass's buildStats so
 * the bars match the headers. Subclasses use buildCountBar and buildPercentBar inside buildStats
 * to make their bars.
 */
package app.peltevo;

import te.ComponentFactory;
import color.Color2;
import app.constants.LocalizedStringKey;
import app.graph.Game2;
import app.graph.SeasonRange;
import localization.LocalizedStringSource;
import app.teamcolors.ColorResolver;

import java.util.Collections;
import java.util.List;

public abstract class BaseComparisonViewModel extends ComparisonSectionModel {
    protected final LocalizedStringSource stringProvider;
    protected final ColorResolver colorProvider;

    BaseComparisonViewModel(LocalizedStringSource stringProvider, ColorResolver colorProvider) {
        this.stringProvider = stringProvider;
        this.colorProvider = colorProvider;

        // getTitleKey is abstract and runs here, before any subclass constructor body, so an
        // implementation must not read subclass fields. Every value is put into one transaction,
        // and apply() is called once at the end.
        edit().setTitle(ComponentFactory.createTextStyle(stringProvider.getString(getTitleKey()).toUpperCase()))
                .setAwayTeamName(ComponentFactory.createDefaultTextStyleFlat())
                .setHomeTeamName(ComponentFactory.createDefaultTextStyleFlat())
                .setStats(Collections.emptyList())
                .setHidden(true)
                .apply();
    }

    private Color2 resolveColor(String teamCode) {
        return colorProvider.resolve(teamCode);
    }

    ComparisonBar buildPercentBar(LocalizedStringKey barNameKey, double homeRaw, double awayRaw, Color2 homeColor, Color2 awayColor) {
        // Values are rounded before both the labels and the share are made. For example, 62.4 vs
        // 37.6 becomes 62% vs 38%, and computeShare(62, 38) takes 0.62 and pushes it to about
        // 0.6485.
        int homeValue = (int) Math.round(homeRaw);
        int awayValue = (int) Math.round(awayRaw);

        return ComparisonBarModel.builder()
                .setName(ComponentFactory.createTextStyle(stringProvider.getString(barNameKey)))
                .setHomeSideRatio(StatsCalculator.computeShare(homeValue, awayValue))
                .setAwayValueLabel(ComponentFactory.createTextStyle(awayValue + "%"))
                .setHomeValueLabel(ComponentFactory.createTextStyle(homeValue + "%"))
                .setAwayColor(awayColor)
                .setHomeColor(homeColor)
                .build();
    }

    protected abstract LocalizedStringKey getTitleKey();

    public void bindGame(Game2 game) {
        // A null game hides the section but leaves the earlier names and stats in place.
        if (game == null) {
            setHidden(true);
            return;
        }
        setHidden(false);

        Color2 homeColor = resolveColor(game.getHomeTeam().getCode());
        Color2 awayColor = resolveColor(game.getAwayTeam().getCode());

        ComponentFactory.setTextAndAction(getHomeTeamName(), game.getHomeTeam().getName().toUpperCase(), homeColor);
        ComponentFactory.setTextAndAction(getAwayTeamName(), game.getAwayTeam().getName().toUpperCase(), awayColor);

        setStats(buildStats(game, homeColor, awayColor));
    }

    public void bindGameIfSeason(Game2 game, SeasonRange targetSeason) {
        // A game from another season also hides the section; only a game whose season equals
        // targetSeason reaches bindGame.
        if (game == null || !game.getSeason().equals(targetSeason)) {
            setHidden(true);
            return;
        }
        bindGame(game);
    }

    protected abstract List buildStats(Game2 game, Color2 homeColor, Color2 awayColor);

    ComparisonBar buildCountBar(LocalizedStringKey barNameKey, int homeValue, int awayValue, Color2 homeColor, Color2 awayColor) {
        return ComparisonBarModel.builder()
                .setName(ComponentFactory.createTextStyle(stringProvider.getString(barNameKey)))
                .setHomeSideRatio(StatsCalculator.computeShare(homeValue, awayValue))
                .setAwayValueLabel(ComponentFactory.createTextStyle(String.valueOf(awayValue)))
                .setHomeValueLabel(ComponentFactory.createTextStyle(String.valueOf(homeValue)))
                .setAwayColor(awayColor)
                .setHomeColor(homeColor)
                .build();
    }
}
