/*
 * Holds public, mutable parsing and encoding settings that callers read and assign directly; until
 * set, the fields keep Java's default values of false or null.
 */
package app.serial2;

import modules.SerialModule;

public final class ParserOptions
{
  public boolean strict;
  public boolean encodeDefaults;
  public boolean ignoreUnknownKeys;
  public boolean coerceInputValues;
  public String classDiscriminatorMode;
  public String classDiscriminator;
  public PolymorphicMode polymorphicMode;
  public boolean explicitNulls;
  public boolean prettyPrint;
  public SerialModule serializersModule;
}
