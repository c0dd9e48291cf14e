package app.iconpack;

import app.util.compat.AppUtils;

import async.BackgroundTask;

import errors.FileCreateException;

import fileio.FileOps;

import java.io.File;
import java.io.IOException;

import app.listener.ResultListener;

/**
 * Ensures sourceDir/fileName exists, runs FileOps.copy with it and targetFile, and reports its
 * absolute path.
 */
public final class CopyGifTask extends BackgroundTask {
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
  public final void onResult(Object path) {
    String resultPath = (String) path;
    // The listener receives null when creating or copying the file failed.
    this.listener.onResult(resultPath);
  }

  @Override
  public final Object loadInBackground() {
    File sourceFile = new File(this.sourceDir, this.fileName);

    try {
      AppUtils.ensureFileExists(sourceFile);
    } catch (FileCreateException ex) {
      return null;
    }

    try {
      FileOps.copy(this.targetFile, sourceFile);
      return sourceFile.getAbsolutePath();
    } catch (IOException ex) {
      return null;
    }
  }
}
