package com.iab.omid.library.amazon.internal;

import android.view.View;

import androidx.annotation.Nullable;

import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

/**
 * Keeps track of a friendly obstruction internally
 */
public class e_2 {

    public final com.iab.omid.library.amazon.weakreference.a_2 a;
    public final String b;
    public final FriendlyObstructionPurpose c;
    public final String d;

    /**
     * Creates a new instance of the friendly obstruction wrapper
     *
     * @param view     View that is the friendly obstruction
     * @param purpose  Purpose of the friendly obstruction
     * @param detailReason A string documenting the detailed reason for why the view is friendly.
     */
    public e_2(View view, FriendlyObstructionPurpose purpose, @Nullable String detailReason) {
        // The view is held only by a weak reference so tracking does not keep it in memory.
        this.a = new com.iab.omid.library.amazon.weakreference.a_2(view);
        // The class name is taken now, because the view may be gone later; it is null for
        // anonymous or local classes.
        this.b = view.getClass().getCanonicalName();
        this.c = purpose;
        this.d = detailReason;
    }

    /**
     * The reason for why the view is friendly. Will be null if none was specified.
     */
    public String a() {
        return d;
    }

    /**
     * Gets the purpose of the friendly obstruction specified by the publisher
     * @return <code>FriendlyObstructionPurpose</code>
     */
    public FriendlyObstructionPurpose b() {
        return c;
    }

    /**
     * Returns the weak reference to the view
     */
    public com.iab.omid.library.amazon.weakreference.a_2 c() {
        return a;
    }

    /**
     * Gets the class name of the view for debugging
     */
    public String d() {
        return b;
    }
}
