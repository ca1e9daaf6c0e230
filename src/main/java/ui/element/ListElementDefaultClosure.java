package ui.element;

import jz.Unit;

import viewmodel2.ListViewModel;

import xz.Function1;

import yz.Intrinsics;
import yz.Lambda;

/**
 * Shared closure for list elements built without one. It only checks its argument.
 */
final class ListElementDefaultClosure extends Lambda implements Function1 {
    public static final ListElementDefaultClosure INSTANCE = new ListElementDefaultClosure();

    public final void invoke(ListViewModel list) {
        Intrinsics.i(list, "$this$null");
    }

    @Override
    public Object invoke(Object o) {
        invoke((ListViewModel) o);
        return Unit.a;
    }

    ListElementDefaultClosure() {
        super(1);
    }
}
