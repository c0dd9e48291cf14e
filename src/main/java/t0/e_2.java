package t0;

/** The platform node provider over a compat one (API 26). */
public class e_2 extends d_2 {
    public e_2(Object compat) {
        super(compat);
    }
}
