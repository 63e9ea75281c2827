/*
 * Builds lazy log text about persisting an identity, computed only when invoke runs. Kind 0 gives
 * the past-expiry failure message, and any other kind gives the success message. A null priority
 * prints as "Lowest" and a null expiry as "Never".
 */
package net.sydalor.android.alias;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class IdentityLogMessage implements Function0 {
    public final int kind;
    public final String tag;
    public final String identity;
    public final Integer priority;
    public final Date expiry;

    /**
     * Argument order is tag, identity, priority, expiry, then kind.
     */
    public IdentityLogMessage(String str, String str2, Integer num, Date date, int i) {
        this.kind = i;
        this.tag = str;
        this.identity = str2;
        this.priority = num;
        this.expiry = date;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.tag;
                String str2 = this.identity;
                Object num = this.priority;
                // With tag "cfg", identity "abc" and both optional values null, the other kind
                // yields "Persisted identity for cfg: abc - priority Lowest; expires Never".
                if (num == null) {
                    num = "Lowest";
                }
                // A non-null Date is printed through its toString, so the text follows the default
                // Date format.
                Object date = this.expiry;
                if (date == null) {
                    date = "Never";
                }
                return "Unable to persist identity due to being past expiry for " + str + ": " + str2 + " - priority " + num + "; expires " + date;
            default:
                String str3 = this.tag;
                String str4 = this.identity;
                Object num2 = this.priority;
                if (num2 == null) {
                    num2 = "Lowest";
                }
                Object date2 = this.expiry;
                if (date2 == null) {
                    date2 = "Never";
                }
                return "Persisted identity for " + str3 + ": " + str4 + " - priority " + num2 + "; expires " + date2;
        }
    }
}
