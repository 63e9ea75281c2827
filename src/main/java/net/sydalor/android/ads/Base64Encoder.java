/*
 * Base64 codec over a 64-character Alphabet. encodeTo packs each three input bytes into 24 bits
 * and writes them as four 6-bit symbols, then passes any last one or two bytes to encodeChunkTo.
 * decodeTo strips trailing padding, checks the remaining length against alphabet.validPadding, and
 * unpacks each four symbols into up to three bytes. newInstance lets the base class build a copy
 * with another alphabet or padding character.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfvp;
import com.google.android.gms.internal.ads.zzgbb;
import com.google.android.gms.internal.ads.zzgbd;

import java.io.IOException;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class Base64Encoder extends BaseEncoding {
    public Base64Encoder(Alphabet alphabet, Character ch2) {
        super(alphabet, ch2);
        // The alphabet needs exactly 64 characters, one for each 6-bit value that encodeTo indexes
        // with & 63.
        zzfvp.zze(alphabet.chars.length == 64);
    }

    public Base64Encoder(String str, String str2) {
        // Padding defaults to '='.
        this(new Alphabet(str, str2.toCharArray()), '=');
    }

    @Override
    public final int decodeTo(byte[] bArr, CharSequence charSequence) throws zzgbb {
        CharSequence charSequenceE = trimTrailingPadding(charSequence);
        int length = charSequenceE.length();
        Alphabet alphabet = this.alphabet;
        int i = alphabet.charsPerChunk;
        // The remainder of the length after padding is removed must be allowed. For example, if
        // charsPerChunk were 4, a length of 5 leaves 1, which is rejected unless validPadding[1]
        // is true.
        if (!alphabet.validPadding[length % i]) {
            throw new zzgbb(UtilityHelpers.concatInt(charSequenceE.length(), "Invalid input length "));
        }
        int i2 = 0;
        int i3 = 0;
        // Each group of four characters yields up to three bytes
        while (i2 < charSequenceE.length()) {
            // Two symbols give 12 bits, enough for the first byte (bits 23..16). A third symbol
            // completes the second byte and a fourth the third. A group cut short after 2 or 3
            // symbols yields 1 or 2 bytes and ends the loop.
            int iA = (alphabet.decode(charSequenceE.charAt(i2)) << 18) | (alphabet.decode(charSequenceE.charAt(i2 + 1)) << 12);
            int i4 = i3 + 1;
            bArr[i3] = (byte) (iA >>> 16);
            int i5 = i2 + 2;
            if (i5 < charSequenceE.length()) {
                iA |= alphabet.decode(charSequenceE.charAt(i5)) << 6;
                int i6 = i3 + 2;
                bArr[i4] = (byte) ((iA >>> 8) & 255);
                int i7 = i2 + 3;
                if (i7 < charSequenceE.length()) {
                    bArr[i6] = (byte) ((alphabet.decode(charSequenceE.charAt(i7)) | iA) & 255);
                    i3 += 3;
                    i2 += 4;
                } else {
                    i2 = i7;
                    i3 = i6;
                }
            } else {
                i2 = i5;
                i3 = i4;
            }
        }
        // This is the number of bytes written; the caller must size bArr to hold them.
        return i3;
    }

    @Override
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        int length = bArr.length;
        int i2 = 0;
        zzfvp.zzk(0, i, length);
        // i is the number of bytes to encode, counted from the start of bArr.
        int i3 = i;
        while (i3 >= 3) {
            int i4 = i2 + 1;
            int i5 = bArr[i4] & 255;
            int i6 = i2 + 2;
            // Example: the bytes 0x4D 0x61 0x6E form 0x4D616E, which is split into the indexes 19,
            // 22, 5 and 46.
            int i7 = (((bArr[i2] & 255) << 16) | (i5 << 8)) | (bArr[i6] & 255);
            char[] cArr = this.alphabet.chars;
            sb.append(cArr[i7 >>> 18]);
            sb.append(cArr[(i7 >>> 12) & 63]);
            sb.append(cArr[(i7 >>> 6) & 63]);
            sb.append(cArr[i7 & 63]);
            i3 -= 3;
            i2 = i6 + 1;
        }
        // A last 1 or 2 bytes that do not fill a 3-byte group go to encodeChunkTo.
        if (i2 < i) {
            encodeChunkTo(sb, bArr, i2, i - i2);
        }
    }

    @Override
    public final zzgbd newInstance(Alphabet alphabet, Character ch2) {
        return new Base64Encoder(alphabet, ch2);
    }
}
