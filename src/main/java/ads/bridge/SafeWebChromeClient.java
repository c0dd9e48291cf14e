/*
 * Wraps another WebChromeClient so that each overridden WebView callback reaches it inside a
 * try/catch. Anything it throws is logged under LOG_TAG, and the stock WebChromeClient behaviour
 * runs afterwards. Whatever the delegate returns is discarded: every method that returns a value
 * returns the base-class result, so the delegate can observe callbacks but not change their
 * outcome. The class also answers bridge commands through handle. There, one known call id returns
 * null, the other hands back the wrapped client, and any other id is reported through
 * PackSelection.
 */
package ads.bridge;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import app.holder.TypedHolder;

/**
 * Forwards every callback to the wrapped client, logging anything it throws,
 * and then runs the default behaviour.
 */
public final class SafeWebChromeClient extends WebChromeClient implements CommandInterface {
  /**
   * This tag is passed to ArgUtils.logError by every callback wrapper and given to PackSelection
   * when handle meets an unknown call id.
   */
  public static final String LOG_TAG = StringFog.decrypt("", "");
  /**
   * Call ids recognised by handle: KEY_FIRST selects index 0 and KEY_SECOND selects index 1.
   */
  public static final String KEY_FIRST = StringFog.decrypt("", "");
  public static final String KEY_SECOND = StringFog.decrypt("", "");
  /**
   * The delegate is never checked for null. A null delegate makes each callback throw
   * NullPointerException, which is caught and logged before the default behaviour runs.
   */
  public final WebChromeClient delegate;

