/*
 * Wraps a ByteBuffer as a seekable read source. Reads copy bytes from a private duplicate,
 * starting at its position. That position serves as the read offset and the limit as the total
 * size. zzd hands out ranged slices without moving the read position.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzhgd;

import java.nio.ByteBuffer;

public final class ByteBufferReader implements zzhgd {
    public final ByteBuffer source;

    public ByteBufferReader(ByteBuffer byteBuffer) {
        // duplicate shares content but has its own position and limit, so reads and seeks here
        // never move the caller's buffer.
        this.source = byteBuffer.duplicate();
    }

    @Override
    public final void close() {
    }

    @Override
    public final int zza(ByteBuffer byteBuffer) {
        ByteBuffer source = this.source;
        // Returns -1 only when the source is exhausted and the destination still has room. A full
        // destination falls through and returns 0.
        if (source.remaining() == 0 && byteBuffer.remaining() > 0) {
            return -1;
        }
        // Copies the smaller remainder: 10 bytes left with 4 free gives 4.
        byte[] bytes = new byte[Math.min(byteBuffer.remaining(), source.remaining())];
        source.get(bytes);
        byteBuffer.put(bytes);
        return bytes.length;
    }

    @Override
    public final long zzb() {
        return (long) this.source.position();
    }

    @Override
    public final long zzc() {
        return (long) this.source.limit();
    }

    @Override
    public final ByteBuffer zzd(long offset, long size) {
        ByteBuffer byteBuffer = this.source;
        int position = byteBuffer.position();
        byteBuffer.position((int) offset);
        ByteBuffer slice = byteBuffer.slice();
        // Example: offset 100, size 20 gives bytes 100 to 119. The old position is then restored.
        slice.limit((int) size);
        byteBuffer.position(position);
        return slice;
    }

    @Override
    public final void zze(long position) {
        this.source.position((int) position);
    }
}
