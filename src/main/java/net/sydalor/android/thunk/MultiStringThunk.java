/*
 * Turns one stored string into a one-argument Kotlin Function1 whose behaviour depends on an
 * integer selector. Selectors 0–9 pass the string and the argument, cast to BrazeUser, to a static
 * method. Selector 10 treats the argument as an SQLite connection and loads the tpd_usage rows for
 * a user id. Every other selector treats the argument as a Compose SemanticsPropertyReceiver and
 * writes accessibility properties such as content description, pane title, role and live region
 * from the string. Each branch casts the argument without checking, so an argument whose type does
 * not match the selector throws ClassCastException.
 */
package net.sydalor.android.thunk;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.welredor.android.common.room.converters.DateConverter;
import com.welredor.android.common.room.converters.MapStringToAnyConverter;
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Lambda holder; kind selects which single-string callback runs on the argument.
public final class MultiStringThunk implements Function1 {
    /**
     * Selector fixed at construction; it is read on every invoke and never changed.
     */
    public final int kind;
    public final String value;

    public MultiStringThunk(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bUser) {
        int i = this.kind;
        String str = this.value;
        switch (i) {
            case 0:
                // Selectors 0–9 only forward the stored string and the cast user, and they return
                // whatever the target returns.
                return UserJavascriptInterfaceBase.D(str, (BrazeUser) bUser);
            case 1:
                return UserJavascriptInterfaceBase.u(str, (BrazeUser) bUser);
            case 2:
                return UserJavascriptInterfaceBase.x(str, (BrazeUser) bUser);
            case 3:
                return UserJavascriptInterfaceBase.k(str, (BrazeUser) bUser);
            case 4:
                return UserJavascriptInterfaceBase.r(str, (BrazeUser) bUser);
            case 5:
                return UserJavascriptInterfaceBase.z(str, (BrazeUser) bUser);
            case 6:
                return UserJavascriptInterfaceBase.G(str, (BrazeUser) bUser);
            case 7:
                return UserJavascriptInterfaceBase.c(str, (BrazeUser) bUser);
            case 8:
                return UserJavascriptInterfaceBase.B(str, (BrazeUser) bUser);
            case 9:
                return UserJavascriptInterfaceBase.n(str, (BrazeUser) bUser);
            case 10:
                // The connection is only borrowed here. The statement prepared from it is closed
                // below, but the connection itself is left open for the caller.
                SQLiteConnection sQLiteConnection = (SQLiteConnection) bUser;
                // The query has one positional parameter for userId, sorts newest first by time
                // and keeps at most one row, so the returned list holds zero or one entity.
                SQLiteStatement prepare = sQLiteConnection.prepare("\n        SELECT * from tpd_usage \n        WHERE userId = ?\n        ORDER BY time DESC\n        LIMIT 1\n        ");
                try {
                    // A null id is bound as SQL NULL. Because '=' is never true against NULL, a
                    // null id yields an empty list.
                    if (str == null) {
                        prepare.bindNull(1);
                    } else {
                        prepare.bindText(1, str);
                    }
                    // Column positions are looked up by name on the prepared statement, so the
                    // reads below do not depend on the column order SELECT * returns; a missing
                    // column throws instead of reading the wrong field.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "time");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userId");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tpdSegments");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        // Each row becomes one entity. The id is read as a long, a NULL time
                        // becomes a null Long before DateConverter sees it, and NULL userId or
                        // tpdSegments columns become null before any conversion.
                        arrayList.add(new ThirdPartyDataUsageEntity(prepare.getLong(columnIndexOrThrow), DateConverter.fromTimestamp(prepare.isNull(columnIndexOrThrow2) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow2))), prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3), MapStringToAnyConverter.fromFlattenedMap(prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4))));
                    }
                    // The list is returned while the finally block still closes the statement, so
                    // the statement is released on success and on any exception from binding,
                    // column lookup or stepping.
                    return arrayList;
                } finally {
                    prepare.close();
                }
            case 11:
                BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) bUser, str);
                return Unit.INSTANCE;
            case 12:
                DatePickerDefaults datePickerDefaults = DatePickerDefaults.INSTANCE;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) bUser;
                // A polite live region asks accessibility services to announce changes to the
                // description without interrupting; selector 16 sets the same two properties.
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semanticsPropertyReceiver, LiveRegionMode.Companion.getPolite_0phEisY());
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, str);
                return Unit.INSTANCE;
            case 13:
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) bUser;
                float f = DatePickerKt.a;
                // The string is wrapped as an AnnotatedString with no span styles given and
                // exposed as the node's text with a Button role; selectors 13 and 14 do exactly
                // the same.
                SemanticsPropertiesKt.setText(semanticsPropertyReceiver2, new AnnotatedString(str, null, 2, null));
                SemanticsPropertiesKt.setRole_kuIjeqM(semanticsPropertyReceiver2, Role.Companion.getButton_o7Vup1c());
                return Unit.INSTANCE;
            case 14:
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) bUser;
                float f2 = DatePickerKt.a;
                SemanticsPropertiesKt.setText(semanticsPropertyReceiver3, new AnnotatedString(str, null, 2, null));
                SemanticsPropertiesKt.setRole_kuIjeqM(semanticsPropertyReceiver3, Role.Companion.getButton_o7Vup1c());
                return Unit.INSTANCE;
            case 15:
                SemanticsPropertiesKt.setPaneTitle((SemanticsPropertyReceiver) bUser, str);
                return Unit.INSTANCE;
            case 16:
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) bUser;
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semanticsPropertyReceiver4, LiveRegionMode.Companion.getPolite_0phEisY());
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver4, str);
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertiesKt.setPaneTitle((SemanticsPropertyReceiver) bUser, str);
                return Unit.INSTANCE;
            case 18:
                SemanticsPropertyReceiver semanticsPropertyReceiver15 = (SemanticsPropertyReceiver) bUser;
                Modifier modifier = IconKt.a;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver15, str);
                // Content description plus Image role, so the string becomes the spoken label of
                // an image.
                SemanticsPropertiesKt.setRole_kuIjeqM(semanticsPropertyReceiver15, Role.Companion.getImage_o7Vup1c());
                return Unit.INSTANCE;
            case 19:
                SemanticsPropertyReceiver semanticsPropertyReceiver5 = (SemanticsPropertyReceiver) bUser;
                float f3 = ModalBottomSheetKt.a;
                SemanticsPropertiesKt.setPaneTitle(semanticsPropertyReceiver5, str);
                // Traversal index 0.0 sits alongside the pane title; in accessibility traversal,
                // nodes with lower indices are visited earlier.
                SemanticsPropertiesKt.setTraversalIndex(semanticsPropertyReceiver5, 0.0f);
                return Unit.INSTANCE;
            case 20:
                SemanticsPropertyReceiver semanticsPropertyReceiver6 = (SemanticsPropertyReceiver) bUser;
                float f4 = NavigationDrawerKt.a;
                SemanticsPropertiesKt.setPaneTitle(semanticsPropertyReceiver6, str);
                return Unit.INSTANCE;
            case 21:
                SemanticsPropertyReceiver semanticsPropertyReceiver7 = (SemanticsPropertyReceiver) bUser;
                float f5 = SliderKt.a;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver7, str);
                return Unit.INSTANCE;
            case 22:
                SemanticsPropertyReceiver semanticsPropertyReceiver8 = (SemanticsPropertyReceiver) bUser;
                float f6 = SliderKt.a;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver8, str);
                return Unit.INSTANCE;
            case 23:
                SemanticsPropertyReceiver semanticsPropertyReceiver9 = (SemanticsPropertyReceiver) bUser;
                float f7 = TimePickerKt.a;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver9, str);
                return Unit.INSTANCE;
            case 24:
                SemanticsPropertyReceiver semanticsPropertyReceiver10 = (SemanticsPropertyReceiver) bUser;
                float f8 = TimePickerKt.a;
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver10, str);
                return Unit.INSTANCE;
            case 25:
                SemanticsPropertyReceiver semanticsPropertyReceiver11 = (SemanticsPropertyReceiver) bUser;
                float f9 = TimePickerKt.a;
                // Marks the node as a traversal group, so accessibility traversal visits its
                // descendants as a unit, then labels it with the string.
                SemanticsPropertiesKt.setTraversalGroup(semanticsPropertyReceiver11, true);
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver11, str);
                return Unit.INSTANCE;
            case 26:
                SemanticsPropertyReceiver semanticsPropertyReceiver12 = (SemanticsPropertyReceiver) bUser;
                float f10 = TimePickerKt.a;
                // The radio-button role plus the description makes the string read as one
                // selectable option.
                SemanticsPropertiesKt.setRole_kuIjeqM(semanticsPropertyReceiver12, Role.Companion.getRadioButton_o7Vup1c());
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver12, str);
                return Unit.INSTANCE;
            case 27:
                SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) bUser, str);
                return Unit.INSTANCE;
            case 28:
                SemanticsPropertyReceiver semanticsPropertyReceiver13 = (SemanticsPropertyReceiver) bUser;
                float f11 = WideNavigationRailKt.a;
                SemanticsPropertiesKt.setPaneTitle(semanticsPropertyReceiver13, str);
                return Unit.INSTANCE;
            // Every selector above 28, and any negative one, reaches this branch. It sets an
            // assertive live region, which, unlike the polite mode used in other branches, asks
            // for changes to be announced right away, and then sets the pane title.
            default:
                SemanticsPropertyReceiver semanticsPropertyReceiver14 = (SemanticsPropertyReceiver) bUser;
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semanticsPropertyReceiver14, LiveRegionMode.Companion.getAssertive_0phEisY());
                SemanticsPropertiesKt.setPaneTitle(semanticsPropertyReceiver14, str);
                return Unit.INSTANCE;
        }
    }
}
