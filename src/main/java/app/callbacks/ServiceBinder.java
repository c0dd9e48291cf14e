/*
 * Binder that gives a bound client the ResService it was built with, so the client can call the
 * service directly.
 */
package app.callbacks;

import android.os.Binder;

import io.beldato.xiconchanger.service.ResService;

public final class ServiceBinder extends Binder {
    public final ResService service;

    public ServiceBinder(ResService service) {
        this.service = service;
    }

}
