/*
 * Defers one of two Braze calls on a captured JSONArray until invoke runs, then returns whatever
 * that call returns.
 */
package net.sydalor.android.thunks;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * Deferred call taking a JSON array argument, selected by kind.
 */
public final class JsonArrayArgThunk implements Function0<Object> {
    public final int kind;
    public final JSONArray array;
    /**
     * Takes the kind first and the array second, the reverse of the other argument-carrying
     * thunks.
     */
    public JsonArrayArgThunk(int kind, JSONArray array) {
        this.kind = kind;
        this.array = array;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.support.d_2.a(array);
            default:
                return com.braze.triggers.utils.c_2.b(array);
        }
    }
}
