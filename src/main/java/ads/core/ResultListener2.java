package ads.core;

import ads.network.InitError;

/**
 * Told a download's outcome: the written file, or the file with the error.
 */
public interface ResultListener2
{

    public abstract void onSuccess(FileRequest file);

    public abstract void onError(FileRequest file, InitError error);
}
