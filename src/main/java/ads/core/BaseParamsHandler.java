/*
 * Base for handlers that write their request parameters into a map they are given.
 */
package ads.core;

import com.google.android.gms.internal.ads.n2_2;
import java.util.HashMap;

public abstract class BaseParamsHandler extends MediationGroup {
    public n2_2 adRequest;

    public abstract void fillParams(HashMap params1);

}
