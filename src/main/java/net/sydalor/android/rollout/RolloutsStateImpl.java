/*
 * Wraps the set of active rollout assignments as a value object, with equality and hashing taken
 * from the set itself.
 */
package net.sydalor.android.rollout;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Set;

public final class RolloutsStateImpl extends RolloutsState {
    public final Set<RolloutAssignment> rolloutAssignments;

    /**
     * A null set is rejected here, so later calls use the field without checks. The set is stored
     * by reference, so later changes to the caller's set show through.
     */
    public RolloutsStateImpl(Set<RolloutAssignment> rolloutAssignments) {
        if (rolloutAssignments == null) {
            throw new NullPointerException("Null rolloutAssignments");
        } else {
            this.rolloutAssignments = rolloutAssignments;
        }
    }

    public Set<RolloutAssignment> getRolloutAssignments() {
        return this.rolloutAssignments;
    }

    public String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof RolloutsState) {
                RolloutsState that = (RolloutsState)o;
                return this.rolloutAssignments.equals(that.getRolloutAssignments());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // A Set's hash is the sum of its element hashes, so the result does not depend on
        // iteration order, just as set equality in equals does not.
        return 1 * 1000003 ^ this.rolloutAssignments.hashCode();
    }
}
