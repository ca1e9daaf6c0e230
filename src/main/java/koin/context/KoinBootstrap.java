/*
 * Static entry point that hands the app declaration to the KoinContext returned by u80.b_2.a.a()
 * and returns the application that context starts.
 */
package koin.context;

import e80.b_2;

import xz.k;

import yz.x;

public abstract class KoinBootstrap {
    public static final b_2 startKoin(k appDeclaration) {
        x.i(appDeclaration, "appDeclaration");
        KoinContext controller = u80.b_2.a.a();
        return controller.startApplication(appDeclaration);
    }
}
