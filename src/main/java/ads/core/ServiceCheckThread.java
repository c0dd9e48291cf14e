/*
 * Runs work chosen by its mode. Mode 1 drives a decoder and mode 2 a codec until they report no
 * more work, and mode 3 checks the Play Services setup and logs the result. Any other mode falls
 * back to the plain Thread run. The mode is fixed at construction, and target holds the object it
 * works on. postToHandler reuses target as a load helper and posts tasks to its handler.
 */
package ads.core;

import android.content.pm.PackageManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import codec.CodecBase;
import decoder.DecoderBase;
import device.AdvertisingIdHelper;

public final class ServiceCheckThread extends Thread
{

    public static ServiceCheckThread current;
    public final int mode;
    public Object target;

    public ServiceCheckThread()
    {
        super();
        mode = 0;
    }

    /**
     * Names the thread and takes the mode and target from the caller. Mode 1 expects a DecoderBase
     * as target and mode 2 a CodecBase.
     */
    public ServiceCheckThread(int i, Object o)
    {
        super("ExoPlayer:SimpleDecoder");
        mode = i;
        target = o;
    }

    /**
     * Mode 3 uses the context to read the app's manifest meta-data.
     */
    public ServiceCheckThread(Context context)
    {
        super();
        mode = 3;
        target = context;
    }

    /**
     * Synchronized on this thread object. A null target, or a helper without a handler, drops the
     * task without notice.
     */
    public final synchronized void postToHandler(PostedTask postedtask)
    {
        AdLoadHelper2 adloadhelper2 = (AdLoadHelper2) target;
        if(adloadhelper2 == null)
        {
            return;
        }
        Handler handler = adloadhelper2.handler;
        if(handler != null)
        {
            handler.post(postedtask);
        }
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 1:
            {
                DecoderBase decoderbase = (DecoderBase) target;
                try
                {
                    // Keeps processing until the decoder reports it is done
                    while(decoderbase.processNext()) {}
                    return;
                }
                catch(InterruptedException interruptedexception)
                {
                    // Interruption is rethrown unchecked, which ends the thread, and the codec
                    // branch below does the same.
                    throw new IllegalStateException(interruptedexception);
                }
            }
            case 2:
            {
                CodecBase codecbase = (CodecBase) target;
                try
                {
                    while(codecbase.processNext()) {}
                    return;
                }
                catch(InterruptedException interruptedexception)
                {
                    throw new IllegalStateException(interruptedexception);
                }
            }
            case 3:
                try
                {
                    Context context = (Context) target;
                    Log.w("IntegrationHelper", "--------------- Google Play Services --------------");
                    // If the app has no meta-data, metaData is null and the exception falls
                    // through to the MISSING log.
                    if(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.containsKey("com.google.android.gms.version"))
                    {
                        Log.i("IntegrationHelper", "Google Play Services - VERIFIED");
                        String s = AdvertisingIdHelper.instance.getAdvertisingId(context);
                        if(!TextUtils.isEmpty(s))
                        {
                            Log.i("IntegrationHelper", (new StringBuilder("GAID is: ")).append(s).append(" (use this for test devices)").toString());
                        }
                        return;
                    }
                }
                catch(Exception exception)
                {
                    // Any exception in the check is recorded here before MISSING is logged.
                    AdLogging.logger.logException(exception);
                }
                Log.e("IntegrationHelper", "Google Play Services - MISSING");
                return;
            default:
                // Mode 0 and any unlisted value use Thread's default run, which does nothing
                // because no constructor passes a Runnable.
                super.run();
                return;
        }
    }
}
