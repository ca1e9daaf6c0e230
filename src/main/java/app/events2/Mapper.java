/*
 * Single-method function interface mapping an input of type T to R.
 */
package app.events2;

public interface Mapper<T, R> {

   R apply(T inputValue);
}
