/*
 * A mutable box that matchesFrameHeader fills with the frame's sample number.
 */
package common;

public final class LongHolder {
    public long Value;
}
