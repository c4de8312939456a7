/*
 * Checks whether the bytes at a BitReader's position form a frame header that agrees with a known
 * FrameHeaderInfo. It decodes fixed bit fields, a variable-length sample number, optional trailing
 * block-size and sample-rate bytes, and a table-driven checksum. matchesFrameHeader drives that
 * parse and calls getBlockSize partway through, and every read advances the same reader, so the
 * fields must be consumed in exactly the order written. getFrameLength turns a rate index and a
 * code into a length using the static tables, and the remaining static helpers cover hex text,
 * random positive IDs, version-gated trace sections and guarded listener calls. The INSTANCE
 * singleton supplies key-pair generators and stream factories through the two interfaces the class
 * implements, and nothing here writes to the static tables after they are built.
 */
package audio.mpeg;

import android.os.Build;
import android.os.RemoteException;
import android.os.Trace;

import common.ObjectFactory;
import common.ObjectPool;
import common.Clock;
import common.KeyPairFactory;
import common.ResultCallback;
import common.StreamFactory;
import common.Util;
import common.Log;
import common.Allocator;
import common.CrcTable;
import common.BitReader;
import common.FrameHeaderInfo;
import common.LongHolder;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Instances hold no fields, so the single INSTANCE is enough for the two interface methods; every
 * other member is static.
 */
