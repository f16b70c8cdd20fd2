/*
 * Moves a report list, and the position of the chart to open, from the caller to
 * CustomPageReportListViewPagerActivity through Intent extras. Builder collects the two values,
 * bundle() writes only those that were set, intent() adds the collected flags, and start()
 * launches the activity with them. On the receiving side, parse() wraps the Intent's extras and
 * Parser.into copies each present value onto the activity's fields. saveState and restoreState add
 * and read nothing, so the values survive only as extras of the launching Intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import in.workarounds.bundler.annotations.Utils;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import java.util.ArrayList;

public class CustomPageReportListViewPagerActivityBundler {

    public static final String TAG = "CustomPageReportListViewPagerActivityBundler";

    public static Bundle saveState(CustomPageReportListViewPagerActivity object, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(CustomPageReportListViewPagerActivity object, Bundle savedInstanceState) {
    }

    public interface Keys {
        String M_REPORTS = "m_reports";
        String M_POSITION = "m_position";
    }

    public static class Builder {
        private ArrayList<WorkSheetReport> mReports;
        /**
         * Boxed so that an unset position stays null and is left out of the bundle. A position set
         * through mPosition(0) is still written, as 0.
         */
        private Integer mPosition;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mReports(ArrayList<WorkSheetReport> mReports) {
            this.mReports = mReports;
            return this;
        }

        public Builder mPosition(int mPosition) {
            this.mPosition = mPosition;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are combined with OR, so repeated calls add up: 0x1 then 0x4 gives 0x5.
            // setFlags in intent() then puts exactly that sum on the new Intent.
            this.flags |= flag;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mReports != null) {
                bundle.putParcelableArrayList(Keys.M_REPORTS, mReports);
            }
            if (mPosition != null) {
                bundle.putInt(Keys.M_POSITION, mPosition);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CustomPageReportListViewPagerActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            }
            else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the transition. With any other Context, the launch
            // happens without it.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null bundle, whose has-methods all answer false.
        return new Parser(intent == null ? null : intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMReports() {
            return !isNull() && bundle.containsKey(Keys.M_REPORTS);
        }

        public ArrayList<WorkSheetReport> mReports() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_REPORTS);
        }

        public boolean hasMPosition() {
            return !isNull() && bundle.containsKey(Keys.M_POSITION);
        }

        public int mPosition(int defaultValue) {
            // The default covers both a null bundle and a missing key.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_POSITION, defaultValue);
        }

        public void into(CustomPageReportListViewPagerActivity object) {
            if (hasMReports()) {
                object.mReports = mReports();
            }
            if (hasMPosition()) {
                // Reached only when the key is present. The field's current value serves as the
                // default that getInt needs.
                object.mPosition = mPosition(object.mPosition);
            }
        }
    }
}
