/*
 * Contract implemented by GlobalKoinContext: one method starts an application from a declaration
 * and returns it, the other returns the started state.
 */
package koin.context;

import e80.a_2;
import e80.b_2;

import xz.k;

public interface KoinContext {
    b_2 startApplication(k function1);

    a_2 get();
}
