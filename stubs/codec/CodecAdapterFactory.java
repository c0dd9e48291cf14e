// Stand-in for a media codec adapter factory.
package codec;

import com.google.android.gms.internal.ads.ej0;
import java.io.IOException;

public interface CodecAdapterFactory {
    ej0 createAdapter(CodecConfiguration configuration) throws IOException;
}
