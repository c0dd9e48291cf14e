/*
 * Keeps one static registry that maps a name and a Java class to a provider, filled by the static
 * block when the class loads. Every resolve calls the provider again. The two coroutine-scope
 * entries therefore yield a fresh scope each time, while the other entries return the one instance
 * captured during loading. A ConcurrentHashMap backs the registry, so registration and lookup may
 * run on different threads.
 */
package services;

import domain.ExtrasApplier;
import domain.GameIdProvider;
import domain.InitGate;
import logconfig.LogSettings;
import repository.SessionStore;
import repository.SessionStoreImpl;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The SDK's services: each registered under a name and a type, made anew on every resolve. */
public final class DefaultServiceLocator {
    /**
     * Declared before shared and before the static block, so the registry exists when the block
     * registers into it.
     */
    public static final Registry registry = new Registry();
    public static final DefaultServiceLocator shared = new DefaultServiceLocator();

    static {
        // Each call of this provider builds a new scope on the default dispatcher, so two resolves
        // of init_scope never share a scope.
        registry.register("init_scope", CoroutineScope.class, () -> CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
        registry.register("load_scope", CoroutineScope.class, () -> CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
        // Made once here and captured by the providers below, so every resolve of these types
        // returns the same object.
        InitGate initGate = new InitGate();
        ExtrasApplier extrasApplier = new ExtrasApplier();
        GameIdProvider gameIdProvider = new GameIdProvider(SessionStoreImpl.shared);
        registry.register("", InitGate.class, () -> initGate);
        registry.register("", SessionStore.class, () -> SessionStoreImpl.shared);
        registry.register("", LogSettings.class, () -> LogSettings.shared);
        registry.register("", ExtrasApplier.class, () -> extrasApplier);
        registry.register("", GameIdProvider.class, () -> gameIdProvider);
    }

    private DefaultServiceLocator() {
    }

    public Registry getRegistry() {
        return registry;
    }

    public static final class Registry {
        private final ConcurrentHashMap<String, Function0<?>> providers = new ConcurrentHashMap<>();

        public void register(String name, Class<?> type, Function0<?> provider) {
            // A second registration with the same name and type replaces the first.
            providers.put(key(name, type), provider);
        }

        public Object resolve(String name, KClass<?> type) {
            Class<?> javaClass = JvmClassMappingKt.getJavaClass(type);
            Function0<?> provider = providers.get(key(name, javaClass));
            // An unregistered pair fails at once instead of returning null.
            if (provider == null) {
                throw new IllegalStateException("No service instance found for " + name + ":" + javaClass.getName());
            }
            return provider.invoke();
        }

        /**
         * For example, the name "" with SessionStore gives ":repository.SessionStore", which is
         * the key ServiceLookup asks for.
         */
        private static String key(String name, Class<?> type) {
            return name + ":" + type.getName();
        }
    }
}
