/*
 * Shows a calendar day page's title and a text built from the worksheet name, the view name and
 * the selected date. The selected day starts as the current date; moveCurrentDay() resets it and
 * moveToSelectCalendar() replaces it. The @Arg fields match the keys written by
 * WorkSheetCalendarDayViewFragmentBundler's Builder.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.SimpleScreenFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The calendar view's day page, which this build only opens: its title, the worksheet and view it
 * shows, and the day selected (today until one is chosen).
 */
@RequireBundler
public class WorkSheetCalendarDayViewFragment extends SimpleScreenFragment {
    @Arg
    String mAppId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;

    private WorkSheetCalendarViewContainerFragment mContainerView;
    /**
     * Set when the fragment object is constructed, so "today" is the date at construction; a
     * fragment kept past midnight shows the earlier day until moveCurrentDay() runs.
     */
    private Calendar mSelectCalendar = today();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getScreenTitle() {
        return R.string.calendar_day_title;
    }

    @Override
    protected CharSequence getScreenContent() {
        // Reads mAppWorkSheet and mWorkSheetView directly, so both arguments must be supplied
        // before the content is built.
        return getString(R.string.calendar_page_content, mAppWorkSheet.workSheetName, mWorkSheetView.name) + "\n" + mSelectCalendar;
    }

    /**
     * java.util.Calendar counts months 0 to 11, while this Calendar takes 1 to 12: in March MONTH
     * is 2 and setMonth receives 3. The date comes from the device's default time zone.
     */
    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public void setContainerView(WorkSheetCalendarViewContainerFragment containerView) {
        mContainerView = containerView;
    }

    public Calendar getSelectCalendar() {
        return mSelectCalendar;
    }

    public void moveCurrentDay() {
        mSelectCalendar = today();
    }

    /**
     * Stores the caller's object itself, so later changes to that object also change the
     * selection.
     */
    public void moveToSelectCalendar(Calendar calendar) {
        mSelectCalendar = calendar;
    }
}
