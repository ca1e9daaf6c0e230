/*
 * Reverses a stream by draining it into a deque and streaming that; the input stream is fully
 * consumed, and apply throws ClassCastException for non-Stream input.
 */
package iterables;

import com.annimon.stream.function.Function;

import com.annimon.stream.Stream;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class IterableReverser implements Function {
  public Stream reverse(final Stream iterable) {
    Iterator<Object> ts = iterable.iterator();
    final ArrayDeque<Object> refl = new ArrayDeque<>();
    // Adding each element at the front reverses the order
    while (ts.hasNext()) {
       refl.addFirst(ts.next());
    }
    return Stream.of(refl.iterator());
  }

  @Override
  public Object apply(Object o) {
    return reverse((Stream) o);
  }
}
