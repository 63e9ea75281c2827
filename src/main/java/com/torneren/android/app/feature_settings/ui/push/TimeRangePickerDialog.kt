/*
 * Lets the user pick a quiet-mode start and end time in a two-tab dialog and reports the result to
 * a listener as two "HH:mm" strings plus a done flag. onViewCreated seeds both pickers from the
 * stored QuietModePushSettings times. The set and cancel buttons record whether the range was
 * confirmed, dismiss the dialog and report the picker values. onStop reports with empty times
 * whenever no range was confirmed, which covers a dialog closed without either button.
 */
package com.torneren.android.app.feature_settings.ui.push

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.databinding.TimePickerDialogBinding
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.QuietModePushSettings
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject

/**
 * The listener is passed in through the constructor; a dialog the framework recreates (after a
 * rotation or process restore) has none and reports to its host activity instead.
 */
class TimeRangePickerDialog( private val callback: OnTimeRangeSelectedListener? = null ) : DialogFragment(), View.OnClickListener {

    /**
     * Resolved on each use: the constructor callback if given, else the host activity, which
     * throws ClassCastException if it does not implement the interface.
     */
    private val listener get() = callback ?: requireActivity() as OnTimeRangeSelectedListener

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws
     * IllegalArgumentException outside that span.
     */
    private var _binding: TimePickerDialogBinding? = null
    private val binding: TimePickerDialogBinding
        get() = requireNotNull(_binding)
    /**
     * Only the set button makes this true; onStop reads it to decide whether to send the empty
     * report.
     */
    private var timeRangeDone: Boolean = false
    private val settings: QuietModePushSettings by inject()

    /**
     * Both pickers are read up front, so set and cancel report the same current values, differing
     * only in the flag.
     */
    override fun onClick(v: View) {
        val startHour = binding.startTimePicker.hour
        val startMinute = binding.startTimePicker.minute
        val endHour = binding.endTimePicker.hour
        val endMinute = binding.endTimePicker.minute

        when (v.id) {
            R.id.bSetTimeRange -> {
                timeRangeDone = true
                dismiss()
            }
            R.id.bCancelTimeRange -> {
                timeRangeDone = false
                dismiss()
            }
        }

        // Locale.US keeps ASCII digits and a fixed shape; hour 7, minute 5 gives "07:05", and
        // hours stay 0–23 even when the picker shows 12-hour time.
        val startTime = String.format(Locale.US, "%02d:%02d", startHour, startMinute);
        val endTime = String.format(Locale.US, "%02d:%02d", endHour, endMinute);

        // A click on any other view still reports, with whatever flag was already set.
        listener.onTimeRangeSelected(startTime, endTime, timeRangeDone)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TimePickerDialogBinding.inflate(inflater)

        dialog?.apply {
            // The title is removed here, before the dialog's content view is attached after
            // onCreateView returns.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // set the layout for the dialog fragments.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onStop() {
        super.onStop()
        // report an unconfirmed selection when the dialog goes away without a confirmed range.
        if (!timeRangeDone) {
            listener.onTimeRangeSelected("", "", timeRangeDone)
        }
    }

    override fun onViewCreated(
        root: View,
        savedInstanceState: Bundle?,
    ) {
        // Pickers open on the stored range, so reopening the dialog edits the current quiet hours.
        val startCal = HtvDateUtils.getCalendarFromDate( settings.startTimePush )
        val endCal = HtvDateUtils.getCalendarFromDate( settings.endTimePush )

        binding.startTimePicker.hour = startCal.get( Calendar.HOUR_OF_DAY )
        binding.startTimePicker.minute = startCal.get( Calendar.MINUTE )
        binding.endTimePicker.hour = endCal.get( Calendar.HOUR_OF_DAY )
        binding.endTimePicker.minute = endCal.get( Calendar.MINUTE )

        // Only the display follows the device's 12/24-hour setting; reported times are always
        // 24-hour.
        binding.startTimePicker.setIs24HourView( DateFormat.is24HourFormat(context) )
        binding.endTimePicker.setIs24HourView( DateFormat.is24HourFormat(context) )
        binding.bSetTimeRange.setOnClickListener(this)
        binding.bCancelTimeRange.setOnClickListener(this)

        binding.tabHost.apply {
            // A TabHost outside a TabActivity needs setup() before tabs can be added; each tab
            // shows one of the two picker groups.
            setup()
            val spec = newTabSpec(TIME_PICKER_TAG).apply {
                setContent(R.id.startTimeGroup)
                setIndicator(getString(torneren.android.feature_common.R.string.tab_timepicker_start_time))
            }
            val spec2 = newTabSpec(TIME_PICKER_TAG).apply {
                setContent(R.id.endTimeGroup)
                setIndicator(getString(torneren.android.feature_common.R.string.tab_timepicker_end_time))
            }
            addTab(spec)
            addTab(spec2)
        }
    }

    companion object {
        const val TIME_PICKER_TAG = "TIME_RANGE_PICKER"
        /**
         * Passes the listener through the constructor; an instance the framework recreates uses
         * the default null callback instead.
         */
        fun newInstance(callback: OnTimeRangeSelectedListener): TimeRangePickerDialog {
            return TimeRangePickerDialog(callback)
        }
    }

    /**
     * Implemented by the host activity; isTimeRangeDone is true only after the set button, and the
     * times may be empty when it is false.
     */
    interface OnTimeRangeSelectedListener {
        fun onTimeRangeSelected(startTime: String, endTime: String, isTimeRangeDone: Boolean)
    }
}
