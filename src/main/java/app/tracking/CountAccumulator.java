/*
 * Performs two jobs, chosen by how the object is built. As an ItemConsumer, accept writes one
 * extracted sample to the extractor's sink and then a metadata entry with a computed timestamp. As
 * an event callback, invoke adds durationUs and count to per-key running totals in a playback
 * tracker; kind 0 selects the current tracker types and other kinds the legacy ones. All fields
 * are fixed at construction.
 */
package app.tracking;

import app.config2.ByteEncoder;

import app.events.EventCallback;

import app.media.extractor.Sample;
import app.media.extractor.SampleExtractor;
import app.media.legacy.LegacySourceId;
import app.media.output.SampleSink;
import app.media.source.SourceId;
import app.media.util.ByteReader;
import app.media.util.Checks;
import app.media.util.ItemConsumer;
import app.media.util.ListenerEvent;

import app.tracking.legacy.LegacyPlaybackListener;
import app.tracking.legacy.LegacyPlaybackSnapshot;
import app.tracking.legacy.LegacyPlaybackTracker;

import java.util.HashMap;

public final class CountAccumulator implements ListenerEvent, EventCallback, ItemConsumer {
    public final int kind;
    public final Object target;
    public final int count;
    public final long durationUs;

    public CountAccumulator(Object target, int count, long durationUs, long mediaTimeMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
        this.durationUs = durationUs;
    }

    @Override
    public void accept(Object data) {
        SampleExtractor pExtractor = (SampleExtractor) target;
        Sample pSample = (Sample) data;
        Checks.checkNotNull(pExtractor.format);
        byte[] sampleData = ByteEncoder.encode(pSample.content, pSample.extent);
        ByteReader sampleReader = pExtractor.buffer;
        // getClass() works as a null check: a null buffer throws NullPointerException before reset
        // is reached.
        sampleReader.getClass();
        sampleReader.reset(sampleData, sampleData.length);
        // The bytes go to the sink first, and the metadata written below gives the same byte count
        // as its size.
        pExtractor.sink.writeData(sampleData.length, sampleReader);
        // The timestamp starts at durationUs, which serves as the base when the track has no
        // offset of its own.
        long j = this.durationUs;

        long pSampleTimeUs = pSample.timeUs;
        // A time of Long.MIN_VALUE + 1 means the sample is untimed. Otherwise: with durationUs
        // 1000 and sample time 500, an offset of Long.MAX_VALUE gives 1500, and an offset of 200
        // gives 700, ignoring durationUs.
        if (pSampleTimeUs != -9223372036854775807L) {
            long trackSampleOffsetUs = pExtractor.format.sampleOffsetUs;
            if (trackSampleOffsetUs == Long.MAX_VALUE) {
                j += pSampleTimeUs;
            } else {
                j = pSampleTimeUs + trackSampleOffsetUs;
            }
        } else {
            // An untimed sample is accepted only while the track offset is still Long.MAX_VALUE;
            // otherwise checkState throws.
            Checks.checkState(pExtractor.format.sampleOffsetUs == Long.MAX_VALUE);
        }
        SampleSink sink = pExtractor.sink;
        int trackOutputSize = sampleData.length;
        sink.writeMetadata(j, this.count, trackOutputSize, 0, null);
    }

    @Override
    public void invoke(Object data) {
        switch (kind) {
            case 0:
                {
                    PlaybackSnapshot event = (PlaybackSnapshot) target;
                    PlaybackTracker key = (PlaybackTracker) (PlaybackListener) data;
                    HashMap durationSum = key.durationSums;
                    HashMap playbackCount = key.playbackCounts;
                    SourceId drmData = event.drmData;
                    // Snapshots without drm data leave both totals unchanged.
                    if (drmData != null) {
                        String clickHandler = key.keyProvider.keyFor(event.format, drmData);
                        Long previousDuration = (Long) durationSum.get(clickHandler);
                        Long existingCount = (Long) playbackCount.get(clickHandler);
                        // A missing entry counts as zero. For example, durationUs 2000 onto an
                        // existing 3000 stores 5000, and count 1 onto 4 stores 5.
                        durationSum.put(
                                clickHandler, this.durationUs + (previousDuration == null ? 0 : previousDuration));
                        playbackCount.put(clickHandler, this.count + (existingCount == null ? 0 : existingCount));
                    }
                    break;
                }
            default:
                {
                    LegacyPlaybackSnapshot event = (LegacyPlaybackSnapshot) target;
                    LegacyPlaybackTracker key = (LegacyPlaybackTracker) (LegacyPlaybackListener) data;
                    HashMap durationSum = key.durationSums;
                    HashMap playbackCount = key.playbackCounts;
                    LegacySourceId drmData = event.drmData;
                    // Same accumulation as the kind 0 branch, applied to the legacy tracker's
                    // maps.
                    if (drmData != null) {
                        String clickHandler = key.keyProvider.keyFor(event.format, drmData);
                        Long previousDuration = (Long) durationSum.get(clickHandler);
                        Long existingCount = (Long) playbackCount.get(clickHandler);
                        durationSum.put(
                                clickHandler, this.durationUs + (previousDuration == null ? 0 : previousDuration));
                        playbackCount.put(clickHandler, this.count + (existingCount == null ? 0 : existingCount));
                    }
                    break;
                }
        }
    }

    /**
     * Sets kind 2, which invoke never tests for; this constructor is for use with accept, which
     * casts target to SampleExtractor.
     */
    public CountAccumulator(SampleExtractor extractor, long durationUs, int count) {
        this.kind = 2;
        this.target = extractor;
        this.durationUs = durationUs;
        this.count = count;
    }
}
