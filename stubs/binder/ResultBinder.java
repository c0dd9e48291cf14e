// Stand-in for cloud messaging's result callback binder: the binder a register call's reply is sent to for source.
package binder;

import android.os.Binder;

import cloudmsg.MessagingRpc;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultBinder extends Binder {
    public final MessagingRpc rpc;
    public final TaskCompletionSource source;

    public ResultBinder(MessagingRpc rpc, TaskCompletionSource source) {
        this.rpc = rpc;
        this.source = source;
    }
}
