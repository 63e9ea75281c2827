/*
 * Serializer holder: serializer() returns AppSettingsSurrogateSerializer.INSTANCE, the KSerializer
 * for AppSettingsSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SegmentSerializers {
    @NotNull
    public final KSerializer<AppSettingsSurrogate> serializer() {
        return AppSettingsSurrogateSerializer.INSTANCE;
    }
}
