/*
 * Final class holding one pj.oa_2, given at construction, in its final field a.
 */
package s0;

/** A content payload (ContentInfoCompat) over its platform form. */
public final class f_2 {
    public final pj.oa_2 a;

    public f_2(pj.oa_2 compat) {
        this.a = compat;
    }
}
