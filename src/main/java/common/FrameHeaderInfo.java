/*
 * In MpegHeaderUtilTest, a header's rate code is checked against sampleRateKey when the header
 * gives a code directly, and against sampleRate when it spells the rate out in kHz, Hz or tens of
 * Hz. Block sizes above maxBlockSize are rejected.
 */
package common;

/**
 * What a stream's header says every frame header must agree with.
 */
public final class FrameHeaderInfo {
    public final int channels;
    public final int bitsPerSampleKey;
    public final int maxBlockSize;
    public final int sampleRate;
    public final int sampleRateKey;

    public FrameHeaderInfo(int channels, int bitsPerSampleKey, int maxBlockSize, int sampleRate, int sampleRateKey) {
        this.channels = channels;
        this.bitsPerSampleKey = bitsPerSampleKey;
        this.maxBlockSize = maxBlockSize;
        this.sampleRate = sampleRate;
        this.sampleRateKey = sampleRateKey;
    }
}
