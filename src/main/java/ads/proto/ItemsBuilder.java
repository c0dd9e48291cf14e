/*
 * Builds a CapabilityList. addAllItems runs copyOnWrite before appending, while getItems reads the
 * current instance without copying.
 */
package ads.proto;

public final class ItemsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void addAllItems(Iterable iterable) {
        copyOnWrite();
        CapabilityList.addAllItems((CapabilityList) instance, iterable);
    }

    public final com.google.android.gms.internal.measurement.p1 getItems() {
        return ((CapabilityList) instance).getItems();
    }

    public ItemsBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
