/*
 * Static purchase tables are filled once at class load: three owned ids, plus two pack ids each
 * paired with a product id in both directions, so packToProduct and productToPack stay inverse
 * maps. getPackForProduct reads the reverse map and returns null for unknown products.
 */
package app.iconpack;

import java.util.HashMap;
import java.util.HashSet;

public abstract class PurchaseCatalog {
  public static final HashSet ownedProductIds = new HashSet();
  public static final HashSet purchasedPackIds = new HashSet();
  public static final HashMap packToProduct = new HashMap();
  public static final HashMap productToPack = new HashMap();

  static {
    ownedProductIds.add("own.5");
    ownedProductIds.add("own.7");
    ownedProductIds.add("own.9");

    purchasedPackIds.add("own.purchase.1");
    packToProduct.put("own.purchase.1", "xic.android.icon.pack.mountains.seas");
    productToPack.put("xic.android.icon.pack.mountains.seas", "own.purchase.1");

    purchasedPackIds.add("own.purchase.2");
    packToProduct.put("own.purchase.2", "xic.android.icon.pack.mountains.seas.2");
    productToPack.put("xic.android.icon.pack.mountains.seas.2", "own.purchase.2");
  }

  public static String getPackForProduct(String productId) {
    return (String) productToPack.get(productId);
  }
}
