package app.quiz;

import java.io.Serializable;
import java.util.Objects;

/**
 * The month's daily-quiz progression: correct answers so far (count) against the monthly goal
 * (total).
 */
public final class MonthlyProgressionViewData implements Serializable {
    private final int count;
    private final int total;

    public MonthlyProgressionViewData(int count, int total) {
        this.count = count;
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MonthlyProgressionViewData)) {
            return false;
        }
        MonthlyProgressionViewData other = (MonthlyProgressionViewData) o;
        return count == other.count && total == other.total;
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, total);
    }
}
