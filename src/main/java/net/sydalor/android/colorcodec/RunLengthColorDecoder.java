/*
 * Decodes run-length-coded image lines into an int pixel array, taking every colour from a
 * four-entry table. decodeRuns reads codes of one to four 4-bit nibbles, each holding a run length
 * and a two-bit colour index, and fills every second line. It starts at row 0 when skipFirstRow is
 * true and at row 1 when it is false.
 */
package net.sydalor.android.colorcodec;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class RunLengthColorDecoder {
    /**
     * Each code's low two bits index this table, so only these four colours can appear; until it
     * is set, every run comes out as 0.
     */
    public final int[] colorTable = new int[4];
    public Rect currentImageBounds;
    public int currentRunIndex = -1;
    public int currentRunsHeight;
    public int currentRunsWidth;
    public boolean hasLeftEdge;
    public boolean hasTopEdge;
    public int lastRunIndex = -1;
    public int[] previousRuns;

    public RunLengthColorDecoder() {
    }

    public final void decodeRuns(ParsableBitArray data, boolean skipFirstRow, Rect currentImageBounds, int[] currentRuns) {
        int currentImageWidth = currentImageBounds.width();
        int currentImageHeight = currentImageBounds.height();
        int i = !skipFirstRow ? 1 : 0;
        int currentRunX = 0;
        int bitSample = 1;
        int rleCode = 0;
        int runValue = i * currentImageWidth;
        while (true) {
            // A code is complete once it reaches the current threshold or four nibbles were read.
            if (rleCode >= bitSample || bitSample > 64) {
                int runValue2 = rleCode & 3;
                // Codes below 4 run to the end of the line.
                int runColorCode = rleCode < 4 ? currentImageWidth : rleCode >> 2;
                // For example, the single nibble 0xD (13) gives length 13>>2 = 3 in colour 1, and
                // the nibbles 1 and 6 give 0x16 = 22, which is length 5 in colour 2. The run is
                // then cut at the right edge of the line.
                int currentRunLength = Math.min(runColorCode, currentImageWidth - currentRunX);
                if (currentRunLength > 0) {
                    int currentRunIndex2 = runValue + currentRunLength;
                    Arrays.fill(currentRuns, runValue, currentRunIndex2, this.colorTable[runValue2]);
                    runValue = currentRunIndex2;
                    currentRunX += currentRunLength;
                }
                rleCode = 0;
                bitSample = 1;
                if (currentRunX >= currentImageWidth) {
                    // Lines are interlaced: continue two lines further down.
                    i += 2;
                    if (i >= currentImageHeight) {
                        return;
                    }
                    runValue = i * currentImageWidth;
                    data.byteAlign();
                    currentRunX = 0;
                }
            } else if (data.bitsLeft() < 4) {
                // Too few bits left for another nibble: the rest of the line takes colour 0.
                rleCode = 0;
                // With bitSample at 0, the next pass completes code 0 at once; if the data stays
                // short, every later line is also filled with colour 0 until the height is
                // reached.
                bitSample = 0;
            } else {
                rleCode = (rleCode << 4) | data.readBits(4);
                bitSample <<= 2;
            }
        }
    }

    public static int applyAlpha(int color, int alpha) {
        // Expands a 4-bit alpha to a full byte, so 15*17 = 255 and 8*17 = 136, and keeps the low
        // 24 RGB bits of the colour.
        return (color & 16777215) | ((alpha * 17) << 24);
    }

    public static int lookupColor(int index, int[] colors) {
        if (index >= 0) {
            // Negative and too-large indexes both fall back to entry 0, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            return index < colors.length ? colors[index] : colors[0];
        }
        return colors[0];
    }

}
