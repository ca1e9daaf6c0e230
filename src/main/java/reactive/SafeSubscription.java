/*
 * Wraps a subscriber so that its signals stop once the subscription is cancelled. A shared atomic
 * flag gates next, complete and error. Cancel flips the flag from false to true and passes this
 * subscription to onCancel.
 */
package reactive;

import atomic.AtomicValue;
import flow.b_2;
import flow.c_2;

import xz.k;

import yz.x;

public class SafeSubscription implements c_2 {
  private final AtomicValue cancelled;
  
  private final k onCancel;
  
  private final b_2 subscriber;
  
  public SafeSubscription(b_2 subscriber, k onCancel) {
    this.subscriber = subscriber;
    this.onCancel = onCancel;
    this.cancelled = new AtomicValue(Boolean.valueOf(false));
  }
  
  @Override
  public void cancel() {
    // compareAndSet lets only the first cancel run onCancel, even when cancel calls race.
    if (this.cancelled.compareAndSet(Boolean.valueOf(false), Boolean.valueOf(true)))
      this.onCancel.invoke(this); 
  }
  
  public final void complete() {
    if (!isCancelled()) {
      // Cancelling before delivery marks the subscription done, so any later next calls are
      // dropped.
      cancel();
      this.subscriber.onComplete();
    } 
  }
  
  public final void error(Throwable error) {
    x.i(error, "error");
    if (!isCancelled()) {
      cancel();
      this.subscriber.onError(error);
    } 
  }
  
  public final boolean isCancelled() {
    return ((Boolean)this.cancelled.get()).booleanValue();
  }
  
  public final void next(Object value) {
    if (!isCancelled())
      this.subscriber.onNext(value); 
  }
  
  @Override
  public void request(long count) {}
}
