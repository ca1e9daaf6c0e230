/*
 * Derives a predictor's state from its game and responses. The four is* checks split on whether
 * the game is open and whether responses are present, so for a non-null game exactly one of them
 * is true. None of them null-checks getGame().
 */
package app.predictor;

import app.recycler.TeamHelper;

public abstract class PredictorBase {
   public abstract PredictorQuestions getGame();

   public abstract PredictorBanner getBanner();

   public abstract PredictorResponsesBase getResponses();

   public boolean isClosedAnswered() {
      return !this.getGame().open() && this.getResponses() != null;
   }

   public boolean isOpenAnswered() {
      return this.getGame().open() && this.getResponses() != null;
   }

   public String getTeamName() {
      Integer teamId = this.getGame().getNhlTeamId();
      // A null team id yields null without consulting TEAM_CODES_BY_ID.
      return teamId != null ? (String)TeamHelper.TEAM_CODES_BY_ID.get(teamId) : null;
   }

   public boolean isClosedUnanswered() {
      return !this.getGame().open() && this.getResponses() == null;
   }

   public boolean isOpenUnanswered() {
      return this.getGame().open() && this.getResponses() == null;
   }
}
