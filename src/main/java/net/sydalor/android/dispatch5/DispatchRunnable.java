/*
 * Bundles many unrelated deferred actions into one Runnable type. Each instance pairs a target
 * object with an integer kind, and run() casts the target to the type that kind expects before
 * acting on it. Kinds 11 and 10 form a chain: 11 sets up the queue's cache and then posts a
 * kind-10 instance that wraps this one onto the queue's executor. Kind 18 posts itself again on
 * each animation frame for as long as auto-scrolling lasts. Kind 25 builds and installs a
 * controller's upload components in a fixed order.
 */
package net.sydalor.android.dispatch5;

import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

import com.android.volley.AsyncRequestQueue;
import com.android.volley.f_2;
import com.bumptech.glide.RequestManager;
import com.comscore.android.util.update.UpdateFrom5_4_x;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.h;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzhk;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznn;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzph;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzw;
import com.iab.omid.library.nativo.walking.TreeWalker;

import net.sydalor.android.ads.AdLoadNotifier;
import net.sydalor.android.brazecall.UtilityHelpers;
import net.sydalor.android.measurement.DelayedTask;
import net.sydalor.android.measurement.MeasurementTask;
import net.sydalor.android.measurement.UploadConfig;
import net.sydalor.android.measurement.UploadController;
import net.sydalor.android.measurement.UploadScheduler;
import net.sydalor.android.measurement.UploadStore;
import net.sydalor.android.widget.ScrollAnimator;

