/*
 * Serializer holder: serializer() delegates to SourceSurrogate's own companion serializer()
 * instead of a separate serializer object.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionSerializers {
    @NotNull
    public final KSerializer<SourceSurrogate> serializer() {
        return SourceSurrogate.Companion.serializer();
    }
}
