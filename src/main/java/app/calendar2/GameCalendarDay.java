/*
 * Fills one calendar cell from an optional scheduled event. The constructor derives every display
 * value, from the day number and today flag to the result, score or time, side, preseason
 * indicator and tap action, and commits them in one transaction. A tap later reports the event to
 * a weakly held CalendarListener. cacheKey, returned by getText2, gives list diffing an identity,
 * and isSameAs compares the cell's visible content. A null event yields an empty cell with side
 * NONE and a hidden indicator.
 */
package app.calendar2;

import action.Action;
import action.CallbackAction;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import gamedetails.GameDetailsPresenter;
import app.graph.GameType;
import app.graph.Game2;
import app.graph.ScheduledEvent;
import app.graph.Score;
import app.graph.StatusCode;
import color.Color2;
import te.ComponentFactory;
import app.button.DiffItem;
import app.button.ImageSource;
import id.ImageResource;
import localization.LocalizedStringSource;
import ref.WeakRef;
import event.EventPresenter;
import app.recycler.TeamHelper;
import app.model.state.TextModel;
import app.deeplink2.ObjectUtils;

import java.util.Calendar;
import java.util.Date;

import time.DateFormatter;

public class GameCalendarDay extends AbstractCalendarDay {

    private final LocalizedStringSource strings;
    private final ThreadLocal timeFormatter;
    private final String cacheKey;
    private WeakRef selectionHolder;

    GameCalendarDay(ScheduledEvent game, Calendar dayOfMonth, Calendar today, boolean dayOfCurrentMonth, ThreadLocal formatter, LocalizedStringSource strings, CalendarListener selection) {
        super();
        this.timeFormatter = formatter;
        this.strings = strings;
        this.selectionHolder = new WeakRef(selection);
        // The start instant in milliseconds followed by the flag, so a leading or trailing copy of
        // a date never shares a key with the in-month cell for that date. For example, 86400000
        // and true give "86400000true".
        this.cacheKey = String.valueOf(dayOfMonth.getTimeInMillis()) + dayOfCurrentMonth;

        // The fields are assigned first because the label helpers read strings and timeFormatter,
        // and the tap action keeps this day as its provider.
        this.edit()
            .setDayOfMonth(ComponentFactory.createTextStyle(dayOfCurrentMonth ? String.valueOf(dayOfMonth.get(Calendar.DAY_OF_MONTH)) : ""))
            .setToday(CalendarUtils.isSameDate(today, dayOfMonth) && dayOfCurrentMonth)
            .setDayOfCurrentMonth(dayOfCurrentMonth)
            .setImage(ComponentFactory.createGameImage(game, strings))
            .setResult(getResultLabel(game))
            .setInfo(getScoreLabel(game))
            .setEventType(getEventType(game))
            .setTap(createTapAction(game))
            .setGameTypeIndicator(createIndicator(game))
            .commit();
    }

    // Higher score first
    private String getScoreText(Score score) {
        int home = score.getHomeTeamScore().intValue();
        int away = score.getAwayTeamScore().intValue();

        // Swaps when home is not above away. A 2-5 score becomes "5-2", and a 3-3 tie stays "3-3".
        if (home <= away) {
            int temp = home;
            home = away;
            away = temp;
        }

        return home + "-" + away;
    }

    private String formatDate(Date time) {
        if (time != null) {
            // Each thread gets its own formatter from the ThreadLocal. A null time yields null
            // instead of a formatted string.
            return ((DateFormatter)this.timeFormatter.get()).format(time);
        }

        return null;
    }

    private TeamSide getEventType(ScheduledEvent event) {
        if (event != null) {
            Game2 game = event.getGame();

            if (game != null) {
                // A game is AWAY when TeamHelper.isHomeTeam accepts its away team, and HOME
                // otherwise. An event without a game is SPECIAL.
                return TeamHelper.isHomeTeam(game.getAwayTeam()) ? TeamSide.AWAY : TeamSide.HOME;
            } else {
                return TeamSide.SPECIAL;
            }
        }

        return TeamSide.NONE;
    }

    private ItemState createIndicator(ScheduledEvent event) {
        DefaultItemState.ItemStateBuilder out = DefaultItemState.builder();
        ImageSource triangle = ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_TRIANGLE_INDICATOR);

        out.setImage(triangle);

        Color2 hidden = ThemeColors.white;

        // Starts hidden and white. Only a preseason game shows the triangle, coloured orange,
        // while other games and non-game events keep the default.
        out.setColor(hidden);
        out.setHidden(Boolean.TRUE);

        if (event != null) {
            Game2 game = event.getGame();

            if (game != null) {
                boolean isPreseason = isPreSeason(game);
                out.setHidden(!isPreseason);
                hidden = isPreseason ? ThemeColors.orange : hidden;
                out.setColor(hidden);
            }
        }

