/*
 * Tries Glide header parsers in list order on one buffered stream and returns the first answer
 * that is not unknown. The stream is marked once and reset after every parser, whether that parser
 * answered, found nothing or threw. This way the next parser, and the caller, start at the same
 * byte.
 */
package imageheader;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.internal.ads.ug0;

import java.io.IOException;
import java.util.List;

import imagereader.RecyclableBufferedInputStream;

/** Asks each header parser in turn for an image's type or orientation, resetting the stream between them. */
public final class HeaderParserUtils {
    /**
     * A parser may read up to 5 MiB past the mark; reading further lets a refill drop the mark, so
     * reset would then throw.
     */
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private HeaderParserUtils() {
    }

    public static ImageType getType(List<ImageHeaderParser> parsers, RecyclableBufferedInputStream stream, ug0 pool)
            throws IOException {
        stream.mark(MARK_READ_LIMIT);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageType type = parser.getType(stream);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // The finally block also runs on return and on exceptions. An IOException is not
                // caught, so it ends the search and reaches the caller.
                stream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, RecyclableBufferedInputStream stream, ug0 pool)
            throws IOException {
        stream.mark(MARK_READ_LIMIT);
        // Orientation parsers take Glide's ArrayPool, so the ug0 pool is wrapped once and shared
        // by every parser.
        ArrayPool arrayPool = new PoolAdapter(pool);
        for (ImageHeaderParser parser : parsers) {
            try {
                int orientation = parser.getOrientation(stream, arrayPool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /** Glide's array pool view of the bundled pool. */
    private static final class PoolAdapter implements ArrayPool {
        private final ug0 pool;

        PoolAdapter(ug0 pool) {
            this.pool = pool;
        }

        @Override
        public <T> void put(T array, Class<T> arrayClass) {
            // Both put overloads return the array through h and ignore the class argument.
            pool.h(array);
        }

        @Override
        public <T> void put(T array) {
            pool.h(array);
        }

        @Override
        public <T> T get(int size, Class<T> arrayClass) {
            return pool.d(size, arrayClass);
        }

        @Override
        public <T> T getExact(int size, Class<T> arrayClass) {
            return pool.d(size, arrayClass);
        }

        /**
         * Clearing and trimming do nothing, so the wrapped pool keeps its arrays.
         */
        @Override
        public void clearMemory() {
        }

        @Override
        public void trimMemory(int level) {
        }
    }
}
