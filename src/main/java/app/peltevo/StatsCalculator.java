package app.peltevo;

public abstract class StatsCalculator {
    /**
     * 0 vs 0 gives an even 0.5 split, and an exact 0.5 stays put because signum(0) is 0. For
     * example, 3 vs 1 gives 0.75, pushed out by 0.25 × 0.075 to 0.76875.
     */
    static double computeShare(int homeValue, int awayValue) {
        if (homeValue == 0 && awayValue == 0) {
            return 0.5;
        }

        // Compute the base home ratio (0.0 to 1.0)
        float homeRatio = homeValue / (awayValue + (float) homeValue);

        double result = homeRatio;

        // Push the ratio away from 0.5 by 7.5% of its distance to the nearer edge.
        float spaceBit = (homeRatio < 0.5f) ? homeRatio : (1f - homeRatio);
        result += Math.signum(result - 0.5) * spaceBit * 0.075f;

        return result;
    }

    /**
     * A denominator of zero or less counts that side's rate as 0. For example, 1/2 vs 1/4 gives
     * 0.5 / 0.75 ≈ 0.667.
     */
    static double computeRatio(int homeValue1, int homeValue2, int awayValue1, int awayValue2) {
        float homeValue = (homeValue2 > 0) ? (float) homeValue1 / homeValue2 : 0;
        float awayValue = (awayValue2 > 0) ? (float) awayValue1 / awayValue2 : 0;

        if (homeValue == 0 && awayValue == 0) {
            return 0.5;
        } else {
            return homeValue / (homeValue + awayValue);
        }
    }
}
