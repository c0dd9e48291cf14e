// Stand-in for kotlinx.serialization's KSerializer: a serializer and the descriptor of what it writes.
package cs;

public interface i_2<T> {
    Descriptor getDescriptor();

    interface Descriptor {
        boolean isNullable();
    }
}
