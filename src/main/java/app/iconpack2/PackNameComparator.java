/*
 * Orders AppItem entries by label using collation keys from the collator field, which must be
 * assigned before any compare or the call fails.
 */
package app.iconpack2;

import app.model.AppItem;

import java.text.Collator;
import java.util.Comparator;

public final class PackNameComparator implements Comparator {
   public Collator collator;

   @Override
   public final int compare(Object arg1, Object arg2) {
      AppItem lhs = (AppItem)arg1;
      AppItem rhs = (AppItem)arg2;
      Collator collator = this.collator;
      return collator.getCollationKey(lhs.label).compareTo(collator.getCollationKey(rhs.label));
   }
}
