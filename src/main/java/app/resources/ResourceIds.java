/*
 * Holds two fixed arrays of attribute resource ids. Only the array references are final, so any
 * caller can still overwrite the elements.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] styleAttrIds =
            {
                    0x010100b3,
                    0x7f04031f,
                    0x7f040320,
                    0x7f040321,
                    0x7f040355,
                    0x7f040360,
                    0x7f040361,
            };

    public static final int[] shortAttrIds =
            {
                    0x7f040310,
                    0x7f04052a,
            };
}
