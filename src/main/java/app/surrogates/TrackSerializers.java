/*
 * Serializer holder: serializer() returns ElementsSettingsSurrogateSerializer.INSTANCE, the
 * KSerializer for ElementsSettingsSurrogate values, unchanged.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TrackSerializers {
    @NotNull
    public final KSerializer<ElementsSettingsSurrogate> serializer() {
        return ElementsSettingsSurrogateSerializer.INSTANCE;
    }
}
