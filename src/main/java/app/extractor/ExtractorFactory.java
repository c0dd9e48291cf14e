/*
 * Turns a numbered format slot into Sniffer instances and appends them to the caller's list. Slots
 * 4 and 15 go through CueIndex loaders that build a class at runtime. Slot 4 falls back to
 * FallbackExtractor when that class is missing, and slot 15 then adds nothing. Slot 13 and any
 * value outside 0 to 16 add nothing.
 */
package app.extractor;

import app.shared.ChunkReader;
import app.shared.ClientInfoSource;
import app.shared.FlagReader;
import app.shared.GetInitializationData;

import ads.core.TypedHolder;

import box.BoxExtractor;
import box.BoxHandler;

import chunk.ChunkExtractor;

import fallback.FallbackExtractor;

import lists.IconAdapter;
import lists.MessageFactory;

import ogg.OggExtractor;

import packet.PacketExtractor;

import position.PositionHolder;

import stream.StreamExtractor;

import text.TextExtractor;

import wav.WavExtractor;

import java.util.ArrayList;

public final class ExtractorFactory {

    /**
     * Handed to the holder built for slot 11.
     */
    public final IconAdapter clock;
    /**
     * Static, so once a ClassNotFoundException has been seen, no factory instance looks the class
     * up again.
     */
    public static final CueIndex PRIMARY_LOADER = new CueIndex(new MediationGroup(0));
    public static final CueIndex SECONDARY_LOADER = new CueIndex(new MediationGroup(1));

    public static final int[] EMPTY_INTS = {};

    public ExtractorFactory() {
        int flags = MessageFactory.FLAGS;
        clock = IconAdapter.EMPTY;
    }

    /**
     * Slot 8 appends two entries; every other handled slot appends at most one.
     */
    public final void addExtractors(ArrayList<Sniffer> target, int index) {
        switch (index) {
            case 0:
                target.add(new ChunkReader(0));
                return;
            case 1:
                target.add(new ChunkReader(1));
                return;
            case 2:
                target.add(new FlagReader());
                return;
            case 3:
                target.add(new ChunkExtractor());
                return;
            case 4:
                // The single argument 0 is passed to the loaded class's constructor.
                Object[] instanceArgs = new Object[]{0};
                Sniffer sniffer = PRIMARY_LOADER.createInstance(instanceArgs);
                if (sniffer != null) {
                    target.add(sniffer);
                } else {
                    target.add(new FallbackExtractor());
                }
                return;
            case 5:
                target.add(new StreamExtractor());
                return;
            case 6:
                target.add(new PacketExtractor());
                return;
            case 7:
                target.add(new TextExtractor());
                return;
            case 8:
                target.add(new BoxExtractor());
                target.add(new BoxHandler(0));
                return;
            case 9:
                target.add(new ChunkReader(2));
                return;
            case 10:
                target.add(new ClientInfoSource());
                return;
            case 11:
                common.TimeAdjuster timeAdjuster = new common.TimeAdjuster(0L);
                target.add(new GetInitializationData(timeAdjuster, new TypedHolder(1, clock)));
                return;
            case 12:
                // Start time, track index and duration all start at -1.
                PositionHolder positionHolder = new PositionHolder();
                positionHolder.state = 0;
                positionHolder.startTimeUs = -1L;
                positionHolder.trackIndex = -1;
                positionHolder.durationUs = -1L;
                target.add(positionHolder);
                return;
            case 14:
                target.add(new OggExtractor());
                return;
            case 15:
                Sniffer fallback = SECONDARY_LOADER.createInstance();
                if (fallback != null) {
                    target.add(fallback);
                }
                return;
            case 16:
                target.add(new WavExtractor());
                return;
        }
    }
}
