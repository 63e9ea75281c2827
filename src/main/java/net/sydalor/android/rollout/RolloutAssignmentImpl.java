/*
 * Holds one rollout assignment as an immutable value: the constructor sets five fields once, and
 * getters read them back. toString, equals and hashCode are all built from the same five fields,
 * so two instances with equal data compare equal and hash alike.
 */
package net.sydalor.android.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentImpl extends RolloutAssignment {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;


    /**
     * No argument is checked for null. A null string is stored as it is, and later makes hashCode,
     * or equals called on this instance, throw NullPointerException.
     */
    public RolloutAssignmentImpl(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }


    public String getRolloutId() {
        return this.rolloutId;
    }

    public String getVariantId() {
        return this.variantId;
    }

    public String getParameterKey() {
        return this.parameterKey;
    }

    public String getParameterValue() {
        return this.parameterValue;
    }

    public long getTemplateVersion() {
        return this.templateVersion;
    }

    public String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // The check is against the RolloutAssignment type rather than this class, and the
            // other object is read through its getters. So another implementation holding the same
            // five values compares equal.
            if (o instanceof RolloutAssignment) {
                RolloutAssignment that = (RolloutAssignment)o;
                if (this.rolloutId.equals(that.getRolloutId()) && this.variantId.equals(that.getVariantId()) && this.parameterKey.equals(that.getParameterKey()) && this.parameterValue.equals(that.getParameterValue()) && this.templateVersion == that.getTemplateVersion()) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // Mixes every field in with the 1000003 multiplier, then folds the long version into an int.
        int h = 1;
        h *= 1000003;
        h ^= this.rolloutId.hashCode();
        h *= 1000003;
        h ^= this.variantId.hashCode();
        h *= 1000003;
        h ^= this.parameterKey.hashCode();
        h *= 1000003;
        h ^= this.parameterValue.hashCode();
        int mixed = h * 1000003;
        long version = this.templateVersion;
        // The fold XORs the high and low 32 bits of the version. Version 5 gives 5, and version
        // 2^32 + 5 gives 1 ^ 5 = 4.
        h = mixed ^ (int)(version >>> 32 ^ version);
        return h;
    }
}
