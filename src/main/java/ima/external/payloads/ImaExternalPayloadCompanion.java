/*
 * Builds a kotlinx SealedClassSerializer for ImaExternalPayload under a fixed serial name. Two
 * parallel arrays feed it: the subclass KClasses and their serializers, matched by position. One
 * shared companion instance is exposed.
 */
package ima.external.payloads;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImaExternalPayloadCompanion {
    public static final ImaExternalPayloadCompanion instance = new ImaExternalPayloadCompanion();

    @NotNull
    public final KSerializer<ImaExternalPayload> serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ImaExternalPayload.class);
        KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(IMAExternalAdErrorPayload.class),
                Reflection.getOrCreateKotlinClass(IMAExternalAdImpressionPayload.class),
                Reflection.getOrCreateKotlinClass(IMAExternalAdLoadedPayload.class),
                Reflection.getOrCreateKotlinClass(IMAExternalGenericPayload.class),
                Reflection.getOrCreateKotlinClass(IMAExternalInitAdPayload.class),
                Reflection.getOrCreateKotlinClass(IMAExternalRequestAdPayload.class),
                Reflection.getOrCreateKotlinClass(IMAExternalResizeAdPayload.class),
                Reflection.getOrCreateKotlinClass(ImaAdTimePayload.class)
        };
        // Must line up entry by entry with subclasses: index i in both arrays describes the same
        // payload class. Reordering one array without the other pairs a class with the wrong
        // serializer.
        KSerializer[] serializers = {
                ImaExternalAdErrorPayloadSerializer.INSTANCE,
                ImaExternalAdImpressionPayloadSerializer.INSTANCE,
                ImaExternalAdLoadedPayloadSerializer.INSTANCE,
                IMAExternalGenericPayload.Companion.serializer(),
                IMAExternalInitAdPayload.Companion.serializer(),
                IMAExternalRequestAdPayload.Companion.serializer(),
                IMAExternalResizeAdPayload.Companion.serializer(),
                CompletePayload.INSTANCE
        };
        // No class annotations are attached to the sealed serializer.
        Annotation[] annotations = new Annotation[0];
        // The string is the serial name of the base descriptor.
        return new SealedClassSerializer<>("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalPayload", orCreateKotlinClass, subclasses, serializers, annotations);
    }
}
