/*
 * Creates ViewModel instances: subclasses of AndroidViewModel are built by calling their
 * constructor with an Application, and every other class goes to BaseFilter.createInstance. The
 * Application comes from the constructor field t, or from the creation extras under key v when t
 * is null. createViewModel works only when t is set. Both entry points end in q, which does the
 * reflective construction.
 */
package androidx.lifecycle

import android.app.Application
import creation.BaseFilter
import extras.CreationExtras
import ads.bridge.ConfigHelper
import java.lang.reflect.InvocationTargetException
import keys.CreationKey

/**
 * t may be null, and then only createWithCreationExtras can build models, because createViewModel
 * throws.
 */
class z0_2(@JvmField val t: Application?) : ConfigHelper(2) {
    companion object {
        // Shared factory instance.
        @JvmField
        var u: z0_2? = null

        // Key under which the Application is looked up in the creation extras.
        @JvmField
        val v = CreationKey(2)
    }

    override fun createViewModel(modelClass: Class<*>): ViewModel {
        val application = t
        return if (application != null) {
            q(modelClass, application)
        } else {
            throw UnsupportedOperationException(
                "AndroidViewModelFactory constructed with empty constructor works only with " +
                        "create(modelClass: Class<T>, extras: CreationExtras)."
            )
        }
    }

    /**
     * A non-null t takes precedence, so the extras are ignored entirely whenever an Application
     * was given to the constructor.
     */
    override fun createWithCreationExtras(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        if (t != null) {
            return createViewModel(modelClass)
        }
        val application = extras.get(v) as Application?
        if (application != null) {
            return q(modelClass, application)
        }
        // With no Application from either source, an AndroidViewModel subclass cannot be built and
        // fails with IllegalArgumentException, while any other class is still created without one.
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            throw IllegalArgumentException(
                "CreationExtras must have an application by `APPLICATION_KEY`"
            )
        } else BaseFilter.createInstance(modelClass)
    }

    /**
     * getConstructor finds only a public constructor whose single parameter is exactly
     * Application. Each reflective failure is wrapped in a RuntimeException that keeps the cause;
     * for InvocationTargetException that cause holds the exception thrown by the constructor
     * itself.
     */
    fun q(modelClass: Class<*>, application: Application): ViewModel {
        return if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                modelClass.getConstructor(Application::class.java).newInstance(application) as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        } else BaseFilter.createInstance(modelClass)
    }
}
