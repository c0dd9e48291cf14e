package ads.proto;

import app.config2.CapabilityConverter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.Iterator;

public final class CapabilityList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CAPABILITIES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final com.google.protobuf.Internal.ListAdapter.Converter capabilities_converter_ = new CapabilityConverter(13);
    private static final CapabilityList DEFAULT_INSTANCE;
    private int capabilitiesMemoizedSerializedSize;
    private Internal.IntList capabilities_ = GeneratedMessageLite.emptyIntList();

    static {
        CapabilityList capabilityList = new CapabilityList();
        DEFAULT_INSTANCE = capabilityList;
        GeneratedMessageLite.registerDefaultInstance(CapabilityList.class, capabilityList);
    }

    public static void addAllCapabilities(CapabilityList capabilityList, Iterable iterable) {
        Internal.IntList capabilities = capabilityList.capabilities_;
        // Replace the list with a mutable copy before adding to it.
        if (!((com.google.protobuf.Internal.ProtobufList) capabilities).isModifiable()) {
            capabilityList.capabilities_ = GeneratedMessageLite.mutableCopy(capabilities);
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Internal.IntList current = capabilityList.capabilities_;
            int number = ((Capability) it.next()).getNumber();
            com.google.protobuf.Internal.IntList intList = (com.google.protobuf.Internal.IntList) current;
            intList.d(number);
        }
    }

    public static ItemsBuilder newBuilder() {
        return (ItemsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names and encoded field layout used by the protobuf runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001,", new Object[]{"capabilities_"});
            case 3:
                return new CapabilityList();
            case 4:
                return new ItemsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily create the shared parser with double-checked locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final com.google.android.gms.internal.measurement.p1 toMeasurementProto() {
        return new com.google.android.gms.internal.measurement.p1(1, capabilities_converter_, this.capabilities_);
    }
}
