/*
 * Two static factories for a_2: a passes fixed arguments, while b calls x.i on its array with the
 * label "parameters" and passes l.j1 of it first.
 */
package n80;

import kz.l;

import yz.x;

public abstract class b_2 {
    public static final a_2 a() {
        return new a_2(null, null, 3, null);
    }

    public static final a_2 b(Object... parameters) {
        x.i(parameters, "parameters");
        return new a_2(l.j1(parameters), null, 2, null);
    }
}
