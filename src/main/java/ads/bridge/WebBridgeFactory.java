/*
 * Turns untyped argument lists into actions, pulling typed values out by position with getArg. The
 * instance methods build handler objects, each given this factory, the Dispatcher at index 0 and
 * the rest of the arguments, while createProxy builds a dynamic proxy that also implements
 * DelegateHolder, which isJsProxy detects and unwrapProxyValue unwraps. The static methods read or
 * install listeners on views, web views and media players. An optional Boolean at a fixed index
 * picks between installing the caller's listener directly and installing it through a wrapper. The
 * click and touch wrappers first check for their own delegate, so a view is wrapped at most once.
 */
package ads.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class WebBridgeFactory extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Expects a Dispatcher at index 0 and, when there is more than one argument, a List at index
     * 1; arguments past index 1 are ignored. It returns null instead of an invoker when getArg
     * yields no Dispatcher.
     */
    public static MethodInvoker createInvoker(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        ArrayList rest = new ArrayList();
        if (args.size() > 1) {
            // addAll copies the elements, so the invoker's list is separate from the caller's
            // list.
            rest.addAll((Collection) getArg(args, 1, List.class));
        }
        if (dispatcher != null) {
            return new MethodInvoker(rest, dispatcher, env, context);
        }
        return null;
    }

    /**
     * Keeps one dispatcher per WebView in the shared weak map, so later calls for the same WebView
     * return the same instance, and the entry goes away once the WebView is no longer referenced.
     */
    public static WebViewClientDispatcher forWebView(ArrayList args) {
        WebView webView = (WebView) getArg(args, 0, WebView.class);
        String key = StringFog.decrypt("", "");
        WeakHashMap d = WebViewClientDispatcher.instances;
        WebViewClientDispatcher clientDispatcher = (WebViewClientDispatcher) d.get(webView);
        if (clientDispatcher == null) {
            clientDispatcher = new WebViewClientDispatcher(webView, key);
            d.put(webView, clientDispatcher);
        }
        return clientDispatcher;
    }

    /**
     * getClass is called only to dereference factory, so a null factory throws
     * NullPointerException.
     */
    public static ArrayList mergeArguments(WebBridgeFactory factory, List list, Object[] os) {
        factory.getClass();
        // Array elements come first, then the list's, so os [a, b] and list [c] give [a, b, c]; a
        // null list adds nothing.
        ArrayList args = new ArrayList(Arrays.asList(os));
        if (list != null) {
            args.addAll(list);
        }
        return args;
    }

    /**
     * True only for a java.lang.reflect.Proxy instance that also implements DelegateHolder, which
     * is what createProxy builds.
     */
    public static boolean isJsProxy(ArrayList args) {
        Object target = getArg(args, 0, Object.class);
        String tag = Constants.TAG;
        if (target != null && Proxy.isProxyClass(target.getClass()) && target instanceof DelegateHolder) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This getter and the three after it only read the current listener or client of the view at
     * index 0 and change nothing.
     */
    public static View.OnTouchListener getTouchListener(ArrayList args) {
        View view = (View) getArg(args, 0, View.class);
        return ListenerAccessor.getTouchListener(view);
    }

    public static View.OnClickListener viewClickListener(ArrayList args) {
        View v = (View) getArg(args, 0, View.class);
        return ListenerAccessor.getClickListener(v);
    }

    public static WebViewClient getWebViewClient(ArrayList args) {
        WebView v = (WebView) getArg(args, 0, WebView.class);
        return WebViewClients.getWebViewClient(v);
    }

    public static WebChromeClient getWebChromeClient(ArrayList args) {
        WebView view = (WebView) getArg(args, 0, WebView.class);
        return WebViewClients.getWebChromeClient(view);
    }

    public static Object unwrapProxyValue(ArrayList args) {
        DelegateHolder wrapper = (DelegateHolder) getArg(args, 0, DelegateHolder.class);
        if (wrapper != null) {
            return wrapper.getWrappedDelegate();
        } else {
            return null;
        }
    }

    /**
     * When the Boolean at index 2 is true, the caller's listener is installed as it is; when it is
     * false or missing, it is wrapped in OwnerRef first. The seek, prepared and error binders
     * below follow the same rule, each with its own wrapper class.
     */
    public static void bindPlayerCompletion(ArrayList args) {
        MediaPlayer player = (MediaPlayer) getArg(args, 0, MediaPlayer.class);
        PlayerCompletionListener listener = (PlayerCompletionListener) getArg(args, 1, PlayerCompletionListener.class);
        if (hasBooleanArg(args, 2)) {
            ListenerAccessor.setCompletionListener(player, listener);
        } else {
            ListenerAccessor.setCompletionListener(player, new OwnerRef(listener));
        }
    }

    /**
     * A list too short for the index counts as false without being read, so a list of size 2 and
     * index 2 gives false.
     */
    public static boolean hasBooleanArg(ArrayList args, int index) {
        return args.size() > index && (Boolean) getArg(args, index, Boolean.class);
    }

    public static void bindPlayerSeek(ArrayList args) {
        MediaPlayer player = (MediaPlayer) getArg(args, 0, MediaPlayer.class);
        PlayerSeekListener listener = (PlayerSeekListener) getArg(args, 1, PlayerSeekListener.class);
        if (hasBooleanArg(args, 2)) {
            ListenerAccessor.setSeekListener(player, listener);
        } else {
            ListenerAccessor.setSeekListener(player, new PlayerSeekWrapper(listener));
        }
    }

    public static void bindPlayerPrepared(ArrayList args) {
        MediaPlayer player = (MediaPlayer) getArg(args, 0, MediaPlayer.class);
        PlayerPreparedListener listener = (PlayerPreparedListener) getArg(args, 1, PlayerPreparedListener.class);
        if (hasBooleanArg(args, 2)) {
            ListenerAccessor.setPreparedListener(player, listener);
        } else {
            ListenerAccessor.setPreparedListener(player, new PlayerPreparedWrapper(listener));
        }
    }

    public static void bindPlayerError(ArrayList args) {
        MediaPlayer player = (MediaPlayer) getArg(args, 0, MediaPlayer.class);
        PlayerErrorListener listener = (PlayerErrorListener) getArg(args, 1, PlayerErrorListener.class);
        if (hasBooleanArg(args, 2)) {
            ListenerAccessor.setErrorListener(player, listener);
        } else {
            ListenerAccessor.setErrorListener(player, new PlayerErrorWrapper(listener));
        }
    }

    /**
     * Hands the task and the FileEntryStore singleton to TaskRunner instead of running it on the
     * calling thread; postSessionTask does the same with a different task class.
     */
    public static void scheduleSessionTask(ArrayList args) {
        Releasable task = (Releasable) getArg(args, 0, Releasable.class);
        FileEntryStore store = FileEntryStore.getInstance();
        TaskRunner.execute(new ScheduleSessionTask(store, task));
    }

    public static void postSessionTask(ArrayList args) {
        Releasable task = (Releasable) getArg(args, 0, Releasable.class);
        FileEntryStore store = FileEntryStore.getInstance();
        TaskRunner.execute(new PostSessionTask(store, task));
    }

    /**
     * The current listener is kept inside the new ClickDelegate, and a view whose listener is
     * already a ClickDelegate is left alone, so repeated calls never nest wrappers. Without the
     * flag at index 2, the callback is wrapped in ClickWrapper first.
     */
    public static void wrapClickListener(ArrayList args) {
        View view = (View) getArg(args, 0, View.class);
        ViewBindingCallback callback = (ViewBindingCallback) getArg(args, 1, ViewBindingCallback.class);
        if (hasBooleanArg(args, 2)) {
            View.OnClickListener current = ListenerAccessor.getClickListener(view);
            if (!(current instanceof ClickDelegate)) {
                view.setOnClickListener(new ClickDelegate(current, callback));
            }
        } else {
            ClickWrapper wrapper = new ClickWrapper(callback);
            View.OnClickListener current = ListenerAccessor.getClickListener(view);
            if (!(current instanceof ClickDelegate)) {
                view.setOnClickListener(new ClickDelegate(current, wrapper));
            }
        }
    }

    /**
     * The dispatcher must be at index 0 and is used without a null check.
     */
    public static void closeWebSession(ArrayList args) {
        ((WebViewClientDispatcher) getArg(args, 0, WebViewClientDispatcher.class)).installWebViewClient();
    }

    /**
     * Reads the WebView through the holder of the dispatcher at index 0 and does nothing more when
     * that reference yields null.
     */
    public static void releaseWebView(ArrayList args) {
        WebViewClientDispatcher dispatcher = (WebViewClientDispatcher) getArg(args, 0, WebViewClientDispatcher.class);
        WebViewHolder holder = dispatcher.holder;
        new WebViewSessionHandler(dispatcher);
        WebView webView = (WebView) holder.webViewRef.get();
        if (webView != null) {
            try {
                WebViewClients.getWebChromeClient(webView);
                return;
            } catch (Exception e) {
                // Exceptions from the chrome-client lookup are logged with the flag false and not
                // rethrown.
                logException(e, WebViewHolder.TAG, false, StringFog.decrypt("", ""));
                return;
            }
        }
    }

    /**
     * Follows the same rules as wrapClickListener, using TouchInterceptor as the delegate and
     * TouchListenerAdapter as the wrapper when the flag at index 2 is absent or false.
     */
    public static void wrapTouchListener(ArrayList args) {
        View view = (View) getArg(args, 0, View.class);
        TouchListener callback = (TouchListener) getArg(args, 1, TouchListener.class);
        if (hasBooleanArg(args, 2)) {
            View.OnTouchListener current = ListenerAccessor.getTouchListener(view);
            if (!(current instanceof TouchInterceptor)) {
                view.setOnTouchListener(new TouchInterceptor(current, callback));
            }
        } else {
            TouchListenerAdapter adapter = new TouchListenerAdapter(0, callback);
            View.OnTouchListener current = ListenerAccessor.getTouchListener(view);
            if (!(current instanceof TouchInterceptor)) {
                view.setOnTouchListener(new TouchInterceptor(current, adapter));
            }
        }
    }

    /**
     * ArgUtils.argsFrom(1, args) supplies the remaining arguments; the handler receives this
     * factory with them. The handler builders below share this shape and differ only in class and
     * extra flags.
     */
    public final MethodHandler newMethodHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        return new MethodHandler(this, dispatcher, env, context, rest);
    }

    /**
     * Index 0 is the interface to proxy and index 1 the target; index 2 is an optional strict
     * flag, false by default, and index 3 an optional label, which defaults to the class's simple
     * name. So [Runnable.class, r] gives strict false and label "Runnable".
     */
    public final Object createProxy(BridgeContext context, ArrayList args) {
        Class cls = (Class) getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        boolean strict = args.size() > 2 ? ((Boolean) getArg(args, 2, Boolean.class)).booleanValue() : false;
        String label = args.size() > 3 ? (String) getArg(args, 3, String.class) : cls.getSimpleName();
        proxy.ProxyConfig config = new proxy.ProxyConfig(this, label, strict, context);
        String tag = Constants.TAG;
        try {
            // The proxy first uses the thread's context class loader; if that fails for any
            // reason, for example when cls is not an interface, the attempt is logged and retried
            // with cls's own loader.
            target = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[] {cls, DelegateHolder.class}, new ProxyInvocationHandler(target, config));
        } catch (Throwable t) {
            logException(t, Constants.TAG, true, StringFog.decrypt("", ""));
            try {
                target = Proxy.newProxyInstance(cls.getClassLoader(), new Class[] {cls, DelegateHolder.class}, new ProxyInvocationHandler(target, config));
            } catch (Throwable t2) {
                logException(t2, Constants.TAG, true, StringFog.decrypt("", ""));
            }
        }
        // If both attempts fail, the original target is returned unproxied, so callers may get an
        // object that is not a DelegateHolder.
        return target;
    }

    public final PropertyHandler newPropertyHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        // The strict flag is read from index 2 with hasBooleanArg, so leaving it out means false.
        boolean strict = hasBooleanArg(args, 2);
        return new PropertyHandler(this, dispatcher, context, env, rest, strict);
    }

    public final FunctionHandler newFunctionHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        return new FunctionHandler(this, dispatcher, env, context, rest);
    }

    public final EventHandler newEventHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        return new EventHandler(this, dispatcher, env, context, rest);
    }

    public final FlaggedHandler newFlaggedHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        // The flag at index 2 is false when that index is missing.
        boolean flag = hasBooleanArg(args, 2);
        return new FlaggedHandler(this, dispatcher, context, env, rest, flag);
    }

    public final BinaryHandler newBinaryHandler(BridgeContext context, Environment env, ArrayList args) {
        // Takes two Dispatchers at indexes 0 and 1, hands the rest from index 2 to argsFrom and
        // reads the flag at index 3.
        Dispatcher first = (Dispatcher) getArg(args, 0, Dispatcher.class);
        Dispatcher second = (Dispatcher) getArg(args, 1, Dispatcher.class);
        List rest = ArgUtils.argsFrom(2, args);
        boolean flag = hasBooleanArg(args, 3);
        return new BinaryHandler(this, first, second, rest, flag, env, context);
    }

    public final MediaPlaybackListener newCallbackHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        return new MediaPlaybackListener(this, dispatcher, env, context, rest);
    }

    public final ObjectHandler newObjectHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        return new ObjectHandler(this, dispatcher, env, context, rest);
    }

    public final StaticHandler newStaticHandler(BridgeContext context, Environment env, ArrayList args) {
        Dispatcher dispatcher = (Dispatcher) getArg(args, 0, Dispatcher.class);
        List rest = ArgUtils.argsFrom(1, args);
        return new StaticHandler(this, dispatcher, env, context, rest);
    }

    /**
     * Passes the integer unchanged to the ArgUtils constructor.
     */
    public WebBridgeFactory(int i) {
        super(i);
    }
}
