/*
 * Immutable snapshot of a countdown (remaining seconds, a progress fraction and whether it is
 * running) with value equality over all three fields.
 */
package dailyquiz;

public final class DailyQuizCountdownViewData {
    private final boolean isRunning;
    private final int seconds;
    private final float progress;

    public DailyQuizCountdownViewData(int seconds, float progress, boolean isRunning) {
        this.seconds = seconds;
        this.progress = progress;
        this.isRunning = isRunning;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final int getSeconds() {
        return this.seconds;
    }

    public final boolean isRunning() {
        return this.isRunning;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyQuizCountdownViewData)) {
            return false;
        }
        DailyQuizCountdownViewData other = (DailyQuizCountdownViewData) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
        // matches Float.hashCode below, so equal objects still hash alike.
        return this.seconds == other.seconds && Float.compare(this.progress, other.progress) == 0 && this.isRunning == other.isRunning;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31. For a stopped 5-second countdown the
        // result is (Integer.hashCode(5) * 31 + Float.hashCode(progress)) * 31 + 1237, where 1237
        // is Boolean.hashCode(false).
        return (((Integer.hashCode(this.seconds) * 31) + Float.hashCode(this.progress)) * 31) + Boolean.hashCode(this.isRunning);
    }

    @Override
    public String toString() {
        int seconds = this.seconds;
        float progress = this.progress;
        boolean isRunning = this.isRunning;
        return "DailyQuizCountdownViewData(seconds=" + seconds + ", progress=" + progress + ", isRunning=" + isRunning + ")";
    }
}
