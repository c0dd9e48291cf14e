/*
 * Closes the IconStoreActivity once a selection ends, whether an item was chosen or the choice was
 * cancelled; the chosen item itself is ignored.
 */
package app.ui2;

import app.callbacks.SelectionListener;
import app.model.IconPackItem;
import io.beldato.xiconchanger.activity.IconStoreActivity;

public final class StoreCloseListener implements SelectionListener {
    public final IconStoreActivity activity; // 引用外部 Activity 以访问外部字段与方法

    /**
     * 构造函数，注入外部 Activity 引用
     *
     * @param activity 外部 IconStoreActivity 实例
     */
    public StoreCloseListener(IconStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(IconPackItem value) {
        activity.finish();
    }

    @Override
    public final void onCancelled() {
        activity.finish();
    }
}
