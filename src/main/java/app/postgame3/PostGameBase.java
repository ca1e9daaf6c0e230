/*
 * Abstract base exposing the three parts of a post-game record plus two values derived from them.
 * Both derived values call getQuestions() without a null check.
 */
package app.postgame3;

import androidx.annotation.Nullable;
import app.recycler.TeamHelper;

public abstract class PostGameBase {

    public abstract PostGameQuestions getQuestions();

    @Nullable
    public abstract PostGameResponses getResponses();

    @Nullable
    public abstract BannerData getBanner();

    @Nullable
    public String getTeamName() {
        // A null team id short-circuits to null without touching the code table.
        Integer teamId = getQuestions().getNhlTeamId();
        return teamId != null ? (String) TeamHelper.TEAM_CODES_BY_ID.get(teamId) : null;
    }

    public boolean isOpenForResponses() {
        return getResponses() == null && getQuestions().open();
    }
}
