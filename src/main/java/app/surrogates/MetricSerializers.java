/*
 * Serializer holder: serializer() returns NonlinearLineItemSettingsSurrogateSerializer.INSTANCE,
 * the KSerializer for NonlinearLineItemSettingsSurrogate values, unchanged.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MetricSerializers {
    @NotNull
    public final KSerializer<NonlinearLineItemSettingsSurrogate> serializer() {
        return NonlinearLineItemSettingsSurrogateSerializer.INSTANCE;
    }
}