public class MpegHeaderUtil implements KeyPairFactory, Allocator {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public final static ObjectFactory DEFAULT_FACTORY = new ObjectFactory(1);
    public final static ObjectPool DEFAULT_POOL = new ObjectPool(1);
    public final static Clock DEFAULT_ALLOCATOR = new Clock();
    public static final MpegHeaderUtil INSTANCE = new MpegHeaderUtil();
    public static final int[] LAYER_IDS = {1, 2, 3, 6};
    /**
     * Indexed by getFrameLength's first argument: index 0 selects the times-4 path, 1 the
     * FRAME_SIZES path and 2 the times-6 path.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] SAMPLE_RATES_MPEG2 = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Indexed by code >> 1 in getFrameLength on the 48000 and 32000 paths; its 19 entries set the
     * mode < 19 bound there.
     */
    public static final int[] BITRATES_LAYER3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    /**
     * Parallel to BITRATES_LAYER3 with the same 19 entries and used on the 44100 path, where the
     * code's low bit adds one before the value is doubled.
     */
    public static final int[] FRAME_SIZES = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    /**
     * Attribute ID arrays built at class load from the app's and the platform's R classes; within
     * each array the platform IDs come before the app IDs.
     */
    public static final int[] SCROLL_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.layout_scrollEffect, com.ralderio.whiterumpedshama.R.attr.layout_scrollFlags, com.ralderio.whiterumpedshama.R.attr.layout_scrollInterpolator};
    public static final int[] BOTTOM_SHEET_STYLEABLE = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.ralderio.whiterumpedshama.R.attr.backgroundTint, com.ralderio.whiterumpedshama.R.attr.behavior_draggable, com.ralderio.whiterumpedshama.R.attr.behavior_expandedOffset, com.ralderio.whiterumpedshama.R.attr.behavior_fitToContents, com.ralderio.whiterumpedshama.R.attr.behavior_halfExpandedRatio, com.ralderio.whiterumpedshama.R.attr.behavior_hideable, com.ralderio.whiterumpedshama.R.attr.behavior_peekHeight, com.ralderio.whiterumpedshama.R.attr.behavior_saveFlags, com.ralderio.whiterumpedshama.R.attr.behavior_skipCollapsed, com.ralderio.whiterumpedshama.R.attr.gestureInsetBottomIgnored, com.ralderio.whiterumpedshama.R.attr.marginLeftSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.marginRightSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.marginTopSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.paddingBottomSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.paddingLeftSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.paddingRightSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.paddingTopSystemWindowInsets, com.ralderio.whiterumpedshama.R.attr.shapeAppearance, com.ralderio.whiterumpedshama.R.attr.shapeAppearanceOverlay};
    public static final int[] CHIP_STYLEABLE = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.ralderio.whiterumpedshama.R.attr.checkedIcon, com.ralderio.whiterumpedshama.R.attr.checkedIconEnabled, com.ralderio.whiterumpedshama.R.attr.checkedIconTint, com.ralderio.whiterumpedshama.R.attr.checkedIconVisible, com.ralderio.whiterumpedshama.R.attr.chipBackgroundColor, com.ralderio.whiterumpedshama.R.attr.chipCornerRadius, com.ralderio.whiterumpedshama.R.attr.chipEndPadding, com.ralderio.whiterumpedshama.R.attr.chipIcon, com.ralderio.whiterumpedshama.R.attr.chipIconEnabled, com.ralderio.whiterumpedshama.R.attr.chipIconSize, com.ralderio.whiterumpedshama.R.attr.chipIconTint, com.ralderio.whiterumpedshama.R.attr.chipIconVisible, com.ralderio.whiterumpedshama.R.attr.chipMinHeight, com.ralderio.whiterumpedshama.R.attr.chipMinTouchTargetSize, com.ralderio.whiterumpedshama.R.attr.chipStartPadding, com.ralderio.whiterumpedshama.R.attr.chipStrokeColor, com.ralderio.whiterumpedshama.R.attr.chipStrokeWidth, com.ralderio.whiterumpedshama.R.attr.chipSurfaceColor, com.ralderio.whiterumpedshama.R.attr.closeIcon, com.ralderio.whiterumpedshama.R.attr.closeIconEnabled, com.ralderio.whiterumpedshama.R.attr.closeIconEndPadding, com.ralderio.whiterumpedshama.R.attr.closeIconSize, com.ralderio.whiterumpedshama.R.attr.closeIconStartPadding, com.ralderio.whiterumpedshama.R.attr.closeIconTint, com.ralderio.whiterumpedshama.R.attr.closeIconVisible, com.ralderio.whiterumpedshama.R.attr.ensureMinTouchTargetSize, com.ralderio.whiterumpedshama.R.attr.hideMotionSpec, com.ralderio.whiterumpedshama.R.attr.iconEndPadding, com.ralderio.whiterumpedshama.R.attr.iconStartPadding, com.ralderio.whiterumpedshama.R.attr.rippleColor, com.ralderio.whiterumpedshama.R.attr.shapeAppearance, com.ralderio.whiterumpedshama.R.attr.shapeAppearanceOverlay, com.ralderio.whiterumpedshama.R.attr.showMotionSpec, com.ralderio.whiterumpedshama.R.attr.textEndPadding, com.ralderio.whiterumpedshama.R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.clockFaceBackgroundColor, com.ralderio.whiterumpedshama.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.clockHandColor, com.ralderio.whiterumpedshama.R.attr.materialCircleRadius, com.ralderio.whiterumpedshama.R.attr.selectorSize};
    public static final int[] AUTO_HIDE_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.behavior_autoHide, com.ralderio.whiterumpedshama.R.attr.behavior_autoShrink};
    public static final int[] AUTO_HIDE_ONLY_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_STYLEABLE = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.ralderio.whiterumpedshama.R.attr.foregroundInsidePadding};
    public static final int[] AUTO_COMPLETE_STYLEABLE = {android.R.attr.inputType, android.R.attr.popupElevation, com.ralderio.whiterumpedshama.R.attr.simpleItemLayout, com.ralderio.whiterumpedshama.R.attr.simpleItemSelectedColor, com.ralderio.whiterumpedshama.R.attr.simpleItemSelectedRippleColor, com.ralderio.whiterumpedshama.R.attr.simpleItems};
    public static final int[] MATERIAL_BUTTON_STYLEABLE = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.ralderio.whiterumpedshama.R.attr.backgroundTint, com.ralderio.whiterumpedshama.R.attr.backgroundTintMode, com.ralderio.whiterumpedshama.R.attr.cornerRadius, com.ralderio.whiterumpedshama.R.attr.elevation, com.ralderio.whiterumpedshama.R.attr.icon, com.ralderio.whiterumpedshama.R.attr.iconGravity, com.ralderio.whiterumpedshama.R.attr.iconPadding, com.ralderio.whiterumpedshama.R.attr.iconSize, com.ralderio.whiterumpedshama.R.attr.iconTint, com.ralderio.whiterumpedshama.R.attr.iconTintMode, com.ralderio.whiterumpedshama.R.attr.rippleColor, com.ralderio.whiterumpedshama.R.attr.shapeAppearance, com.ralderio.whiterumpedshama.R.attr.shapeAppearanceOverlay, com.ralderio.whiterumpedshama.R.attr.strokeColor, com.ralderio.whiterumpedshama.R.attr.strokeWidth, com.ralderio.whiterumpedshama.R.attr.toggleCheckedStateOnClick};
    public static final int[] BUTTON_GROUP_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.checkedButton, com.ralderio.whiterumpedshama.R.attr.selectionRequired, com.ralderio.whiterumpedshama.R.attr.singleSelection};
    public static final int[] DATE_PICKER_STYLEABLE = {android.R.attr.windowFullscreen, com.ralderio.whiterumpedshama.R.attr.dayInvalidStyle, com.ralderio.whiterumpedshama.R.attr.daySelectedStyle, com.ralderio.whiterumpedshama.R.attr.dayStyle, com.ralderio.whiterumpedshama.R.attr.dayTodayStyle, com.ralderio.whiterumpedshama.R.attr.nestedScrollable, com.ralderio.whiterumpedshama.R.attr.rangeFillColor, com.ralderio.whiterumpedshama.R.attr.yearSelectedStyle, com.ralderio.whiterumpedshama.R.attr.yearStyle, com.ralderio.whiterumpedshama.R.attr.yearTodayStyle};
    public static final int[] NAVIGATION_ITEM_STYLEABLE = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.ralderio.whiterumpedshama.R.attr.itemFillColor, com.ralderio.whiterumpedshama.R.attr.itemShapeAppearance, com.ralderio.whiterumpedshama.R.attr.itemShapeAppearanceOverlay, com.ralderio.whiterumpedshama.R.attr.itemStrokeColor, com.ralderio.whiterumpedshama.R.attr.itemStrokeWidth, com.ralderio.whiterumpedshama.R.attr.itemTextColor};
    public static final int[] COMPOUND_BUTTON_STYLEABLE = {android.R.attr.button, com.ralderio.whiterumpedshama.R.attr.buttonCompat, com.ralderio.whiterumpedshama.R.attr.buttonIcon, com.ralderio.whiterumpedshama.R.attr.buttonIconTint, com.ralderio.whiterumpedshama.R.attr.buttonIconTintMode, com.ralderio.whiterumpedshama.R.attr.buttonTint, com.ralderio.whiterumpedshama.R.attr.centerIfNoTextEnabled, com.ralderio.whiterumpedshama.R.attr.checkedState, com.ralderio.whiterumpedshama.R.attr.errorAccessibilityLabel, com.ralderio.whiterumpedshama.R.attr.errorShown, com.ralderio.whiterumpedshama.R.attr.useMaterialThemeColors};
    public static final int[] CHECK_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.buttonTint, com.ralderio.whiterumpedshama.R.attr.useMaterialThemeColors};
    public static final int[] SHAPE_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.shapeAppearance, com.ralderio.whiterumpedshama.R.attr.shapeAppearanceOverlay};
    public static final int[] LETTER_SPACING_STYLEABLE = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.ralderio.whiterumpedshama.R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE_STYLEABLE = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.ralderio.whiterumpedshama.R.attr.lineHeight};
    public static final int[] CIRCLE_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.materialCircleRadius};
    public static final int[] OVERLAP_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.behavior_overlapTop};
    public static final int[] CORNER_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.cornerFamily, com.ralderio.whiterumpedshama.R.attr.cornerFamilyBottomLeft, com.ralderio.whiterumpedshama.R.attr.cornerFamilyBottomRight, com.ralderio.whiterumpedshama.R.attr.cornerFamilyTopLeft, com.ralderio.whiterumpedshama.R.attr.cornerFamilyTopRight, com.ralderio.whiterumpedshama.R.attr.cornerSize, com.ralderio.whiterumpedshama.R.attr.cornerSizeBottomLeft, com.ralderio.whiterumpedshama.R.attr.cornerSizeBottomRight, com.ralderio.whiterumpedshama.R.attr.cornerSizeTopLeft, com.ralderio.whiterumpedshama.R.attr.cornerSizeTopRight};
    public static final int[] SNACKBAR_STYLEABLE = {android.R.attr.maxWidth, com.ralderio.whiterumpedshama.R.attr.actionTextColorAlpha, com.ralderio.whiterumpedshama.R.attr.animationMode, com.ralderio.whiterumpedshama.R.attr.backgroundOverlayColorAlpha, com.ralderio.whiterumpedshama.R.attr.backgroundTint, com.ralderio.whiterumpedshama.R.attr.backgroundTintMode, com.ralderio.whiterumpedshama.R.attr.elevation, com.ralderio.whiterumpedshama.R.attr.maxActionInlineWidth, com.ralderio.whiterumpedshama.R.attr.shapeAppearance, com.ralderio.whiterumpedshama.R.attr.shapeAppearanceOverlay};
    public static final int[] FONT_STYLEABLE = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.ralderio.whiterumpedshama.R.attr.fontFamily, com.ralderio.whiterumpedshama.R.attr.fontVariationSettings, com.ralderio.whiterumpedshama.R.attr.textAllCaps, com.ralderio.whiterumpedshama.R.attr.textLocale};
    public static final int[] FOCUS_RECT_STYLEABLE = {com.ralderio.whiterumpedshama.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_STYLEABLE = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.ralderio.whiterumpedshama.R.attr.boxBackgroundColor, com.ralderio.whiterumpedshama.R.attr.boxBackgroundMode, com.ralderio.whiterumpedshama.R.attr.boxCollapsedPaddingTop, com.ralderio.whiterumpedshama.R.attr.boxCornerRadiusBottomEnd, com.ralderio.whiterumpedshama.R.attr.boxCornerRadiusBottomStart, com.ralderio.whiterumpedshama.R.attr.boxCornerRadiusTopEnd, com.ralderio.whiterumpedshama.R.attr.boxCornerRadiusTopStart, com.ralderio.whiterumpedshama.R.attr.boxStrokeColor, com.ralderio.whiterumpedshama.R.attr.boxStrokeErrorColor, com.ralderio.whiterumpedshama.R.attr.boxStrokeWidth, com.ralderio.whiterumpedshama.R.attr.boxStrokeWidthFocused, com.ralderio.whiterumpedshama.R.attr.counterEnabled, com.ralderio.whiterumpedshama.R.attr.counterMaxLength, com.ralderio.whiterumpedshama.R.attr.counterOverflowTextAppearance, com.ralderio.whiterumpedshama.R.attr.counterOverflowTextColor, com.ralderio.whiterumpedshama.R.attr.counterTextAppearance, com.ralderio.whiterumpedshama.R.attr.counterTextColor, com.ralderio.whiterumpedshama.R.attr.endIconCheckable, com.ralderio.whiterumpedshama.R.attr.endIconContentDescription, com.ralderio.whiterumpedshama.R.attr.endIconDrawable, com.ralderio.whiterumpedshama.R.attr.endIconMode, com.ralderio.whiterumpedshama.R.attr.endIconTint, com.ralderio.whiterumpedshama.R.attr.endIconTintMode, com.ralderio.whiterumpedshama.R.attr.errorContentDescription, com.ralderio.whiterumpedshama.R.attr.errorEnabled, com.ralderio.whiterumpedshama.R.attr.errorIconDrawable, com.ralderio.whiterumpedshama.R.attr.errorIconTint, com.ralderio.whiterumpedshama.R.attr.errorIconTintMode, com.ralderio.whiterumpedshama.R.attr.errorTextAppearance, com.ralderio.whiterumpedshama.R.attr.errorTextColor, com.ralderio.whiterumpedshama.R.attr.expandedHintEnabled, com.ralderio.whiterumpedshama.R.attr.helperText, com.ralderio.whiterumpedshama.R.attr.helperTextEnabled, com.ralderio.whiterumpedshama.R.attr.helperTextTextAppearance, com.ralderio.whiterumpedshama.R.attr.helperTextTextColor, com.ralderio.whiterumpedshama.R.attr.hintAnimationEnabled, com.ralderio.whiterumpedshama.R.attr.hintEnabled, com.ralderio.whiterumpedshama.R.attr.hintTextAppearance, com.ralderio.whiterumpedshama.R.attr.hintTextColor, com.ralderio.whiterumpedshama.R.attr.passwordToggleContentDescription, com.ralderio.whiterumpedshama.R.attr.passwordToggleDrawable, com.ralderio.whiterumpedshama.R.attr.passwordToggleEnabled, com.ralderio.whiterumpedshama.R.attr.passwordToggleTint, com.ralderio.whiterumpedshama.R.attr.passwordToggleTintMode, com.ralderio.whiterumpedshama.R.attr.placeholderText, com.ralderio.whiterumpedshama.R.attr.placeholderTextAppearance, com.ralderio.whiterumpedshama.R.attr.placeholderTextColor, com.ralderio.whiterumpedshama.R.attr.prefixText, com.ralderio.whiterumpedshama.R.attr.prefixTextAppearance, com.ralderio.whiterumpedshama.R.attr.prefixTextColor, com.ralderio.whiterumpedshama.R.attr.shapeAppearance, com.ralderio.whiterumpedshama.R.attr.shapeAppearanceOverlay, com.ralderio.whiterumpedshama.R.attr.startIconCheckable, com.ralderio.whiterumpedshama.R.attr.startIconContentDescription, com.ralderio.whiterumpedshama.R.attr.startIconDrawable, com.ralderio.whiterumpedshama.R.attr.startIconTint, com.ralderio.whiterumpedshama.R.attr.startIconTintMode, com.ralderio.whiterumpedshama.R.attr.suffixText, com.ralderio.whiterumpedshama.R.attr.suffixTextAppearance, com.ralderio.whiterumpedshama.R.attr.suffixTextColor};
    public static final int[] MATERIAL_THEME_STYLEABLE = {android.R.attr.textAppearance, com.ralderio.whiterumpedshama.R.attr.enforceMaterialTheme, com.ralderio.whiterumpedshama.R.attr.enforceTextAppearance};

    /**
     * Returns true only when every check passes. On a false return the reader stays wherever
     * parsing stopped and is not reset to its start. sampleNumberHolder is written as soon as the
     * coded number decodes, so it can hold a value even when a later block-size, rate or checksum
     * check fails. mask is compared with the whole upper 16 bits of the first four bytes.
     */
    public static boolean matchesFrameHeader(BitReader bitReader, FrameHeaderInfo frameInfo, int mask, LongHolder sampleNumberHolder) {
        // Start of the header, kept so the checksum loop can cover every byte read from here on.
        int p = bitReader.position;

        // Read as a long so a set top bit stays an unsigned value rather than a negative int.
        long header = bitReader.readUnsignedInt();
        long sync = header >>> 16;
        // The unsigned shift keeps sync within 0..0xFFFF, so it compares directly with mask.
        if (sync != mask) return false;

        // The lowest bit of the sync field decides whether the coded number is scaled by the block size.
        boolean variableBlockSize = (sync & 1L) == 1L;
        // Bits 12-15 go to blockSizeCode, which selects the block size, and bits 8-11 to
        // sampleRateCode, which selects the rate check. Bits 4-7 are the channel code, bits 1-3 the
        // bits-per-sample code, and bit 0 is tested below. For low bits 0xC8A2 this gives 12, 8, 10, 1
        // and 0.
        int bits12 = (int) (header >> 12);
        int bits8 = (int) (header >> 8);
        int bits4 = (int) (header >> 4);
        int bits1 = (int) (header >> 1);

        int blockSizeCode = bits12 & 0xF;
        int sampleRateCode = bits8 & 0xF;
        // Masking with 7 keeps three bits, so this code is 0..7.
        int bitsPerSampleCode = bits1 & 7;
        int channelCode = bits4 & 0xF;

        // Codes 0-7 must equal the channel count minus one, codes 8-10 pass only for two channels,
        // and codes 11-15 always fail; with channels 2, codes 1, 8, 9 and 10 pass.
        if (channelCode <= 7 ? channelCode != frameInfo.channels - 1 : channelCode > 10 || frameInfo.channels != 2) return false;
        boolean reservedBit = (header & 1L) == 1;
        // Code 0 accepts any stream; any other code must equal bitsPerSampleKey.
        if (bitsPerSampleCode != 0 && bitsPerSampleCode != frameInfo.bitsPerSampleKey) return false;
        // The lowest header bit must be clear.
        if (reservedBit) return false;

        long sampleNumber;
        try{
            // A malformed encoding surfaces as NumberFormatException and counts as no match. With
            // variableBlockSize clear and maxBlockSize 4096, a coded 3 stores 12288.
            sampleNumber = bitReader.readEncodedLong();
            if (!variableBlockSize) sampleNumber *= frameInfo.maxBlockSize;
            sampleNumberHolder.Value = sampleNumber;
        }catch (NumberFormatException n){
            return false;
        }

        // getBlockSize reads one or two more bytes for codes 6 and 7, so it has to run after the
        // coded number and before any rate bytes.
        int blockSize = getBlockSize(blockSizeCode, bitReader);
        // -1 marks a code with no block size; a block larger than the stream's maximum cannot
        // belong to this stream.
        if (blockSize == -1 || blockSize > frameInfo.maxBlockSize) return false;

        int sampleRate = frameInfo.sampleRate;
        // Code 0 skips the rate check and reads no extra bytes.
        if (sampleRateCode != 0) {
            // Codes 1-11 are compared by key alone, without reading more bytes.
            if (sampleRateCode <= 11) {
                if (sampleRateCode != frameInfo.sampleRateKey) return false;
            }else if (sampleRateCode == 12) {
                // Code 12 reads one byte scaled by 1000, so a stored 44 matches 44000.
                if (bitReader.readUnsignedByte() * 1000 != sampleRate) return false;
            }
            else if (sampleRateCode <= 14) {
                // Codes 13 and 14 read two bytes, and 14 scales them by 10, so a stored 4410
                // matches 44100.
                int value = bitReader.readUnsignedShort();
                if ((sampleRateCode == 14 ? (value * 10) : value) != sampleRate) return false;
            } else {
                // Code 15 is rejected.
                return false;
            }
        }

        // The checksum byte follows every optional field, so after this read position - 1 is its
        // own offset.
        int checksum = bitReader.readUnsignedByte();
        int position = bitReader.position;
        // p and position index straight into the reader's backing array, so the reader's position
        // has to be an absolute offset into data.
        byte[] byteBuffer = bitReader.data;

        // Checksum over the header bytes, excluding the checksum byte itself.
        int total = 0; byte b;
        // Each step indexes CrcTable.table with the byte XOR the running total, so the result
        // depends on byte order as well as content.
        for(int j = p; j < position - 1; j++){
            b = byteBuffer[j];
            total = CrcTable.table[(b & 0xff) ^ total];
        }
        // checksum is 0..255, so a match also needs the final table entry to fall in that range.
        if (checksum != total) return false;

        return true;
    }

    /**
     * Returns a value in 1..2^31-1: masking the top byte with 0x7F keeps the sign bit clear, and
     * the loop draws again on zero. Each call creates its own SecureRandom.
     */
    public static int randomNonZeroInt() {
        SecureRandom random = new SecureRandom();
        int sessionId = 0;
        while (sessionId == 0) {
            byte[] sessionIdBytes = new byte[4];
            random.nextBytes(sessionIdBytes);
            // The first byte lands highest; for example 0x81 0x00 0x00 0x01 gives 0x01000001 once
            // the top bit is masked off.
            sessionId = (sessionIdBytes[0] & 0x7F) << 24 | (sessionIdBytes[1] & 0xFF) << 16 | (sessionIdBytes[2] & 0xFF) << 8 | (sessionIdBytes[3] & 0xFF);
        }
        return sessionId;
    }

    /**
     * Maps 0, 1 and 1000 to 1, 2 and 1001; any other input, negatives included, gives 0.
     */
    public static int mapTrackType(int inputTrackType) {
        switch (inputTrackType) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 1000:
                return 1001;
            default:
                return 0;
        }
    }

    /**
     * Decodes a block-size code. Codes 6 and 7 consume one or two more bytes from the reader and
     * add one, covering 1..256 and 1..65536. Code 1 is 192, and codes 2-5 are 576 doubled per step
     * (576, 1152, 2304, 4608). Codes 8-15 are 256 doubled per step, so 12 gives 256 * 16 = 4096.
     * Code 0, negatives and values above 15 return -1.
     */
    public static int getBlockSize(int i, BitReader bitReader) {
        if (i == 6) {
            return (bitReader.readUnsignedByte()) + 1;
        }
        if (i == 7) {
            return (bitReader.readUnsignedShort()) + 1;
        }
        // Values above 15 also take this branch and reach -1, as do 0 and negatives.
        if (i < 8 || i > 15) {
            return i != 1 ? i >= 2 && i <= 5 ? 576 * (1 << i - 2) : -1 : 192;
        } else {
            return 256 * (1 << i - 8);
        }
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first, so {0x0A, (byte) 0xFF} gives
     * 0aff. An empty array gives an empty string, and null throws NullPointerException at
     * bytes.length.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder(bytes.length + bytes.length);
        for (byte b : bytes) {
            // Masking with 255 turns the signed byte into 0..255, so the shift below cannot pull
            // in sign bits.
            int i = b & 255;
            stringBuilder.append("0123456789abcdef".charAt(i >> 4));
            stringBuilder.append("0123456789abcdef".charAt(i & 15));
        }
        return stringBuilder.toString();
    }

    /**
     * Trace exists only from API 18, so on older devices this does nothing. endTrace uses the same
     * test, which keeps begin and end calls paired on every version; each section must be ended on
     * the thread that began it.
     */
    public static void beginTrace(String sectionName) {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Reads the reference once, so a listener swapped in at the same moment is not called this
     * time, and nothing is called when the reference is empty. A RemoteException is logged as an
     * error and a NullPointerException as a warning; any other exception goes to the caller.
     */
    public static void notifyListenerSafely(AtomicReference listenerReference, ResultCallback listenerInvocation) {
        Object listener = listenerReference.get();
        if (listener == null) return;

        try {
            // The callback may throw RemoteException without declaring it.
            if (false) {
                throw (RemoteException) null;
            }
            listenerInvocation.call(listener);
        } catch (RemoteException e) { Log.error("#007 Could not call remote method.", e);
        } catch (NullPointerException npe) { Log.warn("NullPointerException occurs when invoking a method from a delegating listener.", npe); }
    }

    /**
     * Ends the innermost section begun on this thread; the SDK test mirrors beginTrace, so both
     * calls do nothing below API 18.
     */
    public static void endTrace() {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Returns -1 when i is outside 0..2, code is negative or code >> 1 is 19 or more, so valid
     * codes are 0..37. For i = 0 (48000) the BITRATES_LAYER3 entry is multiplied by 4, and for i =
     * 2 (32000) by 6; code 16 gives mode 8, so 128 * 4 = 512 or 128 * 6 = 768. For i = 1 (44100)
     * the FRAME_SIZES entry plus the code's low bit is doubled, so code 17 gives (278 + 1) * 2 =
     * 558.
     */
    public static int getFrameLength(int i, int code) {
        // The low bit of code matters only on the 44100 path.
        int framesize, mode = code >> 1;
        if (i < 0 || i >= 3 || code < 0 || mode >= 19) return -1;

        // framesize first holds the sample rate, which picks the path, and is then reused for the
        // result.
        framesize = SAMPLE_RATES[i];
        if (framesize != 44100) {
            if (framesize == 32000)
                return BITRATES_LAYER3[mode] * 6;
            else
                return BITRATES_LAYER3[mode] * 4;
        }
        framesize = FRAME_SIZES[mode];
        framesize += (code & 1);
        // Adding the value to itself doubles it.
        framesize += framesize;
        return framesize;
    }

    /**
     * A null provider falls back to the default provider lookup; NoSuchAlgorithmException from
     * either lookup reaches the caller unchanged.
     */
    @Override
    public Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    /**
     * Each call returns a new StreamFactory; nothing is cached.
     */
    @Override
    public Object createStreamFactory() {
        return new StreamFactory();
    }
}
