/*
 * Wraps a stream so that at most a given number of bytes can be read or skipped; remaining counts
 * down with each byte consumed, and reads return -1 once it reaches zero.
 */
package net.sydalor.android.ads;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
  public int remaining;

  public LimitedInputStream(InputStream in, int limit) {
    super(in);
    this.remaining = limit;
  }

  @Override
  public int available() throws IOException {
    return Math.min(super.available(), remaining);
  }

  @Override
  public int read() throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    int result = super.read();
    // An end-of-stream result of -1 leaves the count unchanged.
    if (result >= 0) {
      remaining--;
    }
    return result;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    // Requests beyond the budget are shortened; for example, len 100 with remaining 30 reads at
    // most 30 bytes.
    len = Math.min(len, remaining);
    int result = super.read(b, off, len);
    if (result >= 0) {
      remaining -= result;
    }
    return result;
  }

  @Override
  public long skip(long n) throws IOException {
    n = Math.min(n, remaining);
    int result = (int) super.skip(n);
    if (result >= 0) {
      remaining -= result;
    }
    return result;
  }
}
