package sdk;

/** A service of the SDK handed to an ad unit (clock, validator). */
public interface SdkServices {
}
