/*
 * A GZIP stream that writes into an in-memory buffer and lets the caller choose the deflate level.
 */
package ads.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class CompressionLevelGzipStream extends GZIPOutputStream
{
    public CompressionLevelGzipStream(ByteArrayOutputStream bytearrayoutputstream, int i) throws IOException
    {
        super(bytearrayoutputstream);
        // Levels 0 to 9 set the deflater level, and any other value, such as -1, keeps the default
        // level.
        if(i >= 0 && i <= 9)
        {
            def.setLevel(i);
        }
    }
}
