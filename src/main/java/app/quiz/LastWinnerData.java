package app.quiz;

import java.io.Serializable;
import java.util.Objects;

/**
 * The last winner of the monthly daily-quiz pool: name and reward.
 */
public final class LastWinnerData implements Serializable {
    private final String name;
    private final String rewardDescription;

    public LastWinnerData(String name, String rewardDescription) {
        this.name = name;
        this.rewardDescription = rewardDescription;
    }

    public String getName() {
        return name;
    }

    public String getRewardDescription() {
        return rewardDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LastWinnerData)) {
            return false;
        }
        LastWinnerData other = (LastWinnerData) o;
        return Objects.equals(name, other.name) && Objects.equals(rewardDescription, other.rewardDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, rewardDescription);
    }
}
