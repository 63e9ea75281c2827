/*
 * Reads the advertising id and the limit-tracking flag from the Play services identifier service,
 * on a background thread. getAdvertisingInfo first checks that the Play Store package exists and
 * that Play services is enabled. It then binds with a ServiceConnectionBinder, whose queue hands
 * the connected IBinder to the waiting caller thread. fromBinder wraps that binder in a Req that
 * issues Parcel transactions, and both values are read before the service is unbound. Any failure
 * makes the method return null.
 */
package com.sydalor.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingQueue

internal object AdvertisingIdClient {

    /**
     * Returns null when the Play Store lookup throws, Play services is disabled, the bind is
     * refused, or a remote read throws.
     */
    fun getAdvertisingInfo(context: Context): Info? {
        // The binder getter used below blocks on a queue until the connection callback runs, so
        // the caller must not be the main thread.
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot be called from the main thread" }
        var gmsBinder: ServiceConnectionBinder? = null

        var adInfo: Info? = null
        try {
            //will throw exception if no google play
            context.packageManager.getPackageInfo("com.android.vending", 0)
            //only want this if googplay installed
            if (isGooglePlayServicesEnabled(context)) {
                val serviceIntent = Intent("com.google.android.gms.ads.identifier.service.START")
                serviceIntent.setPackage("com.google.android.gms")
                gmsBinder = ServiceConnectionBinder()
                //try connecting gms service
                if (!context.bindService(serviceIntent, gmsBinder, Context.BIND_AUTO_CREATE)) {
                    // A refused bind gives nothing to wait on, so clearing the binder makes the
                    // method return before the blocking read.
                    gmsBinder = null
                }
            }
        } catch (x: Throwable) {
            // Catches NameNotFoundException from the Play Store package lookup, as well as errors
            // thrown by bindService.
            gmsBinder = null
        }
        if (gmsBinder == null) {
            return null
        }
        try {
            // Reading gmsBinder.binder blocks until onServiceConnected has put the service into
            // the queue.
            val adId: Req = Req.ReqBinder.fromBinder(gmsBinder.binder)!!
            // Each property is a separate remote call; if either throws, adInfo stays null.
            adInfo = Info(id = adId.id, isLimitAdTrackingEnabled = adId.isLimitAdTrackingEnabled)
        } catch (exception: Throwable) {
        }
        // Unbinding runs whether or not the reads succeeded, because the catch above swallows
        // their errors.
        context.unbindService(gmsBinder)
        return adInfo
    }

    interface Req : IInterface {
        @get:Throws(RemoteException::class)
        val id: String?

        @get:Throws(RemoteException::class)
        val isLimitAdTrackingEnabled: Boolean

        abstract class ReqBinder : Binder(), Req {
            @get:Throws(RemoteException::class)
            abstract override val isLimitAdTrackingEnabled: Boolean

            @get:Throws(RemoteException::class)
            abstract override val id: String?

            class ReqHandler(private val handler: IBinder) : Req {
                // Sends transaction 2 with the interface token and an int argument, and treats any
                // nonzero reply int as true; for example, a reply of 0 gives false.
                override val isLimitAdTrackingEnabled: Boolean
                    @Throws(RemoteException::class)
                    get() {
                        val mParcel = Parcel.obtain()
                        val mReply = Parcel.obtain()
                        try {
                            mParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                            mParcel.writeInt(1)
                            handler.transact(2, mParcel, mReply, 0)
                            // Rethrows an exception written by the remote side before any result
                            // is read.
                            mReply.readException()
                            val limitAdTrackingEnabled = mReply.readInt() != 0
                            return limitAdTrackingEnabled
                        } finally {
                            mReply.recycle()
                            mParcel.recycle()
                        }
                    }

                // Sends transaction 1 with only the interface token and returns the reply string,
                // which may be null.
                override val id: String?
                    @Throws(RemoteException::class)
                    get() {
                        val mParcel = Parcel.obtain()
                        val mReply = Parcel.obtain()
                        try {
                            mParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                            handler.transact(1, mParcel, mReply, 0)
                            mReply.readException()
                            return mReply.readString()
                        } finally {
                            mReply.recycle()
                            mParcel.recycle()
                        }
                    }

                override fun asBinder(): IBinder {
                    return handler
                }
            }

            companion object {
                @JvmStatic
                fun fromBinder(binder: IBinder?): Req? {
                    if (binder == null) {
                        return null
                    }
                    // A local implementation is returned only when the service runs in this
                    // process; otherwise every call goes through ReqHandler's transactions.
                    val `interface` = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                    return if (`interface` is Req) `interface` else ReqHandler(binder)
                }
            }
        }
    }

    internal class ServiceConnectionBinder : ServiceConnection {
        private val serviceQueue = LinkedBlockingQueue<IBinder?>()
        /**
         * Allows a single read of binder; a second read throws instead of waiting on a queue that
         * is already emptied.
         */
        private var inUse = false

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // put on this unbounded queue does not wait for space.
                serviceQueue.put(service)
            } catch (ignored: InterruptedException) {
            }
        }

        /**
         * A disconnect after the binder was taken surfaces as a RemoteException in the reads,
         * which getAdvertisingInfo catches.
         */
        override fun onServiceDisconnected(name: ComponentName) {}

        // Blocks until the service is connected; may only be taken once
        val binder: IBinder
            get() {
                if (inUse) throw IllegalStateException()
                inUse = true
                return serviceQueue.take()!!
            }
    }

    internal class Info(val isLimitAdTrackingEnabled: Boolean, val id: String?)

    /**
     * A missing Play services package throws NameNotFoundException, which is caught and reported
     * as false.
     */
    fun isGooglePlayServicesEnabled(context: Context): Boolean {
        return try {
            val ai = context.packageManager.getApplicationInfo("com.google.android.gms", 0)
            ai.enabled
        } catch (t: Throwable) {
            false
        }
    }
}
