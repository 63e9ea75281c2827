/*
 * Serializer holder: serializer() returns PlayspaceSettingsSerializer.INSTANCE, the KSerializer
 * for PlayspaceSettingsSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CastSerializers {
    @NotNull
    public final KSerializer<PlayspaceSettingsSurrogate> serializer() {
        return PlayspaceSettingsSerializer.INSTANCE;
    }
}
