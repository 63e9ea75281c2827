/*
 * Serializer holder: serializer() takes the LineItemMetadataSurrogate KSerializer from
 * CaptionSerializer's companion getInstance() rather than a static field.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CaptionSerializers {
    @NotNull
    public final KSerializer<LineItemMetadataSurrogate> serializer() {
        return CaptionSerializer.Companion.getInstance();
    }
}
