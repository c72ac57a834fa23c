/*
 * Builds an in-memory MP4 box tree and serialises it. A box with data is a leaf and its children
 * are skipped; otherwise its body is its children's bytes laid end to end. getSize and toBytes
 * walk the tree the same way, so the size computed before serialising matches the headers that get
 * written.
 */
package media;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** One MP4 box for FrameBuilder: a four-letter type, an optional version and flags, then either data or child boxes. */
public class Mp4Box {
    public final String type;
    public final boolean hasVersion;
    public byte version;
    public int flags;
    public byte[] data;
    public final List<Mp4Box> children = new ArrayList<>();

    public Mp4Box(String type) {
        this.type = type;
        this.hasVersion = false;
    }

    public Mp4Box(String type, byte version, int flags) {
        this.type = type;
        this.hasVersion = true;
        this.version = version;
        this.flags = flags;
    }

    public void add(Mp4Box child) {
        children.add(child);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        // The header is 4 size bytes plus 4 type bytes, plus 1 version byte and 3 flag bytes for a
        // versioned box; a versioned box with 20 bytes of data has size 8 + 4 + 20 = 32.
        int size = 8 + (hasVersion ? 4 : 0);
        if (data != null) {
            return size + data.length;
        }
        for (Mp4Box child : children) {
            size += child.getSize();
        }
        return size;
    }

    /** The child reached by a dotted path of types below this box, or null. */
    public Mp4Box find(String path) {
        // For the path "moov.trak", "moov" is matched among the direct children and "trak" is then
        // searched below it; only the first child of each type is followed.
        int dot = path.indexOf('.');
        String head = dot < 0 ? path : path.substring(0, dot);
        for (Mp4Box child : children) {
            if (child.type.equals(head)) {
                return dot < 0 ? child : child.find(path.substring(dot + 1));
            }
        }
        return null;
    }

    public byte[] toBytes() {
        int size = getSize();
        byte[] bytes = new byte[size];
        // The size is written big-endian in the first four bytes of the header.
        bytes[0] = (byte) (size >> 24);
        bytes[1] = (byte) (size >> 16);
        bytes[2] = (byte) (size >> 8);
        bytes[3] = (byte) size;
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        // A type shorter than four characters leaves the rest of the type bytes zero; a longer one
        // is cut to four.
        System.arraycopy(typeBytes, 0, bytes, 4, Math.min(4, typeBytes.length));
        int pos = 8;
        if (hasVersion) {
            bytes[8] = version;
            // Only the low 24 bits of flags are written.
            bytes[9] = (byte) (flags >> 16);
            bytes[10] = (byte) (flags >> 8);
            bytes[11] = (byte) flags;
            pos = 12;
        }
        if (data != null) {
            System.arraycopy(data, 0, bytes, pos, data.length);
            return bytes;
        }
        for (Mp4Box child : children) {
            // Each child serialises itself with its own header, so nesting recurses to any depth.
            byte[] childBytes = child.toBytes();
            System.arraycopy(childBytes, 0, bytes, pos, childBytes.length);
            pos += childBytes.length;
        }
        return bytes;
    }
}
