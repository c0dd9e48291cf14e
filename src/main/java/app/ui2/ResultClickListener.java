/*
 * Handles clicks on the result screen, with kind choosing the action: 0 opens the widget guide, 1
 * finishes the stacked activities, 2 closes the screen, and any other kind runs ResultAction kind
 * 1 after a 500 ms delay.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.beldato.xiconchanger.activity.FromWidgetGuideActivity;
import io.beldato.xiconchanger.activity.ResultActivity;

import app.format.ConfigFormatter;

public final class ResultClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultActivity activity;

    public ResultClickListener(ResultActivity resultActivity, int kind) {
        this.kind = kind;
        this.activity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ResultActivity resultActivity = this.activity;
        switch (kind) {
            case 0: {
                Intent intent;
                resultActivity.rateChecked = true;
                Context context = resultActivity.self;
                boolean fromWidget = resultActivity.fromWidget;
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (ConfigFormatter.isActivityContext(context)) {
                    intent = new Intent(context, FromWidgetGuideActivity.class);
                } else {
                    intent = new Intent(context, FromWidgetGuideActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The guide receives the result screen's fromWidget value under the extra key
                // fromWidget; rateChecked has already been set above.
                intent.putExtra("fromWidget", fromWidget);
                context.startActivity(intent);
                return;
            }
            case 1: {
                resultActivity.finishStackedActivities();
                return;
            }
            case 2: {
                resultActivity.finish();
                return;
            }
            default: {
                resultActivity.runDelayed(new ResultAction(resultActivity, 1), 500L);
                return;
            }
        }
    }
}
