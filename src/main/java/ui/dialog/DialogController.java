/*
 * Shows modal dialogs on an Activity and, in a second mode, resolves methods once by reflection
 * and later calls them by name. The fields serve both modes. After the map constructor, dialog
 * holds a class name, handler holds the map of method names to parameter types and methodList
 * holds the found Method objects; after the no-arg constructor, handler posts to the main thread
 * and dialog holds the Dialog on screen. Each show method checks the activity, dismisses the
 * previous dialog, shows a new one and wires its views only if show succeeds. dismissDialog also
 * drops any pending handler work.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.impl.ta_2;
import com.facebook.appevents.u_2;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.callbacks2.ActionRunnable;
import app.purchase.BillingDialogManager;
import app.util.DensityUtils;
import app.util.compat.DisplayUtil;
import actions.AddGifListener;
import app.listeners.IconDeleteListener;
import logging.DeviceLog;

/**
 * Контроллер диалоговых окон
 */
public abstract class DialogController {

	/**
	 * Takes the outcome of cacheMethods; it is set true once a promo dialog has shown and false
	 * once a disappearing dialog has shown.
	 */
	public boolean initialized = false;
	/** имя класса для поиска методов либо текущий диалог */
	public Object dialog;
	/** писать ли ошибки в лог */
	public boolean verbose = false;

	/** карта методов с их параметрами либо Handler главного потока */
	public final Object handler;
	/** кэш найденных методов либо текст диалога ожидания */
	public Object methodList;

	public DialogController(Map methods, boolean verbose) {

		this.verbose = verbose;

		// getClassName runs here before the subclass's own field initialisers, so it must not
		// depend on those fields.
		dialog = getClassName();

		handler = methods;

		methodList = new HashMap<>();

		// Resolves every map entry at once, so invokeMethod can find them by name right after
		// construction.
		cacheMethods();
	}

	/**
	 * dialog and methodList stay null until a show method fills them, so the reflection helpers
	 * have no method cache in this mode.
	 */
	public DialogController() {

		verbose = false;

		handler = new Handler(Looper.getMainLooper());
	}

	public abstract String getClassName();

	public abstract void onAdEvent(String event, boolean show);

	/**
	 * Проверка Activity,
	 * перед отображением диалогового окна
	 * @param activity текущая Activity
	 * @return false - можно отображать диалоговые окно
	 */
	public static boolean isActivityGone(Activity activity) {

		// A null, finishing or destroyed activity cannot host a window, so every show method stops
		// here instead of calling show.
		return activity == null
			|| activity.isFinishing()
			|| activity.isDestroyed();
	}
	/**
	 * Кэширует методы класса по их именам и параметрам
	 */
	public void cacheMethods() {

		boolean verbose = this.verbose;
		Class clazz;
		Method method;
		Class[] parametrs;
		String className = (String)dialog;
		boolean allFound = true;
		Map<String, Class[]> methodWithArgsClass = (Map<String, Class[]>)handler;

		// Each entry is looked up on its own and the class is resolved again for each one; a
		// failed entry does not stop the rest.
		for (Map.Entry<String, Class[]> action: methodWithArgsClass.entrySet()) {

			parametrs = action.getValue();

			try {

				try {
					clazz = Class.forName(className);
				} catch (ClassNotFoundException e) {
					// A missing class leaves clazz null, and findMethod then fails on it, so no
					// method is cached for this entry.
					clazz = null;
					if (verbose) {
						DeviceLog.log("ERROR: Could not find Class %s %s", className, e.getLocalizedMessage());
					}
				}

				method = findMethod(clazz, action.getKey(), parametrs);

				if (method != null) {
					((HashMap<String, Method>) methodList)
						.put(action.getKey(), method);
				}

			} catch (Exception e) {
				if (verbose) {
					DeviceLog.log("ERROR: Could not find %s class with method %s and parameters : %s", className, action.getKey(), parametrs);
				}
				allFound = false;
			}
		}

		// A null lookup is skipped without clearing allFound, so true here means that no entry
		// threw, not that every method was cached.
		initialized = allFound;
	}

