/*
 * A singleton function object that builds a new NetworkStateReceiver from a Context and a listener
 * on each call, so construction can be passed around as a value.
 */
package ads.core

import android.content.Context
import app.holder.NetworkStateReceiver
import com.ironsource.environment.NetworkStateReceiverListener

internal object NetworkStateReceiverFactory :
    Function2<Context, NetworkStateReceiverListener, NetworkStateReceiver> {
    public override fun invoke(context: Context, listener: NetworkStateReceiverListener): NetworkStateReceiver {
        return NetworkStateReceiver(context, listener)
    }
}
