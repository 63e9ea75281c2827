package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Holder whose serializer() returns the shared MacroSerializer instance for TCFInfo values.
 */
public final class MacroSerializers {
    @NotNull
    public final KSerializer<TCFInfo> serializer() {
        return MacroSerializer.INSTANCE;
    }
}
