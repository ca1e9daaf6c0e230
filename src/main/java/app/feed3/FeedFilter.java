/*
 * Abstract filter over four values: logged-in state, tickets for the next game, user flags and
 * cohort external ids. The factories build a FeedFilterFlags through its builder.
 */
package app.feed3;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public abstract class FeedFilter {

  public abstract Boolean getIsLoggedIn();

  public abstract Boolean getHasTicketsForNextGame();

  public abstract List getUserFlags();

  public abstract List getCohortExternalIdList();

  @CheckResult
  @NonNull
  public static FeedFilter create(boolean isLoggedIn, boolean hasTicketsForNextGame) {
    // Both lists default to Collections.emptyList(), so they are empty rather than null.
    return createWith(isLoggedIn, hasTicketsForNextGame, Collections.emptyList(), Collections.emptyList());
  }

  @CheckResult
  @NonNull
  public static FeedFilter createWith(boolean isLoggedIn, boolean hasTicketsForNextGame, List userFlags, List cohortExternalIdList) {
    // The booleans are boxed, so filters made here never hold null for them; the lists are stored
    // as passed, null included.
    return FeedFilterFlags.builder()
        .setCohortExternalIdList(cohortExternalIdList)
        .setIsLoggedIn(isLoggedIn)
        .setHasTicketsForNextGame(hasTicketsForNextGame)
        .setUserFlags(userFlags)
        .build();
  }
}
