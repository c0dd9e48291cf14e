/*
 * h stores consent as a boxed Boolean, so a stays null until h is first called.
 */
package wj;

/** A network adapter: its name and the consent it was given. */
public class a_2 {
    public String b;
    public Boolean a;

    public void h(boolean consent) {
        a = consent;
    }
}
