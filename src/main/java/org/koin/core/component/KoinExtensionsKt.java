/*
 * Builds a scope id and a qualifier from an object's runtime class, and hands both, with an extra
 * argument, to the component's Koin through b.
 */
package org.koin.core.component;

import app.value.d_2;
import yz.u0;
import yz.x;

public abstract class KoinExtensionsKt {

  public static final q80.a_2 resolveScope(
      ScopedKoinComponent scopedKoinComponent, Object obj) {
    x.i(scopedKoinComponent, "<this>");
    return scopedKoinComponent
        .getKoin()
        .b(scopeIdOf(scopedKoinComponent), qualifierOf(scopedKoinComponent), obj);
  }

  public static final String scopeIdOf(Object obj) {
    x.i(obj, "<this>");
    // The id ends with "@" plus the hashCode, for example "...@42" for hash 42, so two instances
    // of one class share an id only if their hashCodes match.
    return s80.a_2.a(u0.b(obj.getClass())) + "@" + obj.hashCode();
  }

  public static final d_2 qualifierOf(Object obj) {
    x.i(obj, "<this>");
    return new d_2(u0.b(obj.getClass()));
  }
}
