/*
 * Exposes one shared DefaultInstance, created when the class loads, through the INSTANCE field.
 */
package app.error2;

import singleton.BaseSingleton;

public final class DefaultInstance
  extends BaseSingleton
{
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
