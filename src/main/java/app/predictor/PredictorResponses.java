/*
 * Mutable holder for one set of predictor answers: an id, four int values, three String answers
 * and three nullable Integer answers. It implements the getters that PredictorResponsesBase
 * declares and adds plain setters. A nested builder wraps a single instance and forwards each
 * setter, returning itself so calls can be chained. equals and hashCode both cover all twelve
 * fields in the same order, so two instances are equal only when every field matches.
 */
package app.predictor;

public class PredictorResponses extends PredictorResponsesBase
{
    /**
     * The int fields default to 0 until set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    int id;
    int scoreMtl;
    int scoreOpp;
    int gameEnd;
    int goalieStop;
    String firstGoal;
    String question1;
    String question2;
    String question3;
    /**
     * These three are boxed, so an answer can stay null; equals, hashCode and toString all handle
     * that null.
     */
    Integer question4;
    Integer question5;
    Integer question6;

    /**
     * Each call returns a new builder that wraps its own fresh instance.
     */
    public static PredictorResponsesBuilder builder()
    {
        return new PredictorResponsesBuilder();
    }

    public void setScoreMtl(int scoreMtl)
    {
        this.scoreMtl = scoreMtl;
    }

    public void setScoreOpp(int scoreOpp)
    {
        this.scoreOpp = scoreOpp;
    }

    @Override
    public String getFirstGoal()
    {
        return this.firstGoal;
    }

    @Override
    public int getGameEnd()
    {
        return this.gameEnd;
    }

    @Override
    public int getGoalieStop()
    {
        return this.goalieStop;
    }

    @Override
    public int getId()
    {
        return this.id;
    }

    @Override
    public String getQuestion1()
    {
        return this.question1;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of any subclass never
        // equals a PredictorResponses, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        PredictorResponsesBase other = (PredictorResponsesBase) o;
        if (this.getId() != other.getId()) return false;
        if (this.getScoreMtl() != other.getScoreMtl()) return false;
        if (this.getScoreOpp() != other.getScoreOpp()) return false;
        if (this.getGameEnd() != other.getGameEnd()) return false;
        if (this.getGoalieStop() != other.getGoalieStop()) return false;
        // Null-safe comparison: two nulls match, null against a non-null value does not, and
        // otherwise String or Integer equals decides.
        if (!(this.getFirstGoal() != null ? this.getFirstGoal().equals(other.getFirstGoal()) : other.getFirstGoal() == null)) return false;
        if (!(this.getQuestion1() != null ? this.getQuestion1().equals(other.getQuestion1()) : other.getQuestion1() == null)) return false;
        if (!(this.getQuestion2() != null ? this.getQuestion2().equals(other.getQuestion2()) : other.getQuestion2() == null)) return false;
        if (!(this.getQuestion3() != null ? this.getQuestion3().equals(other.getQuestion3()) : other.getQuestion3() == null)) return false;
        if (!(this.getQuestion4() != null ? this.getQuestion4().equals(other.getQuestion4()) : other.getQuestion4() == null)) return false;
        if (!(this.getQuestion5() != null ? this.getQuestion5().equals(other.getQuestion5()) : other.getQuestion5() == null)) return false;
        if (!(this.getQuestion6() != null ? this.getQuestion6().equals(other.getQuestion6()) : other.getQuestion6() == null))
            return false;

        return true;
    }

    @Override
    public String getQuestion2()
    {
        return this.question2;
    }

    @Override
    public String getQuestion3()
    {
        return this.question3;
    }

    @Override
    public Integer getQuestion4()
    {
        return this.question4;
    }

    @Override
    public int hashCode()
    {
        // Uses the usual multiply-by-31 hash over the same fields as equals, so equal objects hash
        // equal; null fields add 0. Example: with id=1, scoreMtl=2 and everything else zero or
        // null, the result is 31*1+2=33 after the next line, and each later step multiplies by 31,
        // wrapping on int overflow.
        int result = getId();
        result = 31 * result + getScoreMtl();
        result = 31 * result + getScoreOpp();
        result = 31 * result + getGameEnd();
        result = 31 * result + getGoalieStop();
        result = 31 * result + (getFirstGoal() != null ? getFirstGoal().hashCode() : 0);
        result = 31 * result + (getQuestion1() != null ? getQuestion1().hashCode() : 0);
        result = 31 * result + (getQuestion2() != null ? getQuestion2().hashCode() : 0);
        result = 31 * result + (getQuestion3() != null ? getQuestion3().hashCode() : 0);
        result = 31 * result + (getQuestion4() != null ? getQuestion4().hashCode() : 0);
        result = 31 * result + (getQuestion5() != null ? getQuestion5().hashCode() : 0);
        result = 31 * result + (getQuestion6() != null ? getQuestion6().hashCode() : 0);
        return result;
    }

