package ads.proto;

import com.google.protobuf.d0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.o1_2;

/**
 * Declares no setters; it only hands the starting message to its base.
 */
public final class DeviceEventBuilder extends d0_2 implements o1_2 {
    public DeviceEventBuilder(i0_2 i0_2Var) {
        super(i0_2Var);
    }
}
