/*
 * Drives MpegHeaderUtil's static helpers, mostly through a BitReader over frame headers built by
 * hand, each ending in a CRC-8 that header computes bit by bit. Every rejected header differs from
 * a passing fixed-blocking base by one field, so each assertion message names the one field that
 * breaks agreement with STREAM. The remaining tests cover block sizes, frame lengths, hex
 * formatting, track-type mapping, trace sections, listener notification, the factory methods and
 * the styleable id arrays.
 */
package audio.mpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.Log;

import common.BitReader;
import common.FrameHeaderInfo;
import common.LongHolder;
import common.StreamFactory;

import java.lang.reflect.Field;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class MpegHeaderUtilTest {
    // Stereo, 16-bit (size key 4), at most 4096 samples a block, 44100 Hz (rate key 9).
    private static final FrameHeaderInfo STREAM = new FrameHeaderInfo(2, 4, 4096, 44100, 9);

    /** The bytes of a frame header, its CRC-8 (polynomial 0x07) worked out bit by bit and added. */
    private static byte[] header(int... bytes) {
        // One extra byte holds the CRC of every header byte before it.
        byte[] frame = new byte[bytes.length + 1];
        int crc = 0;
        for (int i = 0; i < bytes.length; i++) {
            frame[i] = (byte) bytes[i];
            crc ^= bytes[i];
            // The CRC here shifts most significant bit first with polynomial 0x07, the same as
            // CrcTable, so a header built here carries the CRC-8 that CrcTable's scheme gives.
            for (int bit = 0; bit < 8; bit++) crc = ((crc & 0x80) != 0 ? (crc << 1) ^ 0x07 : crc << 1) & 0xFF;
        }
        frame[bytes.length] = (byte) crc;
        return frame;
    }

    private static boolean matches(byte[] frame, int mask, FrameHeaderInfo stream, LongHolder sampleNumber) {
        // A fresh reader starts at position 0, so every call sees the header from its sync bytes
        // onwards.
        return MpegHeaderUtil.matchesFrameHeader(new BitReader(frame), stream, mask, sampleNumber);
    }

    private static boolean matches(int mask, int... bytes) {
        // Shorthand for the common case: checked against STREAM, with a sample number that is
        // thrown away.
        return matches(header(bytes), mask, STREAM, new LongHolder());
    }

    @Test
    public void acceptsFixedAndVariableBlockingHeaders() {
        // One holder serves both assertions, so the second header must overwrite the first value.
        LongHolder sampleNumber = new LongHolder();
        // Fixed blocking: block code 12 (4096), rate key 9, two channels, size 4, frame 3.
        assertTrue(matches(header(0xFF, 0xF8, 0xC9, 0x18, 0x03), 0xFFF8, STREAM, sampleNumber));
        // Fixed blocking turns the frame number into a sample number: 3 × 4096 = 12288.
        assertEquals(3 * 4096, sampleNumber.Value);
        // Variable blocking: block code 6 (a byte + 1), rate code 13 (16-bit Hz), left/side,
        // sample 300 coded in two bytes.
        assertTrue(matches(header(0xFF, 0xF9, 0x6D, 0x80, 0xC4, 0xAC, 0xFF, 0xAC, 0x44), 0xFFF9, STREAM, sampleNumber));
        // With variable blocking the coded number is the sample number itself, not scaled by the
        // block size.
        assertEquals(300, sampleNumber.Value);
    }

    @Test
    public void rejectsHeadersThatDisagreeWithTheStream() {
        // Under the 0xFFF8 mask, 0xF9 in the second byte fails the sync check.
        assertFalse("sync", matches(0xFFF8, 0xFF, 0xF9, 0xC9, 0x18, 0x03));
        // The channel nibble 0 gives one channel against STREAM's two.
        assertFalse("one channel", matches(0xFFF8, 0xFF, 0xF8, 0xC9, 0x08, 0x03));
        assertFalse("channel code 11", matches(0xFFF8, 0xFF, 0xF8, 0xC9, 0xB8, 0x03));
        // The size bits 011 give key 3 against STREAM's 4.
        assertFalse("sample size", matches(0xFFF8, 0xFF, 0xF8, 0xC9, 0x16, 0x03));
        // The low bit of this byte must be zero.
        assertFalse("reserved bit", matches(0xFFF8, 0xFF, 0xF8, 0xC9, 0x19, 0x03));
        // 0x80 alone is a continuation byte that readEncodedLong rejects; the match must return
        // false and not throw.
        assertFalse("coded number", matches(0xFFF8, 0xFF, 0xF8, 0xC9, 0x18, 0x80));
        // Block code 13 asks for more samples than STREAM's maxBlockSize of 4096.
        assertFalse("block over max", matches(0xFFF8, 0xFF, 0xF8, 0xD9, 0x18, 0x03));
        // Block code 0 has no size; getBlockSize gives -1 for it.
        assertFalse("block code 0", matches(0xFFF8, 0xFF, 0xF8, 0x09, 0x18, 0x03));
        byte[] badCrc = header(0xFF, 0xF8, 0xC9, 0x18, 0x03);
        // Flipping one bit of the trailing CRC byte alone must make the match fail.
        badCrc[5] ^= 1;
        assertFalse("crc", matches(badCrc, 0xFFF8, STREAM, new LongHolder()));
    }

    @Test
    public void checksEachSampleRateCode() {
        // Rate code 0 carries no rate, so the header passes whatever STREAM's rate is.
        assertTrue("code 0 skips", matches(0xFFF8, 0xFF, 0xF8, 0xC0, 0x18, 0x03));
        // Code 8 differs from STREAM's rate key 9.
        assertFalse("table code", matches(0xFFF8, 0xFF, 0xF8, 0xC8, 0x18, 0x03));
        // Code 12 reads one byte in kHz: 48 × 1000 = 48000, which matches this stream's
        // sampleRate.
        assertTrue("kHz", matches(header(0xFF, 0xF8, 0xCC, 0x18, 0x03, 48), 0xFFF8, new FrameHeaderInfo(2, 4, 4096, 48000, 10), new LongHolder()));
        // 44 kHz is 44000, not 44100.
        assertFalse("kHz", matches(0xFFF8, 0xFF, 0xF8, 0xCC, 0x18, 0x03, 44));
        // 0xAC45 = 44101 Hz, one too many.
        assertFalse("Hz", matches(0xFFF8, 0xFF, 0xF8, 0xCD, 0x18, 0x03, 0xAC, 0x45));
        // 0x113A = 4410 tens of Hz, which is 44100 Hz.
        assertTrue("tens of Hz", matches(0xFFF8, 0xFF, 0xF8, 0xCE, 0x18, 0x03, 0x11, 0x3A));
        // 0x113B gives 4411 × 10 = 44110 Hz.
        assertFalse("tens of Hz", matches(0xFFF8, 0xFF, 0xF8, 0xCE, 0x18, 0x03, 0x11, 0x3B));
        assertFalse("code 15", matches(0xFFF8, 0xFF, 0xF8, 0xCF, 0x18, 0x03));
    }

    @Test
    public void blockSizeByCode() {
        // Codes 0, 1, 2, 8 and 15 are passed a null reader, so they must read nothing.
        assertEquals(-1, MpegHeaderUtil.getBlockSize(0, null));
        assertEquals(192, MpegHeaderUtil.getBlockSize(1, null));
        assertEquals(576, MpegHeaderUtil.getBlockSize(2, null));
        // Codes 6 and 7 read one byte and then two bytes and add one: 0x0F + 1 = 16, then 0x0100 +
        // 1 = 257, which leaves position at 3.
        BitReader reader = new BitReader(new byte[] {0x0F, 0x01, 0x00});
        assertEquals(16, MpegHeaderUtil.getBlockSize(6, reader));
        assertEquals(257, MpegHeaderUtil.getBlockSize(7, reader));
        assertEquals(3, reader.position);
        assertEquals(256, MpegHeaderUtil.getBlockSize(8, null));
        assertEquals(32768, MpegHeaderUtil.getBlockSize(15, null));
    }

    @Test
    public void frameLengthByRate() {
        // The same second argument gives a different length for each first argument; 3 as the
        // first argument and 38 as the second both give -1.
        assertEquals(512, MpegHeaderUtil.getFrameLength(0, 17));
        assertEquals(558, MpegHeaderUtil.getFrameLength(1, 17));
        assertEquals(768, MpegHeaderUtil.getFrameLength(2, 17));
        assertEquals(-1, MpegHeaderUtil.getFrameLength(3, 0));
        assertEquals(-1, MpegHeaderUtil.getFrameLength(0, 38));
    }

    @Test
    public void hexTrackTypesAndRandomIds() {
        // Each byte becomes two lowercase hex digits, read as unsigned, with the leading zero
        // kept: (byte) 0xAB gives ab.
        assertEquals("007fab", MpegHeaderUtil.bytesToHex(new byte[] {0, 0x7F, (byte) 0xAB}));
        assertEquals("", MpegHeaderUtil.bytesToHex(new byte[0]));
        assertEquals(1, MpegHeaderUtil.mapTrackType(0));
        assertEquals(2, MpegHeaderUtil.mapTrackType(1));
        // Every input shown maps to itself plus one, and -1 maps to 0.
        assertEquals(1001, MpegHeaderUtil.mapTrackType(1000));
        assertEquals(0, MpegHeaderUtil.mapTrackType(-1));
        // Many draws check that the result is strictly positive, which asks more than non-zero.
        for (int i = 0; i < 1000; i++) assertTrue(MpegHeaderUtil.randomNonZeroInt() > 0);
    }

    @Test
    public void traceSectionsBalance() {
        // The section name must reach android.os.Trace, and endTrace must close it so no section
        // stays open.
        MpegHeaderUtil.beginTrace("parse");
        assertEquals("parse", ShadowTrace.getCurrentSections().peek());
        MpegHeaderUtil.endTrace();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void notifyListenerSafelyLogsNullPointersAndPassesOthersOn() {
        List<Object> called = new ArrayList<>();
        // An empty reference calls nothing, while a reference that holds a value passes it to the
        // callback.
        MpegHeaderUtil.notifyListenerSafely(new AtomicReference(), called::add);
        assertTrue(called.isEmpty());
        AtomicReference listener = new AtomicReference("listener");
        MpegHeaderUtil.notifyListenerSafely(listener, called::add);
        assertEquals(List.of("listener"), called);
        // A NullPointerException thrown by the callback is expected to be caught and logged as a
        // warning.
        MpegHeaderUtil.notifyListenerSafely(listener, l -> { throw new NullPointerException(); });
        assertEquals(Log.WARN, ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).type);
        // Any other exception must pass through to the caller.
        assertThrows(IllegalStateException.class, () -> MpegHeaderUtil.notifyListenerSafely(listener, l -> { throw new IllegalStateException(); }));
    }

    @Test
    public void factoriesMakeGeneratorsAndStreamFactories() throws Exception {
        // A null provider lets any installed provider supply RSA; naming that provider must give a
        // generator from it.
        KeyPairGenerator any = (KeyPairGenerator) MpegHeaderUtil.INSTANCE.createKeyPairGenerator("RSA", null);
        assertEquals("RSA", any.getAlgorithm());
        KeyPairGenerator named = (KeyPairGenerator) MpegHeaderUtil.INSTANCE.createKeyPairGenerator("RSA", any.getProvider());
        assertEquals(any.getProvider(), named.getProvider());
        assertThrows(NoSuchAlgorithmException.class, () -> MpegHeaderUtil.INSTANCE.createKeyPairGenerator("NoSuch", null));
        Object factory = MpegHeaderUtil.INSTANCE.createStreamFactory();
        assertTrue(factory instanceof StreamFactory);
        // Each call must create a new StreamFactory.
        assertNotSame(factory, MpegHeaderUtil.INSTANCE.createStreamFactory());
    }

    @Test
    public void styleableAttrsResolve() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Entry 2 of SCROLL_STYLEABLE is checked by name; the loop then requires every id in every
        // public field ending in _STYLEABLE to resolve, because getResourceEntryName throws for an
        // unknown id.
        assertEquals("layout_scrollInterpolator", resources.getResourceEntryName(MpegHeaderUtil.SCROLL_STYLEABLE[2]));
        for (Field field : MpegHeaderUtil.class.getFields()) {
            if (field.getName().endsWith("_STYLEABLE")) {
                for (int id : (int[]) field.get(null)) assertTrue(field.getName(), !resources.getResourceEntryName(id).isEmpty());
            }
        }
    }
}
