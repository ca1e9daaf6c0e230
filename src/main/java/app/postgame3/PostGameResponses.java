/*
 * One member's submitted answers: an id, a total and six per-question int values, serialized by
 * ResponsesMapper.
 */
package app.postgame3;

public interface PostGameResponses {
    ;

    public int id();

    public int getTotal();

    public int getQuestion1();

    public int getQuestion2();

    public int getQuestion3();

    public int getQuestion4();

    public int getQuestion5();

    public int getQuestion6();

}
