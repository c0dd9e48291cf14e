package ads.proto;

import java.util.ArrayList;
import java.util.List;

public final class OptionList extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {
    private com.google.protobuf.Internal.ProtobufList options_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    public static final int OPTIONS_FIELD_NUMBER = 1;
    public static void addAllOptions(OptionList optionList, ArrayList<Config> arrayList) {
        com.google.protobuf.Internal.ProtobufList protobufList = optionList.options_;
        // Copy the list first if it is not mutable
        if (!((com.google.protobuf.Internal.ProtobufList<Config>) protobufList).isModifiable()) {
            optionList.options_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(protobufList);
        }

        com.google.protobuf.AbstractMessageLite.addAll(arrayList, optionList.options_);
    }
    public static ListFieldBuilder newBuilder() {
        return (ListFieldBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                    "options_",
                    Config.class,
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new OptionList();
            case 4:
                return new ListFieldBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser<OptionList> parser = PARSER;
                if (parser == null) {
                    synchronized (OptionList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    public final List getOptionsList() {
        return options_;
    }

    private static final OptionList DEFAULT_INSTANCE;

    static {
        OptionList defaultInstance = new OptionList();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            OptionList.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<OptionList> PARSER;
}
