/*
 * Mutable holder whose fields are all public and start as null.
 */
package holder;

/**
 * Three values and a label, passed together.
 */
public final class FieldBundle {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public String label;
}
