/*
 * Returns the inherited file on the first nextFile call and null on every later call, using the
 * consumed flag.
 */
package app.file;

import java.io.File;

public final class SingleUseFile extends FileProvider {

  public boolean consumed;

  @Override
  public final File nextFile() {
    if (consumed) {
      return null;
    }
    consumed = true;
    return file;
  }

  public SingleUseFile(File file) {
    super(file);
  }
}
