package ads.core;

/** A mediation adapter that AdapterHolder keeps for the SDK. */
public interface AdAdapter {
}
