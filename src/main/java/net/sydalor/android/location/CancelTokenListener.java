/*
 * Forwards cancellation of a local task token to a remote ICancelToken, so the binder-side
 * operation is cancelled as well.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelTokenListener implements OnTokenCanceledListener {
  public final int kind;
  
  public final ICancelToken token;
  
  public CancelTokenListener(ICancelToken token, int kind) {
    this.kind = kind;
    this.token = token;
  }
  
  @Override
  public final void onCanceled() {
    // The kind 0 branch and the default branch both call token.cancel() in the same way. A
    // RemoteException is swallowed, so onCanceled never throws it.
    switch (this.kind) {
      default:
        try {
          this.token.cancel();
        } catch (RemoteException statusApiException) {}
      break;
      case 0:
        try {
          this.token.cancel();
        } catch (RemoteException statusApiException) {}
        break;
    } 
  }
}