        return out.build();
    }

    private TextModel getScoreLabel(ScheduledEvent event) {
        if (event != null) {
            Game2 game = event.getGame();

            if (game != null) {
                Score score = game.getFinalScore();

                if (score != null) {
                    return ComponentFactory.createTextStyle(getScoreText(score));
                } else {
                    // Without a final score, a to-be-determined schedule shows the localized TBD
                    // text. Any other status shows the formatted start time.
                    if (game.getScheduleStatus() == StatusCode.TO_BE_DETERMINED) {
                        return ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.CALENDAR_HOUR_TO_BE_DETERMINED));
                    }

                    return ComponentFactory.createTextStyle(formatDate(event.getStartsAt()));
                }
            } else {
                return ComponentFactory.createTextStyle(formatDate(event.getStartsAt()));
            }
        }

        return ComponentFactory.createDefaultTextStyle();
    }

    private String getResultText(Game2 game, Score score) {
        switch (score.getScoreType()) {
            case LOSS:
                return this.strings.getString(LocalizedStringKey.CALENDAR_RESULT_LOSS);
            case OVERTIME:
                // For overtime, the OT string is chosen when isWinningTeam is true and the win
                // string otherwise. Score types not listed here give an empty string.
                if (isWinningTeam(game, score)) {
                    return this.strings.getString(LocalizedStringKey.CALENDAR_RESULT_OT);
                }

                return this.strings.getString(LocalizedStringKey.CALENDAR_RESULT_WIN);
            case WIN:
                return this.strings.getString(LocalizedStringKey.CALENDAR_RESULT_WIN);
            default:
                return "";
        }
    }

    private boolean isWinningTeam(Game2 game, Score score) {
        boolean awayTeam = TeamHelper.isHomeTeam(game.getAwayTeam());

        // Compares from the side TeamHelper marks. If the away team is marked, the result is true
        // when away scored less than home, for example away 2 and home 3. Otherwise it is true
        // when home scored less than away.
        return awayTeam ? score.getAwayTeamScore().intValue() < score.getHomeTeamScore().intValue() : score.getHomeTeamScore().intValue() < score.getAwayTeamScore().intValue();
    }

    private boolean isPreSeason(Game2 game) {
        return game.getType() == GameType.PRE_SEASON;
    }

    private TextModel getResultLabel(ScheduledEvent event) {
        // Only games with a final score get a result label. Non-game events, unplayed games and
        // empty days get the default text style.
        if (event != null) {
            Game2 game = event.getGame();

            if (game != null) {
                Score score = game.getFinalScore();

                if (score != null) {
                    return ComponentFactory.createTextStyle(getResultText(game, score));
                }
            }
        }

        return ComponentFactory.createDefaultTextStyle();
    }

    private void notifyGameSelected(ScheduledEvent game) {
        CalendarListener listener = (CalendarListener)this.selectionHolder.get();

        // Does nothing once the listener has been collected or cleared by cancel(), or when the
        // day has no event. Special events are opened by event id through onUpdate, and games by
        // game id through onRefresh.
        if (listener != null && game != null) {
            TeamSide team = getEventType(game);
            Game2 base = game.getGame();

            if (team == TeamSide.SPECIAL) {
                listener.onUpdate(EventPresenter.eventParams(game.getId()));
            } else if (base != null && (team == TeamSide.HOME || team == TeamSide.AWAY)) {
                listener.onRefresh(GameDetailsPresenter.createGameParamsById(base.getId()));
            }
        }
    }

    static void applyUpdate(GameCalendarDay day, ScheduledEvent event) {
        day.notifyGameSelected(event);
    }

    private Action createTapAction(final ScheduledEvent game) {
        // The action holds this day as its provider and receives it back in perform, while the
        // event is captured by the closure. For a day without an event, the tap reaches
        // notifyGameSelected and stops there.
        return new CallbackAction(this) {

            @Override
            protected void perform(Object provider) {
                applyEvent((GameCalendarDay) provider);
            }

            protected void applyEvent(GameCalendarDay provider) {
                applyUpdate(provider, game);
            }
        };
    }

    @Override
    public String getText2() {
        return this.cacheKey;
    }

    @Override
    public boolean isSameAs(DiffItem item) {
        if (!(item instanceof GameCalendarDay)) {
            return false;
        }

        GameCalendarDay other = (GameCalendarDay)item;
        // Compares what the cell shows: day text, both flags, info text, image name and side. The
        // result label, tap action and indicator are left out of the comparison.
        return ObjectUtils.areEqual(getDayOfMonth().getText(), other.getDayOfMonth().getText()) &&
            isDayOfCurrentMonth() == other.isDayOfCurrentMonth() &&
            isToday() == other.isToday() &&
            ObjectUtils.areEqual(getInfo().getText(), other.getInfo().getText()) &&
            ObjectUtils.areEqual(getImage().getImageName(), other.getImage().getImageName()) &&
            getEventType() == other.getEventType();
    }

    @Override
    public void cancel() {
        super.cancel();

        // Replacing the reference with an empty one makes any later tap on this day a no-op.
        this.selectionHolder = new WeakRef();
    }
}
