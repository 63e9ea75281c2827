/*
 * Wraps the platform Spatializer to answer whether an audio format can be spatialized. It also
 * forwards spatializer state changes to a listener built with the track selector. The constructor
 * registers that listener through a Handler on the calling thread's Looper, and release
 * unregisters it and drops pending messages. When there is no context, no AudioManager, or
 * zzex.zzN(context) is true, the fields stay null or false.
 */
package net.sydalor.android.ads;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzcj;
import com.google.android.gms.internal.ads.zzdd;
import com.google.android.gms.internal.ads.zze;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzyu;
import com.google.android.gms.internal.ads.zzz;

import java.util.Objects;

public final class SpatializerHelper {
  public final Spatializer spatializer;
  public final boolean immersiveAvailable;

  public final Handler handler;
  public final SpatializerListener listener;

  public SpatializerHelper(Context context, zzyu trackSelector) {
    AudioManager audioManager = context == null ? null : zzcj.zzc(context);
    boolean immersiveAvailable = false;
    if (audioManager != null && !zzex.zzN(context)) {
      spatializer = audioManager.getSpatializer();
      if (this.spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE) {
        immersiveAvailable = true;
      }
      this.immersiveAvailable = immersiveAvailable;
      listener = new SpatializerListener(this, trackSelector);
      Looper looper = Looper.myLooper();
      zzdd.zzb(looper);
      this.handler = new Handler(looper);
      // State-change callbacks are posted to this handler, so they run on the thread that built
      // the helper.
      spatializer.addOnSpatializerStateChangedListener(handler::post, listener);
    } else {
      this.spatializer = null;
      this.immersiveAvailable = false;
      this.handler = null;
      this.listener = null;
    }
  }

  public void release() {
    // The three fields are set together or all left null, so release does nothing after the
    // fallback branch.
    if (spatializer != null && listener != null && handler != null) {
      spatializer.removeOnSpatializerStateChangedListener(listener);
      handler.removeCallbacksAndMessages(null);
    }
  }

  public boolean canSpatialize(zzz format, zze audioAttributes) {
    String str = format.zzo;
    int i = format.zzG;
    // Channel counts are remapped before the mask lookup: E-AC-3 JOC with 16 becomes 12, IAMF with
    // an unknown count of -1 becomes 6, and AC-4 with 18 or 21 becomes 24.
    if (Objects.equals(str, "audio/eac3-joc") && i == 16) {
      i = 12;
    } else if (Objects.equals(str, "audio/iamf") && i == -1) {
      i = 6;
    } else if (Objects.equals(str, "audio/ac4") && (i == 18 || i == 21)) {
      i = 24;
    }

    int zzi = zzex.zzi(i);
    // When zzex.zzi yields 0, the method returns false without asking the Spatializer.
    if (zzi == 0) {
      return false;
    }

    AudioFormat.Builder builder = new AudioFormat.Builder()
        .setEncoding(2)
        .setChannelMask(zzi);

    // The sample rate is set only when known; -1 leaves the builder's default.
    if (format.zzH != -1) {
      builder.setSampleRate(format.zzH);
    }

    // getClass() throws NullPointerException when no Spatializer was obtained; isAvailable and
    // isEnabled use the same guard.
    spatializer.getClass();
    return spatializer.canBeSpatialized(audioAttributes.zza().zza, builder.build());
  }

  public boolean isAvailable() {
    spatializer.getClass();
    return spatializer.isAvailable();
  }

  public boolean isEnabled() {
    spatializer.getClass();
    return spatializer.isEnabled();
  }
}
