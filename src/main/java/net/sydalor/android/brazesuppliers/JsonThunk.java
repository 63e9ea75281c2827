/*
 * Turns one JSONObject into a deferred Kotlin Function0. The constructor records the object and a
 * case index, and invoke() passes the object to the static method that index selects and returns
 * its result. The 25 branches reach into managers, models, responses, storage, support,
 * communication and trigger packages through this single class.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.Braze;
import com.braze.enums.CardKey;
import com.braze.managers.x0;
import com.braze.storage.u1;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonThunk implements Function0 {
    /**
     * Read once per invoke(). Values 0 to 23 pick the listed calls, and any other value picks
     * c_2.b in com.braze.triggers.utils.
     */
    public final int caseIndex;
    public final JSONObject json;

    public JsonThunk(JSONObject json, int caseIndex) {
        this.caseIndex = caseIndex;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return x0.a(this.json);
            case 1:
                return com.braze.models.a_2.b(this.json);
            case 2:
                return com.braze.models.dust.c_2.b(this.json);
            case 3:
                return com.braze.models.response.g.a(this.json);
            case 4:
                return com.braze.models.response.g.b(this.json);
            case 5:
                return com.braze.models.response.m.k(this.json);
            case 6:
                return Braze.M2(this.json);
            case 7:
                return com.braze.storage.l.b(this.json);
            case 8:
                return com.braze.storage.l.c(this.json);
            // Cases 7 to 10 call four different static methods of com.braze.storage.l with the
            // same JSON.
            case 9:
                return com.braze.storage.l.d(this.json);
            case 10:
                return com.braze.storage.l.e(this.json);
            case 11:
                // This is the only branch that passes an extra argument: the fixed key
                // "ab_install_attribution" goes first and the JSON second.
                return u1.a("ab_install_attribution", this.json);
            case 12:
                return com.braze.support.d_2.d(this.json);
            case 13:
                return com.braze.support.m.b(this.json);
            case 14:
                return com.braze.support.n.b(this.json);
            // Cases 14 and 15 both use com.braze.support.n but differ in order: 14 calls b, 15
            // calls a.
            case 15:
                return com.braze.support.n.a(this.json);
            case 16:
                return com.braze.support.r.a(this.json);
            case 17:
                return com.braze.support.r.b(this.json);
            case 18:
                return com.braze.support.r.c(this.json);
            case 19:
                return com.braze.communication.dust.i.a(this.json);
            case 20:
                return com.braze.triggers.actions.c_2.a(this.json);
            case 21:
                return com.braze.triggers.actions.f_2.a(this.json);
            // Calls through the Companion instance held by CardKey.
            case 22:
                return CardKey.Companion.a(this.json);
            case 23:
                // Case 23 and the default both use com.braze.triggers.utils.c_2, differing only in
                // a versus b.
                return com.braze.triggers.utils.c_2.a(this.json);
            default:
                return com.braze.triggers.utils.c_2.b(this.json);
        }
    }
}
