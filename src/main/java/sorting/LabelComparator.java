/*
 * Compares labels with a Collator for the default locale at construction time, and assigning
 * another collator changes the order.
 */
package sorting;

import app.model.AppItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps by label in the collator's locale order.
 */
public final class LabelComparator implements Comparator<AppItem> {
    public Collator collator = Collator.getInstance();

    @Override
    public final int compare(AppItem a, AppItem b) {
        return collator.compare(a.label, b.label);
    }
}
