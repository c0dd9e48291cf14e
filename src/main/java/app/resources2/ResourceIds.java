/*
 * Groups fixed resource attribute ids into five public arrays of 8, 5, 10, 12 and 2 entries; the
 * abstract class holds nothing but these constants.
 */
package app.resources2;

public abstract class ResourceIds {

    /**
     * Every array here lists its ids in ascending numeric order, and ATTRS_FLAGS and
     * ATTRS_LIST_FOURTH start with the same id.
     */
    public static final int[] ATTRS_LIST_FIRST = {
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229};

    public static final int[] ATTRS_FLAGS = {
            16843173,
            16843551,
            16844359,
            2130968629,
            2130969361};

    public static final int[] ATTRS_LIST_SECOND = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969220,
            2130969230,
            2130969231,
            2130969232,
            2130970193};

    public static final int[] ATTRS_LIST_THIRD = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051};

    public static final int[] ATTRS_LIST_FOURTH = {
            16843173,
            16844052};
}
