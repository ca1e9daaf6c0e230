/*
 * No-op closure swapped in by createListElement$default; it leaves the list as bound and only
 * rejects a null receiver.
 */
package ui.element;

import kotlin.Unit;

import viewmodel2.ListViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ListElementDefaultClosure extends Lambda implements Function1 {
    public static final ListElementDefaultClosure INSTANCE = new ListElementDefaultClosure();

    public final void invoke(ListViewModel list) {
        Intrinsics.checkNotNullParameter(list, "$this$null");
    }

    /**
     * Casts the generic argument to ListViewModel and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ListViewModel) o);
        return Unit.INSTANCE;
    }

    ListElementDefaultClosure() {
        super(1);
    }
}
