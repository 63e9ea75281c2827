/*
 * Chooses a JSON adapter for a requested type, but only when no qualifier annotations are present.
 * Primitive types get the shared built-in adapters as they are, while boxed types, String and
 * Object get null-safe wrappers. Any other type first tries a generated adapter and then the enum
 * case. A null result declines the type so other factories can answer.
 */
package com.squareup.moshi;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Supplies the built-in adapters for primitives, their boxed forms, strings, objects, generated
 * adapters and enums. Types with qualifier annotations are left to other factories.
 */
public final class StandardJsonAdapterFactory implements JsonAdapter.Factory {
  @Override public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
      Moshi moshi) {
    // Any annotation at all makes this factory decline, even for a primitive type.
    if (!annotations.isEmpty()) return null;

    if (type == boolean.class) return StandardJsonAdapters.booleanAdapter;
    if (type == byte.class) return StandardJsonAdapters.byteAdapter;
    if (type == char.class) return StandardJsonAdapters.charAdapter;
    if (type == double.class) return StandardJsonAdapters.doubleAdapter;
    if (type == float.class) return StandardJsonAdapters.floatAdapter;
    if (type == int.class) return StandardJsonAdapters.intAdapter;
    if (type == long.class) return StandardJsonAdapters.longAdapter;
    if (type == short.class) return StandardJsonAdapters.shortAdapter;
    // Boxed types share their primitive's adapter but wrap it with nullSafe, so a JSON null reads
    // as a null reference, whereas the primitive adapters above are returned unwrapped.
    if (type == Boolean.class) return StandardJsonAdapters.booleanAdapter.nullSafe();
    if (type == Byte.class) return StandardJsonAdapters.byteAdapter.nullSafe();
    if (type == Character.class) return StandardJsonAdapters.charAdapter.nullSafe();
    if (type == Double.class) return StandardJsonAdapters.doubleAdapter.nullSafe();
    if (type == Float.class) return StandardJsonAdapters.floatAdapter.nullSafe();
    if (type == Integer.class) return StandardJsonAdapters.intAdapter.nullSafe();
    if (type == Long.class) return StandardJsonAdapters.longAdapter.nullSafe();
    if (type == Short.class) return StandardJsonAdapters.shortAdapter.nullSafe();
    if (type == String.class) return StandardJsonAdapters.stringAdapter.nullSafe();
    // Unlike the shared instances above, the Object adapter is created on every call and bound to
    // the Moshi passed in.
    if (type == Object.class) return new StandardJsonAdapters$ObjectJsonAdapter(moshi).nullSafe();

    Class rawType = Types.getRawType(type);
    // Checked before the enum test, so a type with a generated adapter uses it whether or not it
    // is an enum.
    JsonAdapter<?> generatedAdapter = Util.generatedAdapter(moshi, type, rawType);
    if (generatedAdapter != null) return generatedAdapter;

    if (rawType.isEnum()) return new StandardJsonAdapters$EnumJsonAdapter<>(rawType).nullSafe();

    return null;
  }
}
