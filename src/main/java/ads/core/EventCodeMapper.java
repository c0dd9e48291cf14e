/*
 * Takes any object as the code; the result is an int.
 */
package ads.core;

/** Maps an SDK event code to the code that is reported. */
public interface EventCodeMapper {
    int mapEventCode(Object code);
}
