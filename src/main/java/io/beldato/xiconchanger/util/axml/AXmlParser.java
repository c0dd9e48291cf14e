/*
 * Parses Android's compiled binary XML. parse(String) checks the file's first two bytes for a zip
 * signature, takes res/xml/drawable.xml out of an APK or reads the whole file, and passes the
 * bytes to parse(byte[]). That method walks the chunk list, loading the string pool into strings,
 * mapping namespace URIs to prefixes, and for each start tag calling the handler with the element
 * and then each attribute. The string table and prefix map are reset at the start of every parse,
 * so one parser can be reused for several files.
 */
package io.beldato.xiconchanger.util.axml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads Android binary XML (a compiled manifest or res/xml file) and reports each start tag and
 * its attributes to the handler. An APK given as the file is read for res/xml/drawable.xml.
 */
public class AXmlParser {
    public static final String PACK_ENTRY = "res/xml/drawable.xml";

    /**
     * Chunk type codes of the binary XML format, compared with the 16-bit type at the start of
     * each chunk.
     */
    private static final int CHUNK_XML = 0x0003;
    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_NAMESPACE = 0x0100;
    private static final int CHUNK_END_NAMESPACE = 0x0101;
    private static final int CHUNK_START_ELEMENT = 0x0102;
    /**
     * String pool flag bit meaning entries are stored as UTF-8 rather than UTF-16.
     */
    private static final int UTF8_FLAG = 1 << 8;
    /**
     * Marks an absent string reference; as an int this is -1, which string() also maps to null.
     */
    private static final int NO_INDEX = 0xFFFFFFFF;

    private Handler handler;
    /**
     * Starts empty so string() returns null for every index until a pool chunk has been read.
     */
    private String[] strings = new String[0];
    /**
     * Namespace URI to prefix, filled by start-namespace chunks and used to give each element and
     * attribute its prefix.
     */
    private final Map<String, String> prefixes = new HashMap<>();

    /**
     * Both callbacks default to doing nothing, so a subclass overrides only what it needs; the
     * attribute calls for a tag always follow its startElement.
     */
    public abstract static class Handler {
        public void startElement(String namespace, String prefix, String elementName) {
        }

        public void onAttribute(String namespace, String prefix, String attrName, String attrValue) {
        }
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void parse(String path) throws IOException {
        File file = new File(path);
        byte[] data;
        // A zip is recognised by its PK signature, not by the file extension.
        if (isZip(file)) {
            try (ZipFile zip = new ZipFile(file)) {
                ZipEntry entry = zip.getEntry(PACK_ENTRY);
                if (entry == null) {
                    // An APK without the pack entry is an error, not an empty result.
                    throw new IOException("No " + PACK_ENTRY + " in " + path);
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    data = readAll(in);
                }
            }
        } else {
            try (InputStream in = new FileInputStream(file)) {
                data = readAll(in);
            }
        }
        parse(data);
    }

    public final void parse(byte[] data) throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Reset before validation, so a failed parse never leaves strings or prefixes from an
        // earlier file.
        strings = new String[0];
        prefixes.clear();
        // At least the 8-byte chunk header is needed: 16-bit type, 16-bit header size, 32-bit
        // total size.
        if (data.length < 8 || (buf.getShort(0) & 0xFFFF) != CHUNK_XML) {
            throw new IOException("Not a binary XML file");
        }
        // Chunks are read only up to the smaller of the declared document size and the real array
        // length.
        int end = Math.min(buf.getInt(4), data.length);
        // The first child chunk starts right after the document header, whose length is in bytes 2
        // and 3.
        int pos = buf.getShort(2) & 0xFFFF;
        // Each step needs a full 8-byte chunk header; trailing bytes shorter than that are
        // ignored.
        while (pos + 8 <= end) {
            int type = buf.getShort(pos) & 0xFFFF;
            int headerSize = buf.getShort(pos + 2) & 0xFFFF;
            int size = buf.getInt(pos + 4);
            // A size under 8 could never advance pos, and a chunk running past end would be cut
            // off, so both abort. Example: a chunk at 100 with size 40 and end 130 is rejected.
            if (size < 8 || pos + size > end) {
                throw new IOException("Bad chunk at " + pos);
            }
            switch (type) {
                case CHUNK_STRING_POOL:
                    readStringPool(buf, pos);
                    break;
                case CHUNK_START_NAMESPACE: {
                    // Prefix and URI indexes follow the 16-byte node header of chunk header, line
                    // number and comment index.
                    String prefix = string(buf.getInt(pos + 16));
                    String uri = string(buf.getInt(pos + 20));
                    // A namespace whose URI index resolves to nothing is not recorded.
                    if (uri != null) {
                        prefixes.put(uri, prefix);
                    }
                    break;
                }
                case CHUNK_END_NAMESPACE:
                    // End-namespace chunks leave the mapping in place, so a prefix stays known
                    // until the next parse.
                    break;
                case CHUNK_START_ELEMENT:
                    // The element body starts after the chunk's own header, whose length the chunk
                    // declares rather than a fixed size.
                    readStartElement(buf, pos + headerSize);
                    break;
                default:
                    break;
            }
            pos += size;
        }
    }

