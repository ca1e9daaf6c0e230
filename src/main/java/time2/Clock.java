/*
 * Supplies the current time as a millisecond count through a single method.
 */
package time2;

public interface Clock {

    long getCurrentTimeMillis();

}
