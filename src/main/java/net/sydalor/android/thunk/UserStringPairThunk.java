/*
 * Stores two strings and a selector and acts as a one-argument Function1 whose argument type
 * depends on the selector. Selectors 0–2 and the default treat the argument as a BrazeUser and
 * forward both strings with it to a static method. Selectors 3–6 treat it as a Compose
 * SemanticsPropertyReceiver and set its content description to the two strings joined by a comma
 * and a space. Each branch casts without checking, so an argument of the wrong type throws
 * ClassCastException.
 */
package net.sydalor.android.thunk;

import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.AddToCustomAttributeArrayStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Lambda holder; kind selects which two-string callback runs on the argument.
public final class UserStringPairThunk implements Function1 {
    public final String first;
    public final int kind;
    public final String second;

    public UserStringPairThunk(String str, String str2, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bUser) {
        int i = this.kind;
        String str = this.first;
        String str2 = this.second;
        switch (i) {
            case 0:
                return UserJavascriptInterfaceBase.i(str, str2, (BrazeUser) bUser);
            case 1:
                return UserJavascriptInterfaceBase.h(str, str2, (BrazeUser) bUser);
            case 2:
                return UserJavascriptInterfaceBase.d(str, str2, (BrazeUser) bUser);
            case 3:
                // With first "Monday" and second "3 PM" the description becomes "Monday, 3 PM"; a
                // null string is joined as the text "null". Selectors 3, 4 and 5 behave
                // identically.
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) bUser, str + ", " + str2);
                return Unit.INSTANCE;
            case 4:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) bUser, str + ", " + str2);
                return Unit.INSTANCE;
            case 5:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) bUser, str + ", " + str2);
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) bUser;
                // Selector 6 also marks the node as a polite live region, so changes to the joined
                // description are announced.
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semanticsPropertyReceiver, LiveRegionMode.Companion.getPolite_0phEisY());
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, str + ", " + str2);
                return Unit.INSTANCE;
            // Selector 7 and every value outside 0–6 land here and cast the argument to BrazeUser.
            default:
                return AddToCustomAttributeArrayStep.a(str, str2, (BrazeUser) bUser);
        }
    }
}
