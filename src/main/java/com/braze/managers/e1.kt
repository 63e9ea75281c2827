/*
 * Assembles and holds one connected set of storage, event, dispatch, request and trigger objects
 * for a given context, configuration and API key. Properties are initialized in declaration order,
 * so each later object receives instances created above it, and i, j, m, n and x are shared by
 * many of them. The init block then scopes the two caches, applies the offline flag to q under its
 * lock, and builds p last. The m0 overrides expose h, the context, g and the user cache.
 */
package com.braze.managers

import android.app.AlarmManager
import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.storage.f1
import com.braze.storage.h1
import com.braze.storage.j1
import com.braze.storage.k1
import com.braze.storage.p1
import com.braze.storage.q1
import com.braze.storage.r1
import com.braze.storage.u1

class e1(
    applicationContext: Context,
    offlineUserStorageProvider: com.braze.configuration.e_2,
    configurationProvider: BrazeConfigurationProvider,
    externalEventPublisher: com.braze.events.e_2,
    deviceIdProvider: j0,
    registrationDataProvider: l0,
    pushDeliveryManager: q0,
    enableRequestRetry: Boolean,
    isOffline: Boolean,
    deviceDataProvider: i0,
    isEnabled: Boolean
) : m0 {

    val a: Context = applicationContext
    val b: BrazeConfigurationProvider = configurationProvider
    val c: j0 = deviceIdProvider
    val d: q0 = pushDeliveryManager
    val e: i0 = deviceDataProvider
    val f: Boolean = isEnabled
    /**
     * Scoping string taken from offlineUserStorageProvider; several storage objects below receive
     * it together with h.
     */
    val g: String = offlineUserStorageProvider.a()
    /**
     * The a property of the configured API key; a() returns this value.
     */
    val h: String = configurationProvider.getBrazeApiKey().a
    val i = j1(applicationContext)
    val j = com.braze.storage.q0(applicationContext)
    private val permissionChecker = com.braze.requests.util.a_2(applicationContext)
    /**
     * Built from i and j with the flag true, and passed to most of the later objects, so it must
     * be declared before them.
     */
    val m = com.braze.events.d_2(
        i,
        j,
        true
    )
    val n = p1(applicationContext, h, m)
    val o = b0(
        n,
        m,
        applicationContext,
        g,
        h
    )
    private val eventTaskRunner = c1(
        n,
        m,
        applicationContext,
    )
    private val userStorageProvider = com.braze.storage.t0(r1(applicationContext, g, h), m)
    private val alarmManager = com.braze.dispatch.a_2(applicationContext)
    val q = com.braze.dispatch.f_2(
        applicationContext,
        m,
        alarmManager
    )
    val r = com.braze.managers.v(
        applicationContext,
        userStorageProvider,
        m,
        externalEventPublisher,
        applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager,
        configurationProvider.sessionTimeoutSeconds,
        configurationProvider.isSessionStartBasedTimeoutEnabled
    )
    val s = c0(
        com.braze.storage.x0(
            q1(applicationContext, g, h),
            m
        )
    )
    val t = t0(applicationContext, h, g, m, n)

    val u = h1(applicationContext, g, h)
    private val eventHandler = com.braze.managers.r(applicationContext, m, n)
    val v = f1(applicationContext, h, g)
    val w = k1(applicationContext, g, h)

    /**
     * Takes r, s, t, eventHandler and v, so those must be declared above it; x is in turn passed
     * to y, z, A, B, C, D, E and F.
     */
    val x = com.braze.managers.q(
        applicationContext,
        g,
        h,
        r,
        m,
        configurationProvider,
        n,
        s,
        eventHandler,
        i,
        t,
        pushDeliveryManager,
        v,
        j
    )
    val y = BrazeGeofenceManager(
        applicationContext,
        h,
        x,
        configurationProvider,
        n,
        m
    )
    val z = com.braze.managers.o(
        a,
        x,
        configurationProvider
    )
    val A = f0(
        a, h, g, m, externalEventPublisher, n, x
    )
    val B = com.braze.managers.i(
        applicationContext, h, g, m, externalEventPublisher, n, x
    )

    val C =
        com.braze.storage.l(applicationContext, g, h, x, "40.0.2")
    val D = com.braze.requests.h(m, x)

    /**
     * Combines a dispatcher that wraps this instance with a request handler, and forwards
     * enableRequestRetry and isEnabled. F below takes E, so E must be declared first.
     */
    val E = com.braze.requests.framework.g(
        com.braze.dispatch.h(this@e1),
        com.braze.requests.u(
            com.braze.communication.e_2(
                com.braze.communication.b_2(com.braze.communication.c_2.a)
            ),
            m,
            externalEventPublisher,
            n,
            C,
            x,
            permissionChecker
        ),
        enableRequestRetry,
        isEnabled
    )

    val F =
        com.braze.triggers.managers.f_2(
            applicationContext,
            x,
            m,
            externalEventPublisher,
            configurationProvider,
            g,
            h,
            E
        )

    /**
     * lateinit because the value depends on the branch taken in init; both branches assign it
     * before p reads it.
     */
    lateinit var userCache: u1
    lateinit var deviceCache: com.braze.storage.s0
    val p: com.braze.events.a_2

    init {

        // When g is non-empty, both caches receive g and h; otherwise both receive null for those
        // two arguments.
        if (g != "") {
            userCache = u1(applicationContext, registrationDataProvider, i, j, g, h)
            deviceCache = com.braze.storage.s0(applicationContext, g, h)
        } else {
            userCache = u1(applicationContext, registrationDataProvider, i, j, null, null)
            deviceCache = com.braze.storage.s0(applicationContext, null, null)
        }

        // Holding q's lock makes setting l_2 and the calls after it one step for any other code
        // that locks q. l_2 is set before b() runs, then f() follows when offline and c()
        // otherwise.
        synchronized(q) {
            q.l_2 = isOffline
            q.b()
            if (isOffline) {
                q.f()
            } else {
                q.c()
            }
        }

        // Built last because it needs userCache, deviceCache and F.h, which exist only after the
        // steps above.
        p = com.braze.events.a_2(
            applicationContext,
            z,
            m,
            x,
            userCache,
            deviceCache,
            F,
            F.h,
            s,
            y,
            externalEventPublisher,
            configurationProvider,
            C,
            w,
            n,
            A,
            pushDeliveryManager,
            B
        )
    }

    override fun a(): String = h

    override fun b(): Context = a

    override fun c(): String = g

    override fun d(): u1 = userCache
}
