/*
 * An immutable holder of one load's data type as a plain int.
 */
package loading;

/**
 * What a load was for; dataType is one of the C.DATA_TYPE values.
 */
public final class MediaLoadData {
    public final int dataType;

    public MediaLoadData(int dataType) {
        this.dataType = dataType;
    }
}
