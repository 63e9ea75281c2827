package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() returns the shared MacroSerializer instance for TcfInfo values.
 */
public final class MacroSerializers {
    @NotNull
    public final KSerializer<TcfInfo> serializer() {
        return MacroSerializer.INSTANCE;
    }
}
