package net.sydalor.android.inappcalls;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * One class stands in for many argument-free functions; kind picks which one runs and unknown
 * values fall to the last case.
 */
public final class InAppViewThunk implements Function0 {
    public final int kind;

    public InAppViewThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Shared return value for the kinds that run only for their side effect.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 5 are Braze in-app message views' log-message suppliers (private/obfuscated in the
            // jar, which runs its own).
            case 0: case 1: case 2: case 3: case 4: case 5:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
            // Kinds 6 to 9 are the settings screen's no-op callbacks; the first build also loaded
            // ComposableSingletons$SettingsScreenKt here, a class this build's Compose compiler does not write.
            case 6: case 7: case 8: case 9:
                return unit;
            // Kinds 10 to 21 do nothing and return Unit.
            case 10:
                return unit;
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                return unit;
            case 14:
                return unit;
            case 15:
                return unit;
            case 16:
                return unit;
            case 17:
                return unit;
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            // Kinds 22 to 26 touch the JSON element serializer and then return one descriptor per
            // JSON element type.
            case 22: {
                JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            }
            case 23: {
                JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                return JsonNullSerializer.INSTANCE.getDescriptor();
            }
            case 24:
                // JsonLiteralSerializer's descriptor: that serializer is package-private in kotlinx-serialization.
                throw new UnsupportedOperationException("kotlinx-serialization internal, not reachable here");
            case 25: {
                JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            case 26: {
                JsonElementSerializer serializer = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.INSTANCE.getDescriptor();
            }
            // Kinds 27 and up are Braze ViewUtils log-message suppliers (obfuscated in the jar).
            default:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
        }
    }
}
