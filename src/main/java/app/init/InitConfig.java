/*
 * Global static init state: a flag, plus a mode that starts at DONT_INITIALIZE.
 */
package app.init;

public final class InitConfig {

    public static boolean initialized;
    public static InitMode mode = InitMode.DONT_INITIALIZE;

}
