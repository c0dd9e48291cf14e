/*
 * Builder over an OptionList. addAllItems copies the instance on write before appending options,
 * while getItems exposes the current options through a read-only view.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListFieldBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void addAllItems(ArrayList arrayList) {
        copyOnWrite();
        OptionList.addAllOptions((OptionList) this.instance, arrayList);
    }

    public final List getItems() {
        // No copyOnWrite is needed because nothing changes here, and callers cannot modify the
        // list through the wrapper.
        return Collections.unmodifiableList(((OptionList) this.instance).getOptionsList());
    }
}