  public SafeWebChromeClient(WebChromeClient delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object handle(BridgeContext context, String callId, ArrayList args, TypedHolder holder, RequestContext request) {
    try {
      // -1 means no id matched, which selects the default branch of the switch.
      int index = -1;
      // The hash is compared with two fixed values and then confirmed with equals, because
      // different strings can share a hash. A hash match alone never selects a branch.
      int hash = callId.hashCode();
      if (hash == 1395849045) {
        if (callId.equals(KEY_SECOND)) {
          index = 1;
        }
      } else if (hash == 1442029578 && callId.equals(KEY_FIRST)) {
        index = 0;
      }

      switch (index) {
        case 0:
          return null;
        case 1:
          // Returns the wrapped client itself, giving the caller direct access to the original
          // WebChromeClient.
          return this.delegate;
        default:
          // An unrecognised id is not treated as an error. It is reported through PackSelection
          // with this class's tag and the call id, sent to the context's tag, and null is
          // returned.
          new PackSelection(context, request, LOG_TAG, callId, 0).send(context.getTag());
          return null;
      }
    } catch (Exception e) {
      String tag = context.getTag();
      StringBuilder builder = new StringBuilder();
      ArgUtils.appendDecrypted("", "", callId, builder);
      CommandLogger.log(tag, ArgUtils.toCheckedString(builder, "", ""), e, null);
      return null;
    }
  }

  @Override
  public final Bitmap getDefaultVideoPoster() {
    try {
      // The delegate's poster is computed only for its side effects and then dropped; the
      // base-class poster is what gets returned.
      this.delegate.getDefaultVideoPoster();
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.getDefaultVideoPoster();
  }

  @Override
  public final View getVideoLoadingProgressView() {
    try {
      // As with the poster, the delegate's view is ignored and the base-class progress view is
      // returned.
      this.delegate.getVideoLoadingProgressView();
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.getVideoLoadingProgressView();
  }

  @Override
  public final void getVisitedHistory(ValueCallback callback) {
    try {
      // The same callback object goes to the delegate first and then to the base class.
      this.delegate.getVisitedHistory(callback);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.getVisitedHistory(callback);
  }

  @Override
  public final void onCloseWindow(WebView view) {
    try {
      this.delegate.onCloseWindow(view);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onCloseWindow(view);
  }

  @Override
  public final void onConsoleMessage(String consoleMessage, int lineNumber, String sourceId) {
    try {
      this.delegate.onConsoleMessage(consoleMessage, lineNumber, sourceId);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onConsoleMessage(consoleMessage, lineNumber, sourceId);
  }

  @Override
  public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    try {
      // Whether the delegate opened a window is ignored; the return value is the base-class
      // answer.
      this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
  }

  @Override
  public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,
      WebStorage.QuotaUpdater quotaUpdater) {
    try {
      // All quota figures and the updater are passed unchanged to the delegate and then to the
      // base class.
      this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
  }

  @Override
  public final void onGeolocationPermissionsHidePrompt() {
    try {
      this.delegate.onGeolocationPermissionsHidePrompt();
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onGeolocationPermissionsHidePrompt();
  }

  @Override
  public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    try {
      // The geolocation callback goes to the delegate and then to the base class; nothing in this
      // method decides the permission itself.
      this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  @Override
  public final void onHideCustomView() {
    try {
      this.delegate.onHideCustomView();
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onHideCustomView();
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String text, JsResult result) {
    try {
      // The delegate's handled flag is dropped and the base-class value is returned. The same
      // JsResult is passed to both calls.
      this.delegate.onJsAlert(view, url, text, result);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onJsAlert(view, url, text, result);
  }

  @Override
  public final boolean onJsBeforeUnload(WebView view, String url, String text, JsResult result) {
    try {
      this.delegate.onJsBeforeUnload(view, url, text, result);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onJsBeforeUnload(view, url, text, result);
  }

  @Override
  public final boolean onJsConfirm(WebView view, String url, String text, JsResult result) {
    try {
      this.delegate.onJsConfirm(view, url, text, result);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onJsConfirm(view, url, text, result);
  }

  @Override
  public final boolean onJsPrompt(WebView view, String url, String text, String defaultValue, JsPromptResult result) {
    try {
      // This follows the onJsAlert pattern, with the default prompt value forwarded as well.
      this.delegate.onJsPrompt(view, url, text, defaultValue, result);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onJsPrompt(view, url, text, defaultValue, result);
  }

  @Override
  public final boolean onJsTimeout() {
    try {
      // The delegate's answer is ignored; the base class decides whether the script is
      // interrupted.
      this.delegate.onJsTimeout();
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onJsTimeout();
  }

  @Override
  public final void onPermissionRequest(PermissionRequest request) {
    // Unlike the other callbacks, the super call here has its own try/catch. A failure in the
    // default permission handling is logged instead of reaching the WebView.
    String tag = LOG_TAG;
    try {
      this.delegate.onPermissionRequest(request);
    } catch (Throwable e) {
      ArgUtils.logError(e, tag, false, StringFog.decrypt("", ""));
    }
    try {
      super.onPermissionRequest(request);
    } catch (Throwable e) {
      ArgUtils.logError(e, tag, false, StringFog.decrypt("", ""));
    }
  }

  @Override
  public final void onPermissionRequestCanceled(PermissionRequest request) {
    String tag = LOG_TAG;
    // This uses the same two-stage guard as onPermissionRequest: the delegate first, then the base
    // class, each logged separately.
    try {
      this.delegate.onPermissionRequestCanceled(request);
    } catch (Throwable e) {
      ArgUtils.logError(e, tag, false, StringFog.decrypt("", ""));
    }
    try {
      super.onPermissionRequestCanceled(request);
    } catch (Throwable e) {
      ArgUtils.logError(e, tag, false, StringFog.decrypt("", ""));
    }
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress) {
    try {
      // Progress values reach the delegate exactly as the WebView reported them; no range check is
      // applied here.
      this.delegate.onProgressChanged(view, newProgress);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public final void onReceivedIcon(WebView view, Bitmap icon) {
    try {
      this.delegate.onReceivedIcon(view, icon);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onReceivedIcon(view, icon);
  }

  @Override
  public final void onReceivedTitle(WebView view, String title) {
    try {
      // The title, which may be empty, is forwarded unchanged to both the delegate and the base
      // class.
      this.delegate.onReceivedTitle(view, title);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onReceivedTitle(view, title);
  }

  @Override
  public final void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
    try {
      this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onReceivedTouchIconUrl(view, url, precomposed);
  }

  @Override
  public final void onRequestFocus(WebView view) {
    try {
      this.delegate.onRequestFocus(view);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onRequestFocus(view);
  }

  @Override
  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    try {
      this.delegate.onShowCustomView(view, callback);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onShowCustomView(view, callback);
  }

  @Override
  public final boolean onShowFileChooser(WebView view, ValueCallback callback,
      WebChromeClient.FileChooserParams params) {
    try {
      // The delegate's handled flag for the file chooser is ignored; the base class decides the
      // return value.
      this.delegate.onShowFileChooser(view, callback, params);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onShowFileChooser(view, callback, params);
  }

  @Override
  public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    try {
      // This is the ConsoleMessage overload. The three-argument overload above follows the same
      // forward, log and fall-through pattern.
      this.delegate.onConsoleMessage(consoleMessage);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    return super.onConsoleMessage(consoleMessage);
  }

  @Override
  public final void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
    try {
      // Orientation overload of onShowCustomView: the view, orientation and callback go to the
      // delegate and then to the base class unchanged.
      this.delegate.onShowCustomView(view, requestedOrientation, callback);
    } catch (Throwable e) {
      String message = StringFog.decrypt("", "");
      ArgUtils.logError(e, LOG_TAG, false, message);
    }
    super.onShowCustomView(view, requestedOrientation, callback);
  }
}
