/*
 * Pairs a PurchaseProcessor with an integer index, both fixed at construction.
 */
package app.async;

public final class Slot {
   public final int index;
   public final PurchaseProcessor source;

   public Slot(PurchaseProcessor source, int index) {
      this.index = index;
      this.source = source;
   }
}
