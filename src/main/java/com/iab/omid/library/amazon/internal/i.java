/*
 * Lazily created singleton that starts and stops tracking. c_2 calls d() when the first session
 * starts and e() when the last started session is removed. In between it pauses or resumes the
 * TreeWalker on foreground changes and passes volume updates to started sessions. a(Context) must
 * run before d() or e(), because both use the observer d that it creates.
 */
package com.iab.omid.library.amazon.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.amazon.walking.TreeWalker;

public class i implements d_2.a_2, com.iab.omid.library.amazon.devicevolume.c_2 {
    public static i f;
    public final com.iab.omid.library.amazon.devicevolume.e_2 b;
    public final com.iab.omid.library.amazon.devicevolume.b_2 c;
    /**
     * Stays 0 until the observer sends its first volume.
     */
    public float a = 0.0f;
    public com.iab.omid.library.amazon.devicevolume.d_2 d;
    public c_2 e;

    public i(com.iab.omid.library.amazon.devicevolume.e_2 vmFactory,
                    com.iab.omid.library.amazon.devicevolume.b_2 calculatorProvider) {
        this.b = vmFactory;
        this.c = calculatorProvider;
    }

    public static i c() {
        if (f == null) {
            f = new i(
                            new com.iab.omid.library.amazon.devicevolume.e_2(),
                            new com.iab.omid.library.amazon.devicevolume.b_2());
        }

        return f;
    }

    public float b() {
        return a;
    }

    public void d() {
        b_2.g().a(this);
        // Marks the tracker active, samples the current foreground state and publishes it to
        // sessions. Later activity changes then reach a(boolean).
        b_2.g().e();
        TreeWalker.getInstance().h();
        // Registers the volume observer, which also pushes the current volume to started sessions
        // right away.
        d.c();
    }

    public void e() {
        TreeWalker.getInstance().j();
        // Clears the active flag and the listener, so later activity callbacks no longer reach
        // this object.
        b_2.g().f();
        d.d();
    }

    @Override
    public void a(boolean state) {
        if (state) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    @Override
    public void a(float volume) {
        this.a = volume;
        // The registry is fetched on first use and then kept.
        if (e == null) {
            e = c_2.c();
        }
        for (com.iab.omid.library.amazon.adsession.a_2 session : e.a()) {
            session.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.amazon.devicevolume.a_2 calculator = c.a();
        // The Handler uses the calling thread's Looper, so this must run on a thread that has one,
        // and volume callbacks arrive on that thread.
        Handler handler = new Handler();
        d = b.a(handler, context, calculator, this);
    }
}
