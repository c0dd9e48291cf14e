/*
 * Holds the AdFormatType given at construction in a final field.
 */
package sdk;

import formats.AdFormatType;

/** The ad format part of an ad request. */
public final class FormatParams {
    public final AdFormatType format;

    public FormatParams(AdFormatType format) {
        this.format = format;
    }
}
