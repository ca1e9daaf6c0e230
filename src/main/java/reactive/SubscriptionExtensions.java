/*
 * Subscribes a publisher through a CallbackSubscriber built from a cancellable manager and a set
 * of callbacks.
 */
package reactive;

import cancel.CancellableManager;

import kotlin.jvm.functions.Function0;

import flow.a_2;

import xz.k;

import yz.x;

public abstract class SubscriptionExtensions {
  public static final void subscribe(a_2 publisher, CancellableManager cancellableManager, k onNext, k onError, Function0 onComplete) {
    x.i(publisher, "<this>");
    x.i(cancellableManager, "cancellableManager");
    x.i(onNext, "onNext");
    // Only the publisher, the manager and onNext are passed to x.i, while onError and onComplete
    // are passed on as given.
    publisher.subscribe(new CallbackSubscriber(cancellableManager, onNext, onError, onComplete));
  }
}
