/*
 * An immutable value holding a session token and an app id, either of which may be null, exposed
 * through zzb and zza. Equality, hashing and the text form all use just these two fields.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzftd;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class OverlayDismissRequest extends zzftd {
   public final String sessionToken;
   public final String appId;

   public OverlayDismissRequest(String sessionToken, String appId) {
      this.sessionToken = sessionToken;
      this.appId = appId;
   }

   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         // Compares through the zzftd accessors, so any zzftd with the same token and app id
         // counts as equal, not only this class.
         if(other instanceof zzftd) {
            zzftd request = (zzftd)other;
            String token = this.sessionToken;
            // A null field matches only a null field on the other side.
            if(token == null ? request.zzb() == null : token.equals(request.zzb())) {
               String id = this.appId;
               if(id == null ? request.zza() == null : id.equals(request.zza())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      String text = this.sessionToken;
      int appIdHash = 0;
      int tokenHash;
      if(text == null) {
         tokenHash = 0;
      } else {
         tokenHash = text.hashCode();
      }

      // The token hash, or 0 for null, is XORed with 1000003 and multiplied by it with int
      // wraparound, and then the app id hash is XORed in. With both fields null: (0 ^ 1000003) *
      // 1000003 wraps to -721379959, and XOR with 0 leaves -721379959.
      int combined = (tokenHash ^ 1000003) * 1000003;
      text = this.appId;
      if(text != null) {
         appIdHash = text.hashCode();
      }

      return combined ^ appIdHash;
   }

   public final String toString() {
      // The label text differs from the class name; the token is appended as is, so a null token
      // prints as "null".
      StringBuilder builder = new StringBuilder("OverlayDisplayDismissRequest{sessionToken=");
      builder.append(this.sessionToken);
      builder.append(", appId=");
      return UtilityHelpers.appendTwoStrings(builder, this.appId, "}");
   }

   public final String zza() {
      return this.appId;
   }

   public final String zzb() {
      return this.sessionToken;
   }
}
