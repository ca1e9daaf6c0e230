/*
 * A subscriber that is given a value and can complete or fail.
 */
package reactive;

import flow.a_2;

public interface ValueSubscriber extends a_2 {
  void complete();
  
  void onError(Throwable error);
  
  void setValue(Object value);
}
