/*
 * Passes two files and a string unchanged to the wk1 superclass constructor and adds nothing else.
 */
package app.file;

import com.google.android.gms.internal.ads.wk1;

import java.io.File;

public final class DualFileCache extends wk1 {

  public DualFileCache(File file, File file2, String str) {
    super(file, file2, str);
  }
}
