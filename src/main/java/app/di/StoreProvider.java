/*
 * Single-method contract for objects that hand out a Module store.
 */
package app.di;

public interface StoreProvider {
   Module getStore();
}
