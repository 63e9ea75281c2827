/*
 * Pairs an ApiKey with a Feature as a value object: equality and hash both use the two fields, so
 * pairs built from equal keys and features match as map keys or set members.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.Objects;

public final class KeyFeaturePair {
    public final ApiKey key;
    public final Feature feature;

    public KeyFeaturePair(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object o) {
        // Any argument that is not a KeyFeaturePair, including null, compares unequal.
        if (o instanceof KeyFeaturePair) {
            KeyFeaturePair pair = (KeyFeaturePair) o;
            return Objects.equal(key, pair.key) && Objects.equal(feature, pair.feature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.key, this.feature);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("key", key).add("feature", feature).toString();
    }
}
