/*
 * Holds a map that iterates its entries in insertion order.
 */
package ads.core;

import java.util.LinkedHashMap;

public final class OrderedRegistry
{

    public final LinkedHashMap entries = new LinkedHashMap();

    public OrderedRegistry()
    {
    }
}
