package ads3;

import java.util.TimerTask;

import app.config2.ViewContainer;

/**
 * Timer task whose type selects what it runs: type 3 fires a ViewContainer timeout, any other
 * type runs its target as a Runnable.
 */
public final class TypedTimerTask extends TimerTask {

    public final int type;

    public final Object target;

    public TypedTimerTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 3:
                ((ViewContainer) target).fire();
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
