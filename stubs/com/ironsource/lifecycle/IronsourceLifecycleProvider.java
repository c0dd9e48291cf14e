// Stand-in for ironSource IronsourceLifecycleProvider: whether its lifecycle provider started (b); it never does here.
package com.ironsource.lifecycle;

public class IronsourceLifecycleProvider {
    public static boolean b;
}
