/*
 * One callback taking the relaid view and returning nothing.
 */
package ads.bridge;

import android.view.View;

/**
 * Told when a tracked view is laid out again.
 */
public interface x1_2 {
    void i(View view);
}
