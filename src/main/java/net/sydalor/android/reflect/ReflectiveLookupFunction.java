/*
 * Zero-argument function whose result is chosen by the case id fixed at construction. A few cases
 * return null or throw, two look up hidden SQLiteDatabase methods by reflection, and the rest
 * return the result of one static call into Braze support classes. Callers must cast the Object
 * result to whatever the chosen case yields, and every invoke repeats its work because nothing is
 * stored here.
 */
package net.sydalor.android.reflect;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.braze.communication.e_2;
import com.braze.communication.g;
import com.braze.support.BrazeFileUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PackageUtils;
import com.braze.support.PermissionUtils;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ReflectiveLookupFunction implements Function0 {
    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own case, and any other value,
     * including negatives, falls to the final PermissionUtils call.
     */
    public final int caseId;

    public ReflectiveLookupFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        // Stays null when reflection fails, so cases 3 and 4 report failure by returning null
        // instead of throwing.
        Method method = null;
        switch (caseId) {
            case 0: {
                ProvidableCompositionLocal local = CompositionErrorContextKt.a;
                return null;
            }
            case 1: {
                ProvidableCompositionLocal local = InspectionTablesKt.a;
                return null;
            }
            case 2: {
                ProvidableCompositionLocal local = LocalLifecycleOwnerKt.a;
                // Case 2 always fails, signalling that no lifecycle owner was provided through the
                // composition.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 3:
                String[] values = FrameworkSQLiteDatabase.c;
                try {
                    // Looks up the no-argument getThreadSession method, and setAccessible lets
                    // later invocations reach it despite its access modifier. Any Throwable here,
                    // such as NoSuchMethodException or a security refusal, is swallowed and the
                    // case returns null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 4:
                try {
                    // Casts the value from FrameworkSQLiteDatabase.e to Method and takes its
                    // return type as the class in which beginTransaction is searched. The search
                    // uses the exact parameter list int, SQLiteTransactionListener, int,
                    // CancellationSignal. A null at either step, or any exception, leaves the
                    // result null.
                    Method threadSessionMethod = (Method) FrameworkSQLiteDatabase.e.getValue();
                    if (threadSessionMethod != null) {
                        Class<?> sessionClass = threadSessionMethod.getReturnType();
                        if (sessionClass != null) {
                            method = sessionClass.getDeclaredMethod("beginTransaction",
                                    int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused) {
                }
                return method;
            case 5:
                // Cases 5 through 28 and the default return whatever the named static helper
                // returns, with no checks or conversion.
                return e_2.a();
            case 6:
                return e_2.b();
            case 7:
                return g.a();
            case 8:
                return g.b();
            case 9:
                return BrazeFileUtils.f();
            case 10:
                return BrazeFileUtils.k();
            case 11:
                return BrazeFileUtils.i();
            case 12:
                return BrazeFileUtils.l();
            case 13:
                return BrazeImageUtils.e();
            case 14:
                return BrazeImageUtils.w();
            case 15:
                return BrazeImageUtils.a();
            case 16:
                return BrazeImageUtils.o();
            case 17:
                return BrazeImageUtils.n();
            case 18:
                return BrazeImageUtils.u();
            case 19:
                return BrazeLogger.d();
            case 20:
                return DateTimeUtils.c();
            case 21:
                return DateTimeUtils.a();
            case 22:
                return IntentUtils.a();
            case 23:
                return JsonUtils.g();
            case 24:
                return JsonUtils.c();
            case 25:
                return JsonUtils.a();
            case 26:
                return JsonUtils.f();
            case 27:
                return PackageUtils.a();
            case 28:
                return PermissionUtils.l();
            default:
                return PermissionUtils.a();
        }
    }
}
