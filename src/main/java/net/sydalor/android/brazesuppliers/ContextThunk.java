/*
 * Defers a Context-dependent lookup as a Kotlin Function0. The constructor stores the Context with
 * a case index, and invoke() runs only the branch that index selects, returning either a file or
 * the result of a static call.
 */
package net.sydalor.android.brazesuppliers;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ContextThunk implements Function0 {
    public final int caseIndex;
    public final Context context;

    public ContextThunk(Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.x.a(this.context);
            case 1: {
                // Resolves the named data file through androidx DataStoreFile and passes it to
                // Companion.b. That call's result is ignored and the file itself is returned; case
                // 2 does the same for a second file name.
                File filesDir = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(filesDir);
                return filesDir;
            }
            case 2: {
                File filesDir = DataStoreFile.dataStoreFile(this.context, "firebaseSessions/sessionDataStore.data");
                FirebaseSessionsComponent.MainModule.Companion.b(filesDir);
                return filesDir;
            }
            // Indices 3 and above, and any negative index, land here.
            default:
                return com.velsarix.android.services.e_2.a(this.context);
        }
    }
}
