/*
 * Declares a runtime-retained annotation that holds one discriminator string.
 */
package app.serial2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator
{
  String discriminator();
}
