/*
 * Extends CloudRequest with a mode that picks between two reply styles. Mode 0 expects an
 * acknowledgement: it completes with null only when the response's ack flag is true, and otherwise
 * fails with zzt. Any other mode completes with the response's data Bundle, or with Bundle.EMPTY
 * when that is absent.
 */
package net.sydalor.android.messaging2;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzt;

public final class OneWayRequest extends CloudRequest {
   public final int mode;

   public OneWayRequest(int id, int type, Bundle data, int mode) {
      super(id, type, data);
      this.mode = mode;
   }

   @Override
   public final boolean expectsAck() {
      switch(this.mode) {
      case 0:
         return true;
      default:
         return false;
      }
   }

   @Override
   public final void handleResponse(Bundle response) {
      switch(this.mode) {
      case 0:
         if(response.getBoolean("ack", false)) {
            this.complete(null);
            return;
         }

         this.fail(new zzt("Invalid response to one way request", null));
         break;
      default:
         Bundle data = response.getBundle("data");
         if(data == null) {
            data = Bundle.EMPTY;
         }

         this.complete(data);
      }
   }
}
