/*
 * Runs as a BaseTask: runInBackground builds the source file and returns its absolute path, or
 * null when either the existence check or the copy fails. deliverResult then casts that value to
 * String and passes it to the listener unchanged, so listeners must handle null.
 */
package app.iconpack;

import app.util.compat.AppUtils;

import app.tasks.BaseTask;

import app.files.FileOperationException;

import app.util.DensityUtils;

import java.io.File;
import java.io.IOException;

import app.listener.ResultListener;

/**
 * Ensures sourceDir/fileName exists, runs DensityUtils.copyFile with it and targetFile, and reports its
 * absolute path.
 */
public final class CopyGifTask extends BaseTask {
  public final File sourceDir;
  public final String fileName;
  public final File targetFile;
  public final ResultListener listener;

  public CopyGifTask(File dir, String name, File target, ResultListener listener) {
    super(5);
    this.sourceDir = dir;
    this.fileName = name;
    this.targetFile = target;
    this.listener = listener;
  }

  @Override
  public final void deliverResult(Object path) {
    String resultPath = (String) path;
    this.listener.onResult(resultPath);
  }

  @Override
  public final Object runInBackground() {
    File sourceFile = new File(this.sourceDir, this.fileName);

    try {
      AppUtils.ensureFileExists(sourceFile);
    } catch (FileOperationException ex) {
      // A failed existence check skips the copy entirely and reports null.
      return null;
    }

    try {
      DensityUtils.copyFile(this.targetFile, sourceFile);
      return sourceFile.getAbsolutePath();
    } catch (IOException ex) {
      return null;
    }
  }
}
