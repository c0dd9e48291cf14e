// Stand-in for Firebase Installations: a locally generated installation id kept in a file; no auth token (no server).
package com.google.firebase.installations;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseInstallations {
    public final PersistedInstallation c;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FirebaseInstallations(Context context) {
        c = new PersistedInstallation(context);
    }

    /** The installation id: read from the persisted file, or made and stored on first use. */
    public Task<String> e() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                String fid = c.readFid();
                if (fid == null) {
                    fid = createFid();
                    c.writeFid(fid);
                }
                source.setResult(fid);
            } catch (IOException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The auth token needs the installations server, which is not reachable here. */
    public Task<Object> f() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Every call fails with this IOException and no request is sent, whereas the Firebase
        // library fetches auth tokens from its backend.
        executor.execute(() -> source.setException(
                new IOException("Firebase Installations Service is unavailable.")));
        return source.getTask();
    }

    private static String createFid() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = buffer.array();
        bytes[16] = bytes[0];
        bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
        return new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)).substring(0, 22);
    }
}
