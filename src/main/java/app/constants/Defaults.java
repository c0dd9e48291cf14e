/*
 * Defines the constant INITIAL_VALUE, fixed at 0 when the class initializes.
 */
package app.constants;

import java.util.Random;

public abstract class Defaults {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new Random();
    }

}