	/**
	 * Вызывает кэшированный метод с возможностью возврата результата
	 * @param owner владелец метода
	 * @param result имя метода
	 * @param args аргументы метода
	 * @return результат выполнения метода
	 */
	public Object invokeMethod(Object owner, String result, Object... args) {

		boolean verbose = this.verbose;
		Object returnValue = null;
		// The name must match a key from the constructor map that cacheMethods resolved; otherwise
		// the lookup gives null.
		Method method = ((HashMap<String, Method>)methodList).get(result);

		if (method != null) {
			try {
				// Method.invoke ignores owner for static methods, so owner may be null there; args
				// must match the cached parameter types in count and order.
				returnValue = method.invoke(owner, args);
			} catch (Exception e) {
				if (verbose) {
					DeviceLog.log("ERROR: Could not invoke method %s : %s", result, e.getLocalizedMessage());
				}
			}
		} else if (verbose) {
			DeviceLog.log("ERROR: Could not find method %s", result);
		}

		// Null here can mean a missing method, a failed call, or a method that returned null or
		// nothing; callers cannot tell these cases apart.
		return returnValue;
	}

	/**
	 * Вызывает кэшированный метод без возврата результата
	 * @param owner владелец метода
	 * @param result имя метода
	 * @param args аргументы метода
	 */
	public void invokeMethodVoid(Object owner, String result, Object... args) {

		// Unlike invokeMethod, this method logs both failure cases below whatever verbose is set
		// to.
		Method method = ((HashMap<String, Method>)methodList).get(result);

		if (method != null) {
			try {
				method.invoke(owner, args);
			} catch (Exception e) {
				DeviceLog.log("ERROR: Could not invoke method %s : %s", result, e.getLocalizedMessage());
			}
		} else {
			DeviceLog.log("ERROR: Could not find method %s", result);
		}
	}

	/**
	 * Закрывает диалоговое окно
	 */
	public void dismissDialog() {

		// In dialog mode, this is the Dialog last shown, or null once it is dismissed or after a
		// failed show.
		Dialog currentDialog = (Dialog)dialog;

		if (currentDialog == null) {
			return;
		}

		// Only a showing dialog is dismissed, and any exception from dismiss is ignored so the
		// cleanup below still runs.
		if (currentDialog.isShowing()) {
			try {
				currentDialog.dismiss();
			} catch (final Exception ignored) {
				// ignore
			}
		}

		// Removing all pending callbacks cancels the delayed task posted by
		// showDisappearingDialog, so it cannot fire after a newer dialog replaces this one.
		dialog = null;
		((Handler)handler)
			.removeCallbacksAndMessages(null);
	}

	public Method findMethod(Class clazz, String methodName, Class ... parameters) {

		Method method;

		try {

			// getDeclaredMethod finds methods declared on clazz itself, including non-public ones
			// but not inherited ones, and the parameter types must match exactly.
			method = clazz.getDeclaredMethod(methodName, parameters);

		} catch (Exception e) {

			// Any failure, including a null clazz, becomes a null result; the second log line is
			// written whatever verbose is set to.
			method = null;

			if (verbose) {
				DeviceLog.log("ERROR: Could not find method %s in %s", methodName, clazz.getName()+" "+e.getLocalizedMessage());
			}

			DeviceLog.log("ERROR: Method not found in %s", (String)dialog);
		}

		return method;
	}

	/**
	 * Обычный диалог
	 * @param activity текущий
	 * @param title тайтл
	 * @param iconId id иконки
	 * @param content id контента
	 * @param isShowPrice отобразить ли цены
	 * @param buttonId id текста кнопки
	 * @param colorValue строка, передаваемая обработчикам кнопок
	 */
	public void showDialog(Activity activity, int title, int iconId, int content, boolean isShowPrice, int buttonId, String colorValue) {

		// Shows the promo dialog without the Amazon button and with no placement for the close
		// handler.
		showPromoDialog(activity, title, iconId, content, isShowPrice, buttonId, colorValue, false, "", null);
	}

