/*
 * Extends n80.a_2. It starts the base with the list that initialValues builds from the holder
 * produced by the function, and it keeps the creation extras. When d is asked for the
 * SavedStateHandle class, it builds one from those extras through SavedStateHandleSupport. Every
 * other class goes to the superclass's d.
 */
package d80;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import f00.KClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kz.CollectionsKt;

import yz.Intrinsics;
import yz.Reflection;

public final class a_2 extends n80.a_2 {
    /**
     * Kept for h, which needs it to create a SavedStateHandle.
     */
    private final CreationExtras d;

    public a_2(Function0 function, CreationExtras extras) {
        super(initialValues(function, extras), null, 2, null);
        d = extras;
    }

    // Copies the values of the supplied holder, or starts with an empty list when there is none.
    private static List initialValues(Function0 function, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        n80.a_2 holder;
        List values;
        List copy;
        // Any null along the chain, whether a missing function, a null holder, a null list or a
        // null result, falls through to an empty ArrayList.
        if (function == null || (holder = (n80.a_2) function.invoke()) == null || (values = holder.e()) == null
                || (copy = CollectionsKt.toMutableList((Collection) values)) == null) {
            copy = new ArrayList<>();
        }
        return copy;
    }

    // A SavedStateHandle is built from the creation extras; anything else comes from the fallback.
    private final Object h(KClass clazz, Function0 function) {
        return Intrinsics.areEqual(clazz, Reflection.getOrCreateKotlinClass(SavedStateHandle.class))
                ? SavedStateHandleSupport.createSavedStateHandle(d)
                : function.invoke();
    }

    @Override
    public Object d(KClass clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // The superclass lookup is wrapped in a Function0, so it runs only when clazz is not
        // SavedStateHandle.
        return h(clazz, new Function0() {
            @Override
            public final Object invoke() {
                return a_2.super.d(clazz);
            }
        });
    }
}
