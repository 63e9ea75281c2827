/*
 * Serializer holder: serializer() hands out GppInfoSerializer.INSTANCE as the KSerializer for
 * GppInfo values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ViewportSerializers {
    @NotNull
    public final KSerializer<GppInfo> serializer() {
        return GppInfoSerializer.INSTANCE;
    }
}
