package app.graph;

import java.io.Serializable;
import java.util.Date;

/**
 * An interface that represents a reward.
 */
public interface Reward extends Serializable {

    /**
     * Returns the instant at which this {@code Reward} expires
     *
     * @return the instant at which this {@code Reward} expires
     */
    Date getExpiresAt();

    /**
     * Returns the id of this {@code Reward}
     *
     * @return the id of this {@code Reward}
     */
    String getId();

    /**
     * Returns the points {@code LoyaltyInfo} the user will receive for this {@code Reward}
     *
     * @return the points {@code LoyaltyInfo} the user will receive for this {@code Reward}
     */
    LoyaltyInfo getOneTimeReward();

    /**
     * Returns the {@code PrizePool} that the user will receive for this {@code Reward}
     *
     * @return the {@code PrizePool} that the user will receive for this {@code Reward}
     */
    PrizePool getPoolReward();

    /**
     * Returns the url of the image to display for this {@code Reward}
     *
     * @return the url of the image to display for this {@code Reward}
     */
    String getPresentedByImageUrl();

    /**
     * Returns the {@code Quiz} question associated with this {@code Reward}
     *
     * @return the {@code Quiz} question associated with this {@code Reward}
     */
    Quiz getQuestion();

    /**
     * Returns the {@code PollType} of this {@code Reward}
     *
     * @return the {@code PollType} of this {@code Reward}
     */
    PollType getRewardType();

    /**
     * Returns the instant at which this {@code Reward} starts
     *
     * @return the instant at which this {@code Reward} starts
     */
    Date getStartsAt();

    /**
     * Returns the {@code PromoType} of this {@code Reward}
     *
     * @return the {@code PromoType} of this {@code Reward}
     */
    PromoType getType();

}
