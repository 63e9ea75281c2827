/*
 * Serializer holder: serializer() returns SkipAdSettingsSurrogateSerializer.INSTANCE, the
 * KSerializer for SkipAdSettingsSurrogate values, unchanged.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LayoutSerializers {
    @NotNull
    public final KSerializer<SkipAdSettingsSurrogate> serializer() {
        return SkipAdSettingsSurrogateSerializer.INSTANCE;
    }
}
