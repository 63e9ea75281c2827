/*
 * Holds a view declared as a friendly obstruction, with its purpose and an optional detailed
 * reason, in fields that are set once in the constructor.
 */
package com.iab.omid.library.nativo.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.nativo.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.nativo.weakreference.a_2;

public class FriendlyObstruction2 {

    public final a_2 viewRef;
    public final String viewClassName;
    public final FriendlyObstructionPurpose purpose;
    public final String detailedReason;

    public FriendlyObstruction2(View friendlyObstruction, FriendlyObstructionPurpose purpose, @Nullable String detailedReason) {
        this.viewRef = new a_2(friendlyObstruction);
        // The class name is taken when the object is built, so it does not depend on the reference
        // in viewRef. friendlyObstruction must be non-null, and getCanonicalName returns null for
        // anonymous or local classes.
        this.viewClassName = friendlyObstruction.getClass().getCanonicalName();
        this.purpose = purpose;
        // May be null, as the annotation allows.
        this.detailedReason = detailedReason;
    }

    public String getDetailedReason() {
        return detailedReason;
    }

    public FriendlyObstructionPurpose getPurpose() {
        return purpose;
    }

    public a_2 getViewRef() {
        return this.viewRef;
    }

    public String getViewClassName() {
        return this.viewClassName;
    }
}
