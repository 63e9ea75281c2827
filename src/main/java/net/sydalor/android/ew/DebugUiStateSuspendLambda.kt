package net.sydalor.android.ew

import com.welredor.android.debug.DebugUiState
import com.welredor.android.debug.DebugViewModel

/**
 * Pairs all segments with those from filter applied to the eligible list, which is the state the
 * debug screen renders.
 */
fun DebugViewModel.createDebugUiState(
    segments: List<Segment>,
    eligibleSegments: List<Segment>,
): DebugUiState =
    // Combines both segment lists into the state shown by the debug screen
    DebugUiState(segments, filter(eligibleSegments, segments))
