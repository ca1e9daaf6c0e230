/*
 * Field transaction shared by several holders. numberOfTransaction starts at one, reuse adds one
 * while the transaction is still active, and each apply removes one, so the parent apply runs only
 * when the count reaches zero. For example, two reuse calls raise the count to 3, and the third
 * apply commits. After that, put and apply throw and reuse returns null.
 */
package com.dralanor.scratch.viewmodel;

import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.EventSubject;

import java.util.concurrent.atomic.AtomicInteger;

public class ReusableFieldsTransaction extends Transaction2 {

  public final AtomicInteger numberOfTransaction = new AtomicInteger(1);
  private boolean cancelled;

  public ReusableFieldsTransaction(EventSubject statefulObservable) {
    super(statefulObservable);
  }

  @Override
  public <T> Transaction2 put(FieldKey fieldKey, T value) {
    // Validation
    checkActive();

    // Action
    return super.put(fieldKey, value);
  }

  private boolean isActive() {
    return numberOfTransaction.get() > 0;
  }

  private void checkActive() {
    if (!isActive()) {
      throw new TransactionAlreadyApplyedException();
    }
  }

  @Override
  public synchronized void apply() {
    // A cancelled transaction ignores apply without changing the count.
    if (cancelled) {
      return;
    }

    checkActive();
    if (numberOfTransaction.decrementAndGet() == 0) {
      super.apply();
    }
  }

  public synchronized void cancel() {
    cancelled = true;
  }

  public synchronized ReusableFieldsTransaction reuse() {
    if (isActive()) {
      numberOfTransaction.incrementAndGet();
      return this;
    }
    return null;
  }

  public class TransactionAlreadyApplyedException extends RuntimeException {}
}