    @Override
    public Integer getQuestion5()
    {
        return this.question5;
    }

    @Override
    public Integer getQuestion6()
    {
        return this.question6;
    }

    @Override
    public int getScoreMtl()
    {
        return this.scoreMtl;
    }

    @Override
    public int getScoreOpp()
    {
        return this.scoreOpp;
    }

    /**
     * Returns this without copying, so the builder hands out the very object it keeps mutating.
     */
    public PredictorResponses finish()
    {
        return this;
    }

    public void setFirstGoal(String firstGoal)
    {
        this.firstGoal = firstGoal;
    }

    public void setGameEnd(int gameEnd)
    {
        this.gameEnd = gameEnd;
    }

    public void setGoalieStop(int goalieStop)
    {
        this.goalieStop = goalieStop;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    @Override
    public String toString()
    {
        // Prints every field; null Strings and Integers appear as "null".
        return "PredictorResponses{id=" + this.id + ", scoreMtl=" + this.scoreMtl + ", scoreOpp=" + this.scoreOpp + ", gameEnd=" + this.gameEnd + ", goalieStop=" + this.goalieStop + ", firstGoal=" + this.firstGoal + ", question1=" + this.question1 + ", question2=" + this.question2 + ", question3=" + this.question3 + ", question4=" + this.question4 + ", question5=" + this.question5 + ", question6=" + this.question6 + "}";
    }

    public void setQuestion1(String question1)
    {
        this.question1 = question1;
    }

    public void setQuestion2(String question2)
    {
        this.question2 = question2;
    }

    public void setQuestion3(String question3)
    {
        this.question3 = question3;
    }

    public void setQuestion4(Integer question4)
    {
        this.question4 = question4;
    }

    public void setQuestion5(Integer question5)
    {
        this.question5 = question5;
    }

    public void setQuestion6(Integer question6)
    {
        this.question6 = question6;
    }

    /**
     * Chained setters over one wrapped instance. build returns that same instance, so setter calls
     * made after build still change the object already returned.
     */
    public static class PredictorResponsesBuilder
    {
        /**
         * Created with the builder and owned by it; every setter below mutates this one object.
         */
        private final PredictorResponses responses = new PredictorResponses();

        /**
         * Calling this again returns the same object rather than a new one.
         */
        public PredictorResponses build()
        {
            return this.responses.finish();
        }

        public PredictorResponsesBuilder setFirstGoal(String firstGoal)
        {
            this.responses.setFirstGoal(firstGoal);
            return this;
        }

        public PredictorResponsesBuilder setGameEnd(int gameEnd)
        {
            this.responses.setGameEnd(gameEnd);
            return this;
        }

        public PredictorResponsesBuilder setGoalieStop(int goalieStop)
        {
            this.responses.setGoalieStop(goalieStop);
            return this;
        }

        public PredictorResponsesBuilder setId(int id)
        {
            this.responses.setId(id);
            return this;
        }

        public PredictorResponsesBuilder setQuestion1(String question1)
        {
            this.responses.setQuestion1(question1);
            return this;
        }

        public PredictorResponsesBuilder setQuestion2(String question2)
        {
            this.responses.setQuestion2(question2);
            return this;
        }

        public PredictorResponsesBuilder setQuestion3(String question3)
        {
            this.responses.setQuestion3(question3);
            return this;
        }

        public PredictorResponsesBuilder setQuestion4(Integer question4)
        {
            this.responses.setQuestion4(question4);
            return this;
        }

        public PredictorResponsesBuilder setQuestion5(Integer question5)
        {
            this.responses.setQuestion5(question5);
            return this;
        }

        public PredictorResponsesBuilder setQuestion6(Integer question6)
        {
            this.responses.setQuestion6(question6);
            return this;
        }

        public PredictorResponsesBuilder setScoreMtl(int scoreMtl)
        {
            this.responses.setScoreMtl(scoreMtl);
            return this;
        }

        public PredictorResponsesBuilder setScoreOpp(int scoreOpp)
        {
            this.responses.setScoreOpp(scoreOpp);
            return this;
        }
    }
}