	/**
	 * Диалог с иконкой и кнопками
	 * @param activity текущий
	 * @param title тайтл
	 * @param iconId id иконки
	 * @param content id контента
	 * @param isShowPrice отобразить ли цены
	 * @param buttonId id текста кнопки
	 * @param colorValue строка, передаваемая обработчикам кнопок
	 * @param main показать ли кнопку амазона
	 * @param amazonUrl строка для кнопки амазона
	 * @param placement передается обработчику закрытия
	 */
	public void showPromoDialog(Activity activity, int title, int iconId, int content, boolean isShowPrice, int buttonId,  String colorValue, boolean main, final String amazonUrl, final u_2 placement) {

		if (isActivityGone(activity)) {
			return;
		}

		// BillingDialogManager subclasses get the reward-video layout and every other subclass
		// gets the remove-ads layout; both must contain the ids looked up below without a null
		// check.
		int layoutId = -1;
		if (this instanceof BillingDialogManager) {
			layoutId = R.layout.layout_dialog_reward_video;
		} else {
			layoutId = R.layout.layout_dialog_remove_ads;
		}
		View layout = View.inflate(activity.getApplicationContext(), layoutId, null);

		// The previous dialog is dismissed and its pending callbacks are cleared before the field
		// is replaced, so the old window is not left open.
		dismissDialog();

		// Not cancelable, so the back key does not dismiss it.
		dialog = new Dialog(activity, R.style.CustomDialog);
		((Dialog)dialog).setContentView(layout);
		((Dialog)dialog).setCancelable(false);
		try {
			((Dialog)dialog).show();
		} catch (WindowManager.BadTokenException | IllegalStateException e) {
			// If the window cannot be added, dialog is cleared and no views are wired, and
			// initialized is left unchanged.
			dialog = null;
			return;
		}
		initialized = true;

		final ImageView closeButton = (ImageView) layout.findViewById(R.id.iv_close);
		final TextView titleText = (TextView)layout.findViewById(R.id.tv_title);
		ImageView icon = (ImageView)layout.findViewById(R.id.iv_icon);
		TextView contentText = (TextView)layout.findViewById(R.id.tv_content);

		//price buttons
		TextView priceText = (TextView)layout.findViewById(R.id.tv_price);
		TextView discountText = (TextView)layout.findViewById(R.id.tv_discount);
		Button buyButton = (Button)layout.findViewById(R.id.btn_click);
		View clickViewRemoveAds = layout.findViewById(R.id.ll_special_button);
		LinearLayout clickViewAmazon = (LinearLayout)layout.findViewById(R.id.ll_amazon_button);
		// buttonId is a string resource id, as are title and content below.
		buyButton.setText(buttonId);
		if(clickViewRemoveAds != null) {
			// The special remove-ads view is always hidden here; it is optional in the layout,
			// which is why it is null-checked.
			clickViewRemoveAds.setVisibility(View.GONE);
		}
		buyButton.setVisibility(View.VISIBLE);

		if (!main) {
			if(clickViewAmazon != null) {
				clickViewAmazon.setVisibility(View.GONE);
			}
		} else {
			// With main set, the buy button loses its background and becomes plain opaque grey
			// text, and the Amazon view becomes the visible action, receiving amazonUrl and
			// colorValue.
			buyButton.setBackground(null);
			buyButton.setTextColor(0xff999999);
			buyButton.setTypeface(null, Typeface.NORMAL);

			clickViewAmazon.setVisibility(View.VISIBLE);
			clickViewAmazon.setOnClickListener(new ta_2(this, clickViewAmazon, amazonUrl, colorValue, 1));
		}

		titleText.setText(title);
		icon.setImageResource(iconId);
		contentText.setText(content);

		if (isShowPrice) {
			priceText.setVisibility(View.VISIBLE);
		} else {
			priceText.setVisibility(View.GONE);
		}

		// Both handlers get this controller and colorValue; only the close handler also gets
		// placement.
		buyButton.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(12, this, colorValue));

