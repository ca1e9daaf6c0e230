/*
 * A transaction that discards every change: put and cancelAndReplaceField return itself unchanged,
 * apply publishes nothing, and reuse returns itself, so once installed it stays.
 */
package app.viewmodel2;

import com.dralanor.scratch.core.event.EventSubject;
import com.dralanor.scratch.viewmodel.ReusableFieldsTransaction;

public class EmptyFieldsTransaction extends ReusableFieldsTransaction {
    EmptyFieldsTransaction() {
        // Bound to a fresh subject, not to any view model's store.
        super(new EventSubject(true));
    }

    @Override
    public <T> Transaction2 put(FieldKey key, T value) {
        return this;
    }

    @Override
    public synchronized void apply() {

    }

    @Override
    public <T> Transaction2 cancelAndReplaceField(FieldKey key, T value) {
        return this;
    }

    @Override
    public synchronized ReusableFieldsTransaction reuse() {
        return this;
    }
}
