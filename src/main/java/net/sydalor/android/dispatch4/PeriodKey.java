/*
 * A key that matches another only when both its MediaPeriodId and its position match. equals
 * compares the ids through PreloadMediaSource.d and the positions by value, and hashCode mixes the
 * id's fields with the position.
 */
package net.sydalor.android.dispatch4;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PeriodKey {
    public final MediaSource.MediaPeriodId periodId;
    public final Long positionUs;

    public PeriodKey(MediaSource.MediaPeriodId mediaPeriodId, long j) {
        this.periodId = mediaPeriodId;
        this.positionUs = Long.valueOf(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodKey)) {
            return false;
        }
        PeriodKey periodKey = (PeriodKey) obj;
        if (!PreloadMediaSource.d(this.periodId, periodKey.periodId) || !this.positionUs.equals(periodKey.positionUs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        MediaSource.MediaPeriodId mediaPeriodId = this.periodId;
        // The hash starts at periodUid's hash plus 527 (17*31), then folds in adGroupIndex,
        // adIndexInAdGroup and nextAdGroupIndex, multiplying by 31 before each step. Only the low
        // 32 bits of the position count, through intValue, and windowSequenceNumber is not used.
        return ((((((((mediaPeriodId.periodUid.hashCode() + 527) * 31) + mediaPeriodId.adGroupIndex) * 31) + mediaPeriodId.adIndexInAdGroup) * 31) + mediaPeriodId.nextAdGroupIndex) * 31) + this.positionUs.intValue();
    }
}
