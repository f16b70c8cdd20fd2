/*
 * Shows a system date picker dialog inside a dialog fragment, opened on the given calendar's day,
 * and passes the picked day or a clear request to the listener. datePicker builds the fragment and
 * sets its fields before show, and onCreateDialog reads them when it builds the dialog.
 */
package com.lorbedor.presentation.util.system;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lorbedor.R;

import java.util.Calendar;

/**
 * A date picker on the given day; with canClear its second button clears the date.
 */
public class DatePickerUtil {

    public interface DateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);

        void onClear();
    }

    /**
     * The listener may be null, and then picking or clearing does nothing. The calendar supplies
     * only the dialog's starting year, month and day.
     */
    public static void datePicker(FragmentManager fragmentManager, Calendar calendar, boolean canClear, DateSetListener listener) {
        PickerFragment fragment = new PickerFragment();
        fragment.mCalendar = calendar;
        fragment.mCanClear = canClear;
        fragment.mListener = listener;
        fragment.show(fragmentManager, "DatePickerUtil");
    }

    public static class PickerFragment extends DialogFragment {
        Calendar mCalendar = Calendar.getInstance();
        boolean mCanClear;
        DateSetListener mListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), (view, year, month, day) -> {
                if (mListener != null) {
                    // The month is zero-based, as Calendar.MONTH is, so a pick of 3 March arrives
                    // as (year, 2, 3).
                    mListener.onDateSet(year, month, day);
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            if (mCanClear) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear_date), (d, which) -> {
                    if (mListener != null) {
                        mListener.onClear();
                    }
                });
            }
            return dialog;
        }
    }
}
