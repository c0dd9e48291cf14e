/*
 * Pairs each corner name with a radius. Each key is Concat.join of "corner-radius-" and the name,
 * and each value is the radius boxed as an Integer.
 */
package ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.r_2;
import kotlin.collections.s_2;
import strings.Concat;

public abstract class CornerRadii {
    public static final List CORNER_NAMES;

    static {
        CORNER_NAMES = r_2.h(new String[]{"top-left", "top-right", "bottom-left", "bottom-right"});
    }

    public static final ArrayList cornerRadiusPairs(ArrayList radii) {
        Iterable names = CornerRadii.CORNER_NAMES;

        Iterator nameIterator = names.iterator();
        Iterator radiiIterator = radii.iterator();

        ArrayList result = new ArrayList<>(Math.min(s_2.m(names, 10), s_2.m(radii, 10)));

        // Stops at the shorter input. Radii beyond the number of names are dropped, and an empty
        // radii list gives an empty result.
        while(nameIterator.hasNext() && radiiIterator.hasNext()) {
            Object name = nameIterator.next();
            // Each element must be a Number: a null element throws, and fractional values are
            // truncated by intValue.
            int radius = ((Number)radiiIterator.next()).intValue();
            result.add(TuplesKt.to(Concat.join("corner-radius-", ((String)name)), Integer.valueOf(radius)));
        }

        return result;
    }
}