		closeButton.setOnClickListener(new IconDeleteListener(4, this, colorValue, placement));
	}

	/**
	 * Диалог, который закрывается через 4 секунды
	 * @param activity текущий
	 * @param content id контента
	 */
	public void showDisappearingDialog(XicBaseActivity activity, int content) {

		if (isActivityGone(activity)) {
			return;
		}

		dismissDialog();

		// DisplayUtil.displayMetrics must be set before this call, or the NullPointerException
		// below is thrown.
		final DisplayMetrics size = DisplayUtil.displayMetrics;
		if (size == null) {
			throw new NullPointerException("Place init DisplayUtil");
		}
		int screenHeight = size.heightPixels;
		if (size == null) {
			throw new NullPointerException("Place init DisplayUtil");
		}
		int screenWidth  = size.widthPixels;
		int navigationBarHeight = DisplayUtil.getStatusBarHeight(activity);
		// The height removes the status bar and a 16 dp margin from the screen height: on a 1920
		// px tall screen with a 72 px status bar at density 3, that is 1920 - 72 - 48 = 1800 px.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, screenHeight - navigationBarHeight - (int)DensityUtils.dpToPx(activity, 16f));
		View view = View.inflate(activity.getApplicationContext(), R.layout.layout_dialog_disappear_slowly, null);
		// Unlike the other dialogs, this one is cancelable and also closes on a touch outside it.
		dialog = new Dialog(activity, R.style.CustomDialog);
		((Dialog)dialog).setContentView(view, layoutParams);
		((Dialog)dialog).setCanceledOnTouchOutside(true);
		((Dialog)dialog).setCancelable(true);
		try {
			((Dialog)dialog).show();
		} catch (WindowManager.BadTokenException | IllegalStateException e) {
			dialog = null;
			return;
		}
		// Both flags are set false once the dialog shows; verbose stays false until showWaitDialog
		// sets it again.
		initialized = false;
		verbose = false;
		// The click listener and the task queued on the main handler for 4000 ms later both take
		// this as a BillingDialogManager, so any other subclass throws ClassCastException here.
		// dismissDialog cancels that task if a newer dialog replaces this one.
		view.setOnClickListener(new AddGifListener(23, (BillingDialogManager)this));
		TextView contentText = (TextView)view.findViewById(R.id.tv_content);
		contentText.setText(content);
		((Handler)handler).postDelayed(new ActionRunnable(21, (BillingDialogManager)this), 4000);
	}

	/**
	 * Диалог подождите
	 * @param activity текущий
	 * @param content id контента
	 */
	public void showWaitDialog(Activity activity, int content) {

		if (isActivityGone(activity)) {
			return;
		}

		dismissDialog();

		View view = View.inflate(activity.getApplicationContext(), R.layout.layout_dialog_wait, null);
		// Not cancelable, so it stays until code dismisses it, for example by showing another
		// dialog.
		dialog = new Dialog(activity, R.style.CustomDialog);
		((Dialog)dialog).setContentView(view);
		((Dialog)dialog).setCancelable(false);
		try {
			((Dialog)dialog).show();
		} catch (WindowManager.BadTokenException | IllegalStateException e) {
			dialog = null;
			return;
		}
		// Set true once the wait dialog shows, which turns on verbose logging in the reflection
		// helpers.
		verbose = true;

		ImageView icon = (ImageView)view.findViewById(R.id.iv_icon);
		if (icon != null) {
			// Spins around the icon's centre at 3000 ms per turn; a repeat count of 15 gives 16
			// turns, about 48 seconds, and fill-after keeps the final angle.
			Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(15);
			rotateAnimation.setInterpolator(new AccelerateInterpolator());
			icon.startAnimation(rotateAnimation);
		}
		TextView contentText = (TextView)view.findViewById(R.id.tv_content);
		contentText.setText(content);
		// methodList now holds the wait dialog's text view, replacing whatever it held before.
		methodList = contentText;
	}
}
