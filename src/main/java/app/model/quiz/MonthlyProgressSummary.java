/*
 * Serializable value holding a monthly progress count and total plus the last ChallengeWinner,
 * with equality and hashing over all three.
 */
package app.model.quiz;

import app.graph.ChallengeWinner;

import java.io.Serializable;
import java.util.Objects;

public class MonthlyProgressSummary implements Serializable {

    private final int monthlyProgressionCount;

    private final int monthlyProgressionTotal;

    /**
     * May be null; equals and hashCode handle that through Objects. Serialising needs this
     * instance to be serializable too, or a NotSerializableException is thrown.
     */
    private final ChallengeWinner lastWinner;

    public MonthlyProgressSummary(int monthlyProgressionCount, int monthlyProgressionTotal, ChallengeWinner lastWinner) {
        this.monthlyProgressionCount = monthlyProgressionCount;
        this.monthlyProgressionTotal = monthlyProgressionTotal;
        this.lastWinner = lastWinner;
    }

    public ChallengeWinner getLastWinner() {
        return lastWinner;
    }

    public int getMonthlyProgressionCount() {
        return monthlyProgressionCount;
    }

    public int getMonthlyProgressionTotal() {
        return monthlyProgressionTotal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares through the getters and requires exactly the same class, so a subclass instance
        // never equals this type. The winner comparison relies on ChallengeWinner's own equals.
        if (o == null || getClass() != o.getClass()) return false;
        MonthlyProgressSummary that = (MonthlyProgressSummary) o;
        return getMonthlyProgressionCount() == that.getMonthlyProgressionCount()
                && getMonthlyProgressionTotal() == that.getMonthlyProgressionTotal()
                && Objects.equals(getLastWinner(), that.getLastWinner());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getMonthlyProgressionCount(), getMonthlyProgressionTotal(), getLastWinner());
    }
}
