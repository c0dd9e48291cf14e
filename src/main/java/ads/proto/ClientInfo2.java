package ads.proto;

/** Ad type of a diagnostic event. */
public enum ClientInfo2 {
    DIAGNOSTIC_AD_TYPE_UNSPECIFIED,
    DIAGNOSTIC_AD_TYPE_FULLSCREEN,
    DIAGNOSTIC_AD_TYPE_BANNER
}
