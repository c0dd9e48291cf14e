// Stand-in for kotlinx.serialization's Encoder: writes values through their serializers.
package fs;

import cs.i_2;

public interface e_2 {
    <T> void encodeSerializableValue(i_2<T> serializer, T value);

    void encodeNull();

    void encodeNotNullMark();
}
