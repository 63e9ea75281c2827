/*
 * Holds one shared factory and the shared built-in adapters that factory returns, plus a helper
 * that reads an int and enforces an inclusive range.
 */
package com.squareup.moshi;

import java.io.IOException;

import net.sydalor.android.brazecall.UtilityHelpers;
import net.sydalor.android.tx.BuiltInJsonAdapter;

public abstract class StandardJsonAdapters {
  public static final StandardJsonAdapterFactory standardFactory = new StandardJsonAdapterFactory();
  // The constructor argument selects which value type the adapter reads and writes.
  public static final BuiltInJsonAdapter booleanAdapter = new BuiltInJsonAdapter(1);
  public static final BuiltInJsonAdapter byteAdapter = new BuiltInJsonAdapter(2);
  public static final BuiltInJsonAdapter charAdapter = new BuiltInJsonAdapter(3);
  public static final BuiltInJsonAdapter doubleAdapter = new BuiltInJsonAdapter(4);
  public static final BuiltInJsonAdapter floatAdapter = new BuiltInJsonAdapter(5);
  public static final BuiltInJsonAdapter intAdapter = new BuiltInJsonAdapter(6);
  public static final BuiltInJsonAdapter longAdapter = new BuiltInJsonAdapter(7);
  public static final BuiltInJsonAdapter shortAdapter = new BuiltInJsonAdapter(8);
  public static final BuiltInJsonAdapter stringAdapter = new BuiltInJsonAdapter(0);

  /** Reads an int and fails unless it lies between {@code min} and {@code max}, inclusive. */
  public static int readIntInRange(JsonReader reader, String name,
      int min, int max) throws IOException {
    // The range check runs only after nextInt has produced a value.
    int result = reader.nextInt();

    // Example: with min 0 and max 255, a value of 256 fails here, while 0 and 255 both pass.
    if (result < min || result > max) {
      // The message is built from the offending value, the name and fixed text, with the reader's
      // current path appended last.
      throw new JsonDataException(UtilityHelpers.buildWithInt(result, "Expected ", name, " but was ", " at path ").append(reader.getPath()).toString());
    }
    return result;
  }
}
