/*
 * Runs a block that builds a publisher each time the subscriber starts. Its values, errors and
 * completion are routed into this subscriber's own setValue, onError and complete. The subscriber
 * holds one cancellable scope for its whole life. Each start asks that scope for a fresh manager,
 * which goes both to the block and to the subscription.
 */
package reactive;

import cancel.CancellableManager;
import cancel.CancellableScope;
import jz.g0_2;

import kotlin.jvm.functions.Function0;

import flow.a_2;

import xz.k;

import yz.x;

public final class BlockSubscriber extends BaseSubscriber {
  private final CancellableScope cancelManager;
  
  private final k executionBlock;
  
  public BlockSubscriber(k executionBlock) {
    super(null, null, 3, null);
    this.executionBlock = executionBlock;
    this.cancelManager = new CancellableScope();
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    CancellableManager cancellableManager = this.cancelManager.createManager();
    k onNext = new k() {
        @Override
        public Object invoke(Object value) {
          BlockSubscriber.this.setValue(value);
          return g0_2.a;
        }
      };
    k onError = new k() {
        @Override
        public Object invoke(Object error) {
          x.i(error, "it");
          BlockSubscriber.this.onError((Throwable)error);
          return g0_2.a;
        }
      };
    Function0 onComplete = new Function0() {
        @Override
        public Object invoke() {
          BlockSubscriber.this.complete();
          return g0_2.a;
        }
      };
    // The block's result is cast to a_2, so the block must return one, and it receives the same
    // manager as the subscription.
    SubscriptionExtensions.subscribe((a_2)this.executionBlock.invoke(cancellableManager), cancellableManager, onNext, onError, onComplete);
  }
  
  @Override
  protected void onStop() {
    super.onStop();
    // After a stop, only a subscriber that has not completed is reset, so a finished result
    // survives a restart.
    this.cancelManager.createManager();
    if (!isCompleted())
      reset(); 
  }
}
