// Stand-in for an ad SDK's tagged value: a kind tag and a mutable value.
package ads.core;

public class TaggedValue {
    public final int tag;
    public Object value;

    public TaggedValue(int tag) {
        this.tag = tag;
    }
}
