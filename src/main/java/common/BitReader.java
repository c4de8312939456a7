/*
 * Keeps a byte array and a cursor that every read moves forward. Wider reads are built from
 * single-byte reads, so each one advances position by its own width.
 */
package common;

/**
 * Reads big-endian unsigned values from a byte array, advancing position past each one.
 */
public final class BitReader {
    public byte[] data;
    /**
     * Starts at 0 and may be set to seek; reading past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public final int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public final int readUnsignedShort() {
        // Java evaluates the left operand first, so the first byte lands in the high bits: 0x01
        // 0x00 gives 256.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public final long readUnsignedInt() {
        // The cast to long comes before the shift, so FF FF FF FF reads as 4294967295, not -1.
        return (long) readUnsignedShort() << 16 | readUnsignedShort();
    }

    /**
     * Reads a number coded like UTF-8, as frame headers hold their frame or sample number: the
     * first byte's leading ones count the bytes (none for one byte, up to seven), and each further
     * byte is 10xxxxxx. A lone continuation byte, 0xFF or a bad further byte throws
     * NumberFormatException.
     */
    public final long readEncodedLong() {
        int first = readUnsignedByte();
        int length = 0;
        while (length < 8 && (first & (0x80 >> length)) != 0) length++;
        if (length == 1 || length == 8) throw new NumberFormatException("Invalid coded number start: " + first);
        // With length 0 the byte itself is the value, from 0 to 127; otherwise 0x7F >> length
        // keeps the payload bits, for example 0x1F when length is 2.
        long value = length == 0 ? first : first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = readUnsignedByte();
            if ((next & 0xC0) != 0x80) throw new NumberFormatException("Invalid coded number byte: " + next);
            // Each further byte adds six bits: 0xC4 0xAC gives 4 << 6 | 44 = 300.
            value = value << 6 | (next & 0x3F);
        }
        return value;
    }
}
