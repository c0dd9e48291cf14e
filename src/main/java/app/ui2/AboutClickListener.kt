/*
 * Turns a click on an about-screen item into the action chosen by the integer given at
 * construction. Actions 0 to 5 are purchase dialogs, preference switches, feedback, store rating
 * and sharing, and any other value opens the privacy policy URL. Each instance is bound to one
 * action, and all its work goes through the activity or its self context.
 */
package app.ui2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import ads.core.DelegateHolder
import app.callbacks2.ActionRunnable
import app.purchase.PurchaseDialogManager
import io.beldato.xiconchanger.R
import io.beldato.xiconchanger.activity.XicAboutActivity
import app.helper.ContextHelper
import app.util.AnalyticsTracker

/**
 * Handles the clicks on the items of [XicAboutActivity]; [action] selects the item.
 */
class AboutClickListener(
    @JvmField val activity: XicAboutActivity,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val manager = PurchaseDialogManager.instance
                manager.showDialog(
                    activity,
                    R.string.dialog_remove_ad_title,
                    R.drawable.ic_dialog_remove_ad,
                    R.string.dialog_remove_ad_desc,
                    true,
                    R.string.dialog_remove_ad_title,
                    "REMOVE_AD"
                )
                // The activity becomes the manager's listener only after the dialog is shown, so
                // the dialog's results reach the activity.
                manager.listener = activity
            }

            1 -> {
                // set the GDPR mock and AOAP switches unless they are already present
                if (DelegateHolder.instance?.let { (it.delegate as SharedPreferences).contains("Mock.GDPR") } != true) {
                    // The contains check makes this write-once, so an existing value, even true,
                    // is kept. If DelegateHolder.instance is null, the condition still passes but
                    // nothing is written.
                    DelegateHolder.instance?.let {
                        (it.delegate as SharedPreferences).edit().putBoolean("Mock.GDPR", false).apply()
                    }
                }
                // This is the same write-once rule for Set.AOAP, which defaults to true instead of
                // false.
                if (DelegateHolder.instance?.let { (it.delegate as SharedPreferences).contains("Set.AOAP") } != true) {
                    DelegateHolder.instance?.let {
                        (it.delegate as SharedPreferences).edit().putBoolean("Set.AOAP", true).apply()
                    }
                }
            }

            2 -> {
                val manager = PurchaseDialogManager.instance
                manager.showWaitDialog(activity, R.string.purchased_product_new)
                manager.listener = activity
                // The runnable is scheduled after the wait dialog, with the activity's
                // timeoutMillis converted to Long as the delay.
                activity.runDelayed(ActionRunnable(14, activity), activity.timeoutMillis.toLong())
            }

            3 -> {
                ContextHelper.sendFeedback(activity.self)
            }

            4 -> {
                val context = activity.self
                AnalyticsTracker.openStorePage(context, context.packageName, "")
                AnalyticsTracker.record(context, "UserRecord", arrayOf<Any>("showRate", 2))
            }

            5 -> {
                val context = activity.self
                val text = activity.getText(R.string.about_share_text).toString()
                // The share text is read from the activity before this check, but the intent is
                // only built when the self context is non-null.
                if (context != null) {
                    val intent = Intent("android.intent.action.SEND")
                    // NEW_TASK lets the chooser start even if the context is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", text)
                    // If no app can handle the chooser or the launch is refused, the exception is
                    // swallowed and the click does nothing.
                    try {
                        context.startActivity(Intent.createChooser(intent, "share"))
                    } catch (e: ActivityNotFoundException) {
                    } catch (e: SecurityException) {
                    }
                }
            }

            else -> {
                // Every action outside 0 to 5, for example 6 or -1, falls through to here.
                AnalyticsTracker.openUrl(
                    activity.self,
                    activity.getText(R.string.about_privacy_policy_url).toString()
                )
            }
        }
    }
}
