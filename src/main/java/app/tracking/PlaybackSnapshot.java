/*
 * Immutable value holding a time offset, a format, flags, a source id and a duration, a second
 * format with its flags and source id, and a presentation time and sequence number. equals and
 * hashCode both use all ten fields, so snapshots with the same contents compare equal and can be
 * used as map keys. CountAccumulator reads format and drmData from it to build tracker keys.
 */
package app.tracking;

import app.media.common.PlaybackFormat;

import app.media.source.SourceId;

import java.util.Objects;

public final class PlaybackSnapshot {
    public final long timeOffset;
    public final PlaybackFormat format;
    public final int sampleFlags;
    public final SourceId drmData;
    public final long durationUs;

    public final PlaybackFormat nextFormat;
    public final int nextFlags;
    public final SourceId nextDrmData;
    public final long presentationTime;
    public final long sequenceNumber;

    /**
     * Stores every argument as given, with no null or range checks; equals and hashCode accept
     * null formats and ids.
     */
    public PlaybackSnapshot(
            long timeOffset,
            PlaybackFormat format,
            int sampleFlags,
            SourceId drmData,
            long durationUs,
            PlaybackFormat nextFormat,
            int nextFlags,
            SourceId nextDrmData,
            long presentationTime,
            long sequenceNumber) {
        this.timeOffset = timeOffset;
        this.format = format;
        this.sampleFlags = sampleFlags;
        this.drmData = drmData;
        this.durationUs = durationUs;
        this.nextFormat = nextFormat;
        this.nextFlags = nextFlags;
        this.nextDrmData = nextDrmData;
        this.presentationTime = presentationTime;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so only other PlaybackSnapshot
        // instances can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        PlaybackSnapshot that = (PlaybackSnapshot) o;
        // The cheap primitive comparisons run first. Objects.equals then treats two null
        // references as equal, for example two snapshots without drm data.
        return timeOffset == that.timeOffset
                && sampleFlags == that.sampleFlags
                && durationUs == that.durationUs
                && nextFlags == that.nextFlags
                && presentationTime == that.presentationTime
                && sequenceNumber == that.sequenceNumber
                && Objects.equals(format, that.format)
                && Objects.equals(drmData, that.drmData)
                && Objects.equals(nextFormat, that.nextFormat)
                && Objects.equals(nextDrmData, that.nextDrmData);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the primitives and combines the same ten fields that equals compares,
        // so equal snapshots get equal hashes; each call allocates an array.
        return Objects.hash(
                timeOffset,
                format,
                sampleFlags,
                drmData,
                durationUs,
                nextFormat,
                nextFlags,
                nextDrmData,
                presentationTime,
                sequenceNumber);
    }
}
