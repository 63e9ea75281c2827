/*
 * Serializer holder: serializer() returns ElementsCustomizationSurrogateSerializer.INSTANCE, the
 * KSerializer for ElementsCustomizationSurrogate values, unchanged.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StoryConfigSerializers {
    @NotNull
    public final KSerializer<ElementsCustomizationSurrogate> serializer() {
        return ElementsCustomizationSurrogateSerializer.INSTANCE;
    }
}
