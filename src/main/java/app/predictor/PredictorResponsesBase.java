/*
 * Declares the read side of a set of predictor answers as abstract getters, plus two static
 * helpers that map the strings "Y" and "N" to the integers 0 and 1 and back.
 */
package app.predictor;

public abstract class PredictorResponsesBase
{
    public static Integer parseYesNo(String s)
    {
        // Matching is exact and case-sensitive: "y", null or any other string gives null.
        if ("Y".equals(s)) return 0;
        if ("N".equals(s)) return 1;
        return null;
    }

    public static String formatYesNo(int s)
    {
        // Not an exact inverse of parseYesNo: any value except 0, such as 1, 5 or -1, yields "N".
        if (s == 0) return "Y";
        return "N";
    }

    public abstract String getFirstGoal();

    public abstract int getGameEnd();

    public abstract int getGoalieStop();

    public abstract int getId();

    public abstract String getQuestion1();

    public abstract String getQuestion2();

    public abstract String getQuestion3();

    public abstract Integer getQuestion4();

    public abstract Integer getQuestion5();

    public abstract Integer getQuestion6();

    public abstract int getScoreMtl();

    public abstract int getScoreOpp();
}
