package iterables;

import function.Function;

import stream.FluentStream;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Consumes the whole source before returning, so it never returns on an endless stream; an empty
 * source gives an empty result.
 */
public final class IterableReverser implements Function {
  public FluentStream reverse(final FluentStream iterable) {
    Iterator<Object> ts = iterable.iterator();
    final ArrayDeque<Object> refl = new ArrayDeque<>();
    // Adding each element at the front reverses the order
    while (ts.hasNext()) {
       refl.addFirst(ts.next());
    }
    return FluentStream.of(refl.iterator());
  }

  @Override
  public Object apply(Object o) {
    return reverse((FluentStream) o);
  }
}
