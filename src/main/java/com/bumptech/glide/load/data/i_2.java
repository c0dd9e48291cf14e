/*
 * Wraps a raw image stream in a RecyclableBufferedInputStream with a 64 KiB buffer, marks its
 * start and keeps the result in c.
 */
package com.bumptech.glide.load.data;

import com.google.android.gms.internal.ads.ug0;

import java.io.InputStream;

import imagereader.RecyclableBufferedInputStream;

/** Rewinds an image stream: c buffers it with a mark so readers can go back to its start. */
public final class i_2 {
    /**
     * Up to 5 MiB (5,242,880 bytes) can be read before the mark at the start may be lost, per
     * InputStream's mark contract.
     */
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public final Object c;

    public i_2(InputStream is, ug0 pool) {
        RecyclableBufferedInputStream stream = new RecyclableBufferedInputStream(is, 64 * 1024);
        // Marking before any read puts the mark at byte 0, so reset goes back to the very start of
        // the image.
        stream.mark(MARK_READ_LIMIT);
        this.c = stream;
    }
}
