/*
 * A singleton that builds ValueSubscribers backed by BaseSubscriber.
 */
package reactive;

public final class SubscriberFactory {
  public static final SubscriberFactory INSTANCE = new SubscriberFactory();
  
  private SubscriberFactory() {}
  
  public static ValueSubscriber createDefault(SubscriberFactory factory, Object value, int mask, Object marker) {
    // When bit 0 is set, the given value is dropped: mask 1 gives create(null), and mask 0 keeps
    // the value.
    if ((mask & 0x1) != 0)
      value = null; 
    return factory.create(value);
  }
  
  public final ValueSubscriber create(Object value) {
    return new BaseSubscriber(value, null, 2, null);
  }
}
