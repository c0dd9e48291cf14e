// Stand-in for Vungle's obfuscated session b_2: writes a session string to its file.
package com.vungle.ads.internal.session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class b_2 {
    private b_2() {
    }

    public static void a(File file, String content) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
