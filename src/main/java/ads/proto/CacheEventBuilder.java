/*
 * Builds a ClickInstallInfo message. Each setter first calls copyOnWrite, then writes one field
 * through a static ClickInstallInfo setter: setLoadTimeMs stores a click time,
 * setCachedAssetSizeBytes an install time, and setCacheHit goes through setInstantExperienceLunch.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CacheEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public final void setLoadTimeMs(long j) {
        // copyOnWrite must come before the write so that a message already built from this builder
        // stays unchanged.
        copyOnWrite();
        ClickInstallInfo.setClickTime((ClickInstallInfo) this.instance, j);
    }

    public final void setCachedAssetSizeBytes(long j) {
        copyOnWrite();
        ClickInstallInfo.setInstallTime((ClickInstallInfo) this.instance, j);
    }

    public final void setCacheHit(boolean z) {
        copyOnWrite();
        ClickInstallInfo.setInstantExperienceLunch((ClickInstallInfo) this.instance, z);
    }

    public final void setUrl(String str) {
        copyOnWrite();
        ClickInstallInfo.setUrl((ClickInstallInfo) this.instance, str);
    }

    public CacheEventBuilder(GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}
