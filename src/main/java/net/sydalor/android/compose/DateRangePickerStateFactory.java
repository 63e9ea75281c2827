/*
 * Builds a new date range picker state from seven captured values each time it is invoked, so two
 * calls give two separate instances with the same inputs. Locale comes first in both the
 * constructor and the DateRangePickerStateImpl call, followed by the dates, the year range, the
 * display mode and the selectable-date rules.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

// Creates a date range picker state from the captured values.
public final class DateRangePickerStateFactory implements Function0 {
    /**
     * The start, end and displayed-month values are boxed Longs, so each may be null; they are
     * passed on as they are.
     */
    public final Long startMillis;
    public final Long endMillis;
    public final Long displayedMonthMillis;
    public final IntRange yearRange;
    public final int displayMode;
    public final SelectableDates selectableDates;
    public final Locale locale;

    public DateRangePickerStateFactory(
        Locale locale,
        Long startMillis,
        Long endMillis,
        Long displayedMonthMillis,
        IntRange yearRange,
        int displayMode,
        SelectableDates selectableDates
    ) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.displayedMonthMillis = displayedMonthMillis;
        this.yearRange = yearRange;
        this.displayMode = displayMode;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        PaddingValues ignored = DateRangePickerKt.a;
        // A fresh object is built on each call rather than cached in a field.
        return new DateRangePickerStateImpl(
            this.locale,
            this.startMillis,
            this.endMillis,
            this.displayedMonthMillis,
            this.yearRange,
            this.displayMode,
            this.selectableDates
        );
    }
}
