package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() returns the shared GDPRInfoSerializer instance for GDPRInfo values.
 */
public final class BreakSerializers {
    @NotNull
    public final KSerializer<GDPRInfo> serializer() {
        return GDPRInfoSerializer.INSTANCE;
    }
}
