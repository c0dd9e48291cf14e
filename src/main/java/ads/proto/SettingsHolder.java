/*
 * Holds one StringFieldsBuilder2 in a final field that is set once at construction.
 */
package ads.proto;

public final class SettingsHolder {
    public final StringFieldsBuilder2 message;

    public SettingsHolder(StringFieldsBuilder2 stringFieldsBuilder2) {
        this.message = stringFieldsBuilder2;
    }
}
