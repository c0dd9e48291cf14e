// Stand-in for Firebase Installations PersistedInstallation: the file that keeps the installation id.
package com.google.firebase.installations.local;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PersistedInstallation {
    private final File dataFile;

    public PersistedInstallation(Context context) {
        dataFile = new File(context.getFilesDir(), "PersistedInstallation.json");
    }

    /** The data file; deleting it clears the cached id. */
    public File l() {
        return dataFile;
    }

    public synchronized String readFid() throws IOException {
        if (!dataFile.exists()) {
            return null;
        }
        String fid = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).trim();
        return fid.isEmpty() ? null : fid;
    }

    public synchronized void writeFid(String fid) throws IOException {
        // This stores only the bare id text, whereas the Firebase library keeps a JSON record with
        // status and tokens in this file.
        Files.write(dataFile.toPath(), fid.getBytes(StandardCharsets.UTF_8));
    }
}
