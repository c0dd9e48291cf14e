/*
 * Implements Function0 so a lazy holder can call invoke to produce its value; only type 6 is
 * handled, and any other type throws IllegalStateException naming it.
 */
package androidx.activity;

import app.session.UuidGenerator;
import kotlin.jvm.functions.Function0;

/** A lazy initializer by type; type 6 gives a new installation UUID string from the generator in arg. */
public final class e_2 implements Function0<Object> {
    public final int type;
    public final Object arg;

    public e_2(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 6:
                return ((UuidGenerator) arg).next().toString();
            default:
                throw new IllegalStateException("Unknown initializer type " + type);
        }
    }
}
