package app.events2;

public interface PairConsumer<T1, T2> {
  /**
   * Takes two values in one call; IndexedValueSink receives a value and its owner.
   */
  void accept(final T1 t1, final T2 t2);
}
