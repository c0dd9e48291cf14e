/*
 * Has no state; the int constructor ignores its argument and delegates to the no-argument one.
 */
package app.file;

public class EmptyConfig {
  public EmptyConfig() {}

  public EmptyConfig(int unused) {
    this();
  }
}
