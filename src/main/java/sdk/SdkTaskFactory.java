/*
 * Stores only the kind number given at construction, in a final field.
 */
package sdk;

/** Makes the SDK's tasks of one kind. */
public final class SdkTaskFactory {
    public final int kind;

    public SdkTaskFactory(int kind) {
        this.kind = kind;
    }
}
