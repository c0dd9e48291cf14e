// Stand-in for Vungle FilePreferences: its apply step writes the values map to the preferences file.
package com.vungle.ads.internal.persistence;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class FilePreferences {
    public static void a(File file, HashMap<?, ?> values) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
        } catch (IOException ignored) {
        }
    }
}
