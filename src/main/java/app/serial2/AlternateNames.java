/*
 * Declares a runtime-retained annotation that carries a list of alternative names as strings.
 */
package app.serial2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames
{
  String[] names();
}
