package ads.core;

import ads.network.InitError;
import sdk.AdInstance;

/**
 * Told an instance's outcome: success together with an InitError, or failure.
 */
public interface ResultListener2
{

    public abstract void onSuccess(AdInstance adinstance, InitError initerror);

    public abstract void onError(AdInstance adinstance);
}
