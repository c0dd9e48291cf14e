/*
 * Receives the outcome of a load: a result on success or an error on failure.
 */
package ads.core;

public interface LoadCallback
{

    public abstract void onLoaded(SdkInitResult sdk_init_result);

    public abstract void onFailed(SdkError sdkerror);
}
