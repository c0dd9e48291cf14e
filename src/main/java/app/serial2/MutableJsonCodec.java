/*
 * Pairs writing and reading with access to a configuration binding and a setter for the root
 * element.
 */
package app.serial2;

import encoding.Readable;
import encoding.Writable;

public interface MutableJsonCodec extends Writable, Readable {
    BaseModelBinding getConfig();

    void setRootElement(JsonElement jsonElement);
}