    /**
     * Reads the element extension: namespace and name indexes, then the 16-bit offset, entry size
     * and count of the attribute block. Attribute i sits at ext + attrStart + i * attrSize; with
     * attrStart 20 and attrSize 20 the third attribute begins at ext + 60.
     */
    private void readStartElement(ByteBuffer buf, int ext) {
        String namespace = string(buf.getInt(ext));
        String name = string(buf.getInt(ext + 4));
        int attrStart = buf.getShort(ext + 8) & 0xFFFF;
        int attrSize = buf.getShort(ext + 10) & 0xFFFF;
        int attrCount = buf.getShort(ext + 12) & 0xFFFF;
        if (handler != null) {
            // The handler hears the element before any of its attributes.
            handler.startElement(namespace, prefixOf(namespace), name);
        }
        for (int i = 0; i < attrCount; i++) {
            int at = ext + attrStart + i * attrSize;
            String attrNs = string(buf.getInt(at));
            String attrName = string(buf.getInt(at + 4));
            int raw = buf.getInt(at + 8);
            // Each attribute holds namespace, name and raw-value indexes, then a typed value whose
            // type byte is at offset 15 and data at offset 16.
            int dataType = buf.get(at + 15) & 0xFF;
            int value = buf.getInt(at + 16);
            // A raw string wins when present; otherwise the typed value is formatted. Example: no
            // raw string, type 0x12 and data -1 give "true".
            String attrValue = raw != NO_INDEX ? string(raw) : typedValue(dataType, value);
            if (handler != null) {
                handler.onAttribute(attrNs, prefixOf(attrNs), attrName, attrValue);
            }
        }
    }

    private String prefixOf(String namespace) {
        return namespace == null ? null : prefixes.get(namespace);
    }

    /**
     * Formats a typed value by its type code: string index, reference with @, attribute with ?,
     * float, hex int, boolean, and colours with # for types 0x1c to 0x1f. Example: type 0x11 with
     * value 255 gives "0x000000ff".
     */
    private String typedValue(int dataType, int value) {
        switch (dataType) {
            case 0x03:
                return string(value);
            case 0x01:
                return String.format("@%08x", value);
            case 0x02:
                return String.format("?%08x", value);
            case 0x04:
                return String.valueOf(Float.intBitsToFloat(value));
            case 0x11:
                return String.format("0x%08x", value);
            case 0x12:
                return value != 0 ? "true" : "false";
            default:
                if (dataType >= 0x1c && dataType <= 0x1f) {
                    return String.format("#%08x", value);
                }
                // Decimal ints and every type not listed above print as the plain signed number.
                return String.valueOf(value);
        }
    }

    /**
     * Reads the pool header: count at +8, flags at +16, strings offset at +20, then from +28 one
     * 32-bit offset per string, relative to the strings start. Every string is decoded at once and
     * the new array replaces the previous pool.
     */
    private void readStringPool(ByteBuffer buf, int pos) {
        int count = buf.getInt(pos + 8);
        int flags = buf.getInt(pos + 16);
        int stringsStart = pos + buf.getInt(pos + 20);
        boolean utf8 = (flags & UTF8_FLAG) != 0;
        String[] pool = new String[count];
        for (int i = 0; i < count; i++) {
            int at = stringsStart + buf.getInt(pos + 28 + i * 4);
            pool[i] = utf8 ? utf8String(buf, at) : utf16String(buf, at);
        }
        strings = pool;
    }

    private static String utf8String(ByteBuffer buf, int at) {
        // UTF-16 length first, then UTF-8 byte length, each one or two bytes.
        at += (buf.get(at) & 0x80) != 0 ? 2 : 1;
        int len = buf.get(at) & 0xFF;
        // A length byte with the top bit set takes two bytes, 15 bits in all: bytes 0x81 0x02 give
        // (1 << 8) | 2 = 258.
        if ((len & 0x80) != 0) {
            len = ((len & 0x7F) << 8) | (buf.get(at + 1) & 0xFF);
            at += 2;
        } else {
            at += 1;
        }
        // The array is sized by byte length, not character count, since one character can take
        // several UTF-8 bytes.
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = buf.get(at + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String utf16String(ByteBuffer buf, int at) {
        int len = buf.getShort(at) & 0xFFFF;
        // A first word with the top bit set joins the next word into a 31-bit char count: words
        // 0x8000 0x0005 give 5.
        if ((len & 0x8000) != 0) {
            len = ((len & 0x7FFF) << 16) | (buf.getShort(at + 2) & 0xFFFF);
            at += 4;
        } else {
            at += 2;
        }
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // getChar follows the buffer's little-endian order, which matches the file.
            chars[i] = buf.getChar(at + i * 2);
        }
        return new String(chars);
    }

    private String string(int index) {
        // Out-of-range indexes, including the -1 no-string marker, give null instead of throwing.
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    private static boolean isZip(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // Both bytes must match in order; an empty or one-byte file reads -1 and counts as not
            // a zip.
            return in.read() == 'P' && in.read() == 'K';
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8 KiB blocks until read returns -1, since the total size is not known ahead.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
