/*
 * Single-method callback; CombineObservable implements it to receive source errors.
 */
package app.events2;

public interface ErrorConsumer<T> {
   void accept(T value);
}
