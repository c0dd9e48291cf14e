package sorting;

import apps.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps by label in the collator's locale order.
 */
public final class LabelComparator implements Comparator<AppInfo> {
    public Collator collator = Collator.getInstance();

    @Override
    public final int compare(AppInfo a, AppInfo b) {
        return collator.compare(a.label, b.label);
    }
}
