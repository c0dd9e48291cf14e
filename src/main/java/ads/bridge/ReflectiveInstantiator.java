/*
 * Creates an object of a given class by reflection from bridge call arguments: the class, an
 * optional list of constructor arguments and an optional list of parameter types. With explicit
 * types it asks for that exact public constructor. Otherwise it searches the public constructors
 * for one whose arity and parameter types fit the arguments. Any failure is rethrown as a
 * BridgeException tied to the calling context.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class ReflectiveInstantiator extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ReflectiveInstantiator(int id) {
        super(id);
    }

    public static Object newInstance2(BridgeContext context, ArrayList args) {
        Constructor match = null;
        Class type = (Class) ArgUtils.getArg(args, 0, Class.class);
        List ctorArgs = new ArrayList();
        // Without a second argument the constructor is called with no arguments.
        if (args.size() > 1) {
            ctorArgs = (List) ArgUtils.getArg(args, 1, List.class);
        }

        List paramTypes = null;
        if (args.size() > 2) {
            paramTypes = (List) ArgUtils.getArg(args, 2, List.class);
        }

        try {
            if (paramTypes != null) {
                Class[] types = new Class[paramTypes.size()];
                paramTypes.toArray(types);
                String tag = ReflectionUtils.TAG;
                // getConstructor needs an exact match of the listed types and only finds public
                // constructors; types [String.class] with args ["x"] call the class's String
                // constructor with "x".
                return type.getConstructor(types).newInstance(ctorArgs.toArray());
            }

            String tag = ReflectionUtils.TAG;
            // getConstructors returns constructors in no particular order, so when several fit the
            // arguments, which one is chosen depends on that order.
            Constructor[] constructors = type.getConstructors();
            int length = constructors.length;

            // Pick the first public constructor whose parameter types accept the given arguments.
            for (int index = 0; index < length; ++index) {
                Constructor candidate = constructors[index];
                // Comparing the parameter count first skips parametersMatch for constructors that
                // cannot take this many arguments.
                if (candidate.getParameterTypes().length == ctorArgs.size()) {
                    Class[] candidateTypes = candidate.getParameterTypes();
                    if (ReflectionUtils.parametersMatch(candidateTypes, ctorArgs)) {
                        match = candidate;
                        break;
                    }
                }
            }

            // If nothing matched, match is still null and this call throws, which the catch below
            // turns into a BridgeException like any other failure.
            return match.newInstance(ctorArgs.toArray());
        } catch (Exception e) {
            // The message carries the class name and the arguments, plus the parameter types only
            // when they were given, and the original exception is kept as the cause.
            String message = StringFog.decrypt("", "") + type.getName() + StringFog.decrypt("", "") + ctorArgs + (paramTypes != null ? StringFog.decrypt("", "") + paramTypes : "");
            throw new BridgeException(context, context.scope, message, e);
        }
    }

}
