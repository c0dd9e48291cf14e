/*
 * Combines encoding and decoding with access to a configuration binding and a root element.
 */
package app.serial2;

import encoding.Decodable;
import encoding.Encodable;

public interface JsonCodec extends Encodable, Decodable {
    BaseModelBinding getConfig();

    JsonElement getRootElement();
}
