/*
 * The table is filled once, at class initialisation, so a running CRC can take in a byte as
 * table[crc ^ b]; the 0xFF masks keep every step within eight bits.
 */
package common;

/**
 * CRC-8 with polynomial x^8 + x^2 + x + 1 (0x07), most significant bit first: entry i is the CRC
 * of the single byte i.
 */
public final class CrcTable {
    public static final int[] table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            table[i] = crc;
        }
    }
}