// Runs one of several posted actions, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * The object the chosen action works on. Its runtime type must match what kind expects, or
     * run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Chooses the branch in run(). Values 0 through 28 each have their own case, and every other
     * value falls to the default branch.
     */
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the kind-25 action, which sets up the controller's upload components. Only the
     * controller is kept as the target.
     */
    public DispatchRunnable(zzpg controller, zzph params) {
        this.kind = 25;
        this.target = controller;
    }

    /**
     * Builds the kind-22 action, which asks the controller's owner to process.
     */
    public DispatchRunnable(UploadController controller, boolean flag) {
        this.kind = 22;
        this.target = controller;
    }

    @Override
    public final void run() {
        // kind is final, so a given instance runs the same branch every time it is posted.
        switch (kind) {
            case 0:
                ((TreeWalker) this.target).g.b();
                return;
            case 1:
                ((EditTextPreferenceDialogFragmentCompat) this.target).i();
                return;
            case 2:
                // Kinds 2, 3 and 9 do the same thing for three fragment types: the fragment's
                // container passes itself to its own focusableViewAvailable.
                ViewGroup preferenceContainer = ((PreferenceFragment) this.target).d;
                preferenceContainer.focusableViewAvailable(preferenceContainer);
                return;
            case 3:
                PreferenceFragmentCompat sup = (PreferenceFragmentCompat) target;
                ViewGroup compatContainer = sup.i;
                compatContainer.focusableViewAvailable(compatContainer);
                return;
            case 4:
                // This takes the runnable's own monitor, not the group's, while the group's S
                // collection is cleared.
                synchronized (this) {
                    ((PreferenceGroup) target).S.clear();
                }
                return;
            case 5:
                ((PreferenceGroupAdapter) this.target).d();
                return;
            case 6:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.j.onDismiss(dialogFragment.r_2);
                return;


            case 7:
                SpecialEffectsController effectsController = (SpecialEffectsController) this.target;
                // Pending operations are executed only when some are queued, so a run with nothing
                // pending does nothing.
                if (effectsController.isPendingExecute()) {
                    effectsController.executePendingOperations();
                }
                return;


            case 8:
                ((FragmentManager) this.target).y(true);
                return;
            case 9:
                ViewGroup listContainer = ((ListFragment) this.target).k;
                listContainer.focusableViewAvailable(listContainer);
                return;
            case 10:
                // The target here is the kind-11 runnable that posted this one, and its own target
                // is the queue passed to the static AsyncRequestQueue.a.
                AsyncRequestQueue.a((AsyncRequestQueue) ((DispatchRunnable) this.target).target);
                return;
            case 11:
                AsyncRequestQueue queue = (AsyncRequestQueue) this.target;
                // The cache is initialized on the current thread before the follow-up step is
                // handed to the executor c.
                queue.getCache().initialize();
                // continues on the queue's executor as case 10
                queue.c.execute(new DispatchRunnable(this, 10));
                return;
            case 12:
                f_2 networkTask = (f_2) this.target;
                networkTask.e.sendRequestOverNetwork(networkTask.b);
                return;
            case 13:
                zaar availabilityClient = (zaar) this.target;
                availabilityClient.d.cancelAvailabilityErrorNotifications(availabilityClient.c);
                return;
            case 14:
                ((zabk) this.target).a();
                return;
            case 15:
                NonGmsServiceBrokerClient nonGmsServiceBrokerClient = (NonGmsServiceBrokerClient) this.target;
                nonGmsServiceBrokerClient.j = false;
                nonGmsServiceBrokerClient.i = null;
                nonGmsServiceBrokerClient.b();
                nonGmsServiceBrokerClient.f.onConnectionSuspended(1);
                return;
            // Builds a ConnectionResult with code 4 and passes it to zaa on the target's h field.
            case 16:

                    ((zacm) this.target).h.zaa(new ConnectionResult(4));
                    return;
            case 17:
                h lockedClient = (h) this.target;
                // Unlocking in finally frees the lock even when d() throws, and the return inside
                // try still runs the unlock first.
                lockedClient.n.lock();
                try {
                    lockedClient.d();
                    return;
                } finally {
                    lockedClient.n.unlock();
                }
            case 18:
                // one auto-scroll step; reposts itself while scrolling continues
                AutoScrollHelper scrollHelper = (AutoScrollHelper) this.target;
                View viewToScroll = scrollHelper.d;
                ScrollAnimator scrollAnimator = scrollHelper.b;
                // The step does anything only while p is true, and setting p to false below ends
                // the repost chain.
                if (scrollHelper.p) {
                    // While n is set, the animator is restarted once: start and delta times become
                    // now, and a stopTime of -1 fails the stopTime > 0 test below, so no ramp-down
                    // applies yet.
                    if (scrollHelper.n) {
                        scrollHelper.n = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimator.startTime = currentAnimationTimeMillis;
                        scrollAnimator.stopTime = -1;
                        scrollAnimator.deltaTime = currentAnimationTimeMillis;
                        scrollAnimator.stopValue = 0.5f;
                    }
                // Scrolling ends when a stop time is set and the current time is past stopTime
                // plus rampDownDuration, or when e() returns false. For example, stopTime 1000 and
                // rampDownDuration 500 end it at any time after 1500.
                if (scrollAnimator.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollAnimator.stopTime + scrollAnimator.rampDownDuration || !scrollHelper.e()) {
                        scrollHelper.p = false;
                        return;
                    }
                    // While o is set, the view receives one synthetic ACTION_CANCEL event (action
                    // 3) at its own coordinates, and the event is recycled right after dispatch.
                    if (scrollHelper.o) {
                        scrollHelper.o = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        viewToScroll.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }


                    // A deltaTime of 0 means the restart above never ran, so no elapsed interval
                    // can be measured.
                    if (scrollAnimator.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }

                    long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scrollAnimator.getValueAt(currentTimeMillis);
                    // elapsed covers only the time since the previous step, because deltaTime
                    // moves to now before the next frame.
                    long elapsed = currentTimeMillis - scrollAnimator.deltaTime;
                    scrollAnimator.deltaTime = currentTimeMillis;
                    // value*4 minus 4*value*value is 4v(1-v), which peaks at 1 when v is 0.5. With
                    // 16 ms elapsed, v = 0.5 gives f = 16 and v = 0.25 gives 0.75 * 16 = 12.
                    float f = elapsed * ((value * 4.0f) + ((-4.0f) * value * value));

                    // Each axis velocity scales f, and the product is cast to int, so fractional
                    // pixels are dropped on every frame.
                    scrollHelper.scrollTargetBy((int) (scrollAnimator.velocityX * f), (int) (f * scrollAnimator.velocityY));
                    // Posting this same runnable for the next animation frame continues the loop
                    // until p is cleared.
                    ViewCompat.postOnAnimation(viewToScroll, this);
                }

                return;
            case 19:
                RequestManager requestManager = (RequestManager) this.target;
                requestManager.b.addListener(requestManager);
                return;
            case 20:
                // waits briefly, then deletes both files if present

                UpdateFrom5_4_x update = (UpdateFrom5_4_x) this.target;
                // An interrupt only shortens the 400 ms pause, and the file deletions still run
                // afterward.
                try {
                    Thread.sleep(400);
                } catch (InterruptedException ignored) {
                }
                // Each file is checked and deleted on its own, so a missing c does not keep d from
                // being removed.
                if (update.c.exists()) {
                    update.c.delete();
                }
                if (update.d.exists()) {
                    update.d.delete();
                    return;
                }
                return;
            case 21:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 22:
                ((UploadController) this.target).owner.process();
                return;
            case 23:
                ((zzmb) this.target).h = null;
                return;
            case 24:
                ((zznl) this.target).a();
                return;
            case 25:
                // The setup order is fixed. zzaW().zzg() runs first. Then each component is
                // created, has zzax() called on it, and only after that is stored on the
                // controller.
                zzpg controller = (zzpg) this.target;
                controller.zzaW().zzg();
                controller.k = new zzhk(controller);
                UploadStore uploadStore = new UploadStore(controller);
                uploadStore.zzax();
                controller.c = uploadStore;
                zzht measurementService = controller.a;
                // checkNotNull throws if the controller's a field is null, and the value is
                // assigned to zzd().c only when it passes.
                controller.zzd().c = Preconditions.checkNotNull(measurementService);
                zznn uploadReporter = new zznn(controller);
                uploadReporter.zzax();
                controller.i_2 = uploadReporter;
                UploadConfig uploadConfig = new UploadConfig(controller);
                uploadConfig.zzax();
                controller.f = uploadConfig;
                UploadScheduler uploadScheduler = new UploadScheduler(controller);
                uploadScheduler.zzax();
                controller.h = uploadScheduler;
                zzok uploadValidator = new zzok(controller);
                uploadValidator.zzax();
                controller.e = uploadValidator;
                controller.d = new UploadController(controller);
                // When r and s differ, an error is logged with both values, but setup still goes
                // on to completion.
                if (controller.r != controller.s) {
                    controller.zzaV().zzb().zzc("Not all upload components initialized", controller.r, controller.s);
                }
                // m becomes true only after every component is stored, and zzc() runs last of all.
                controller.m.set(true);
                controller.zzaV().zzk().zza("UploadController is now fully initialized");
                controller.zzc();
                return;
            case 26:
                ((zzw) this.target).a.zzx().zzh(zzfy.zzC.zzb(null));
                return;
            case 27:
                // starts trigger registration on a background thread when the app is eligible
                zzic service = (zzic) this.target;
                zzpp eligibility = service.zzk();
                eligibility.zzg();
                // Only an eligibility result of 1 starts registration. Any other value logs an
                // error and returns without starting anything.
                if (eligibility.p() == 1) {
                    zzlj triggerClient = service.zzj();
                    triggerClient.zzg();
                    // Any pending delayed task is cancelled before a new MeasurementTask, built
                    // with 3, starts on its own thread.
                    DelayedTask pendingTask = triggerClient.j;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    new Thread(new MeasurementTask(service.zzj(), 3)).start();
                    return;
                }
                UtilityHelpers.logErrorMessage(service, "registerTrigger called but app not eligible");
                return;
            case 28:
                zzbk adListener = ((AdLoadNotifier) this.target).loader.adListener;
                // With no listener nothing is reported. A RemoteException from zze(1) is logged
                // and not rethrown.
                if (adListener != null) {
                    try {
                        adListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Reports in the same way as kind 28, but reads the listener from the zzfm
                // target's b field. Because every unlisted kind lands here, a target that is not a
                // zzfm throws ClassCastException.
                zzbk fallbackListener = ((zzfm) this.target).b;
                if (fallbackListener != null) {
                    try {
                        fallbackListener.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.zzk("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
