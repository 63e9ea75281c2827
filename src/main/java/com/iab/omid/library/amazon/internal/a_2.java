package com.iab.omid.library.amazon.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Keeps the timestamp of the latest update for all ad sessions.
 * The state publisher of every active ad session receives this timestamp.
 */
public class a_2 implements d_2.a_2 {

    public static final a_2 f;
    public d_2 d;
    protected com.iab.omid.library.amazon.utils.f_2 a;
    public Date b;
    public boolean c;
    // We only send the latest timestamp when the app switches from bg to fg
    public boolean e;

    static {
        // The single instance is built once with its own lifecycle tracker and date source.
        d_2 lifecycleTracker = new d_2();
        a_2 helper = new a_2();
        helper.a = new com.iab.omid.library.amazon.utils.f_2();
        helper.d = lifecycleTracker;
        f = helper;
    }

    public static a_2 a() {
        return f;
    }

    /**
     * Initialization of the timestamp keeper.
     * @param appContext Context
     */
    public void a(@NonNull Context appContext) {
        // Initialization runs only once; later calls with another context are ignored.
        if (!c) {
            d.a(this);
            d.a(appContext);
            d.e();
            // The starting foreground state is taken from the tracker after it has computed it.
            e = d.c();
            c = true;
        }
    }

    @Override
    public void a(boolean state) {
        // A new timestamp is taken only on a background to foreground switch, not while staying in
        // the foreground.
        if (!e && state) {
            d();
        }

        e = state;
    }

    /**
     * Getter for the last update.
     * The last update is a timestamp indicating the latest time the app came to the foreground
     * @return <code>Date</code>
     */
    public Date b() {
        if (b != null) {
            // A clone is returned so callers cannot change the stored timestamp.
            return (Date) b.clone();
        }

        return null;
    }

    /**
     * Update the last update to the current date-time,
     * then publishes this change through each active ad session's state publisher.
     */
    public void d() {
        Date now = a.a();
        // The timestamp only moves forward; a time equal to or earlier than the stored one is
        // dropped and nothing is published.
        if (b == null || now.after(b)) {
            b = now;
            // Publishing waits until initialization, and only started sessions receive the
            // timestamp.
            if (c && b != null) {
                for (com.iab.omid.library.amazon.adsession.a_2 session : c_2.c().a()) {
                    session.getAdSessionStatePublisher().a(b());
                }
            }
        }
    }

}
