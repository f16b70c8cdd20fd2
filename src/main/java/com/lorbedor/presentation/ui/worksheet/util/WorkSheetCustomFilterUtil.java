/*
 * Converts worksheet filter codes into localized labels and prepares filter items for use.
 * getTextByFilterType and getRangeTypeFilterStr map numeric operator and date-range codes to
 * string resources through getString. getFilterRuleTypeByType sorts control data types into rule
 * types 1 to 5. When an item's mRuleType is 0, clearFilterItemValues and isFilterValuesEmpty both
 * use that grouping to decide which fields of the item matter. handleWorkSheetFilterItems drops
 * items that isFilterValuesEmpty judges empty and copies the rest, reducing JSON-encoded
 * selections to plain ids. The remaining methods reset or read the filter state held on a
 * WorkSheetView.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetCustomFilterUtil {

    /**
     * Picks the label for operator code type. The same code reads differently depending on the
     * control's mType, its mEnumDefault flag and ruleType, so the wording fits the kind of field.
     * Any code without a case, such as 9 or 19, returns "".
     */
    public static String getTextByFilterType(int type, WorksheetTemplateControl mControl, int ruleType){


        // Only cases 7, 8, 11 and 12 use trueType. For a control of mType 30 they decide by
        // mSourceControlType, while every other case tests mControl.mType directly.
        int trueType;
        if (mControl.mType == 30){
            trueType = mControl.mSourceControlType;
        }else{
            trueType = mControl.mType;
        }
        // 筛选方式
        String textStr = "";

        switch (type){
            case 1:
                if (mControl.mType == 29) {
                    textStr = getString(R.string.relevance_row_filter_type_like);
                }else {
                    textStr = getString(R.string.filter_type_like);
                }
                break;
            case 2:
                // ruleType 2 gives the equals label. ruleType 3 gives the "like" label only for
                // mType 10, or for mType 26 or 27 with mEnumDefault 1, and the "is" label
                // otherwise. mType 36 gets the selected label only when ruleType is neither 2 nor
                // 3. Example: mType 26, mEnumDefault 1, ruleType 3 gives filter_type_like.
                if (ruleType == 2){
                    textStr = getString(R.string.filter_type_eq);
                } else if (ruleType == 3) {
                    if (((mControl.mType == 10) || (mControl.mType == 26 && mControl.mEnumDefault == 1) ||
                            (mControl.mType == 27 && mControl.mEnumDefault == 1)) && ruleType == 3) {
                        textStr = getString(R.string.filter_type_like);
                    } else {
                        textStr = getString(R.string.filter_type_is);
                    }
                }else if (mControl.mType == 36){
                    textStr = getString(R.string.filter_selected);
                } else {
                    textStr = getString(R.string.filter_type_is);
                }
                break;
            case 3:
                textStr = getString(R.string.filter_type_start);
                break;
            case 4:
                textStr = getString(R.string.filter_type_end);
                break;
            case 5:
                if (mControl.mType == 29) {
                    textStr = getString(R.string.relevance_row_filter_type_notlike);
                }else {
                    textStr = getString(R.string.filter_type_nocontain);
                }
                break;
            case 6:
                // Mirrors case 2 with the negated labels, so mType 26 with mEnumDefault 1 and
                // ruleType 3 gives filter_type_nocontain.
                if (ruleType == 2){
                    textStr = getString(R.string.filter_type_ne);
                } else if (ruleType == 3){
                    if ((mControl.mType == 10) || (mControl.mType == 26 && mControl.mEnumDefault == 1) ||
                            (mControl.mType == 27 && mControl.mEnumDefault == 1)) {
                        textStr = getString(R.string.filter_type_nocontain);
                    } else {
                        textStr = getString(R.string.filter_type_not);
                    }
                }else if (mControl.mType == 36){
                    textStr = getString(R.string.filter_un_selected);
                } else {
                    textStr = getString(R.string.filter_type_not);
                }
                break;
            case 7:
                // For trueType 14, 21 or 42 the empty and non-empty checks use the shorter none
                // and have labels instead of the null wording.
                if (trueType == 14 || trueType == 21|| trueType == 42) {
                    textStr = getString(R.string.none);
                } else {
                    textStr = getString(R.string.filter_type_isnull);
                }
                break;
            case 8:
                if (trueType == 14 || trueType == 21|| trueType == 42) {
                    textStr = getString(R.string.have);
                } else {
                    textStr = getString(R.string.filter_type_nonull);
                }
                break;
            case 11:
                // For trueType 35, 19, 23 or 24, codes 11 and 12 read as belong and not belong
                // instead of between and not between.
                if (trueType == 35 || trueType == 19 || trueType == 23 || trueType == 24) {
                    textStr = getString(R.string.multiple_level_belong);
                } else {
                    textStr = getString(R.string.filter_type_between);
                }
                break;
            case 12:
                if (trueType == 35 || trueType == 19 || trueType == 23 || trueType == 24) {
                    textStr = getString(R.string.multiple_level_not_belong);
                } else {
                    textStr = getString(R.string.filter_type_not_between);
                }
                break;
            case 13:
                // ruleType 5 is the group getFilterRuleTypeByType gives data types 15 to 18, so
                // codes 13 and 15 read as after and before for them, and as greater and less for
                // everything else.
                if (ruleType == 5){
                    textStr = getString(R.string.filter_type_date_after);
                } else {
                    textStr = getString(R.string.filter_type_gt);
                }
                break;
            case 14:
                textStr = getString(R.string.filter_type_gte);
                break;
            case 15:
                if (ruleType == 5){
                    textStr = getString(R.string.filter_type_date_before);
                } else {
                    textStr = getString(R.string.filter_type_lt);
                }
                break;
            case 16:
                textStr = getString(R.string.filter_type_lte);
                break;
            case 17:
                textStr = getString(R.string.filter_type_dateenum);
                break;
            case 18:
                textStr = getString(R.string.filter_type_nodateenum);
                break;
            case 24:
                // Codes 24 and 25 reuse the date-enum labels when mEnumDefault is 1 or mType is
                // 35, and fall back to the contain and not-contain labels otherwise.
                if (mControl.mEnumDefault == 1 || mControl.mType == 35) {
                    textStr = getString(R.string.filter_type_dateenum);
                } else {
                    textStr = getString(R.string.filter_type_like);
                }
                break;
            case 25:
                if (mControl.mEnumDefault == 1 || mControl.mType == 35) {
                    textStr = getString(R.string.filter_type_nodateenum);
                } else {
                    textStr = getString(R.string.filter_type_nocontain);
                }
                break;
        }
        return textStr;
    }

    /**
     * Resolves a string resource through ResUtil; the varargs overload below passes formatArgs on
     * for formatted strings.
     */
    public static  String getString(int resId) {
        return ResUtil.getStringRes(resId);
    }

    public static  String getString(int resId, Object... formatArgs) {
        return ResUtil.getStringRes(resId, formatArgs);
    }


    /**
     * Maps a date-range code to its label. 0 yields "", and codes 1 to 18, 21 to 23 and 31 to 33
     * each have their own label. Any other nonzero code keeps the today label preset below, so
     * rangeType 19 returns the same text as 1.
     */
    public static String getRangeTypeFilterStr(int rangeType) {
        String result = "";
        if (rangeType == 0) {
            result = "";
        } else  {
            result = getString(R.string.today);
            switch (rangeType) {
                case 1:
                    result = getString(R.string.today);
                    break;
                case 2:
                    result = getString(R.string.yesterday);
                    break;
                case 3:
                    result = getString(R.string.tomorrow);
                    break;
                case 4:
                    result = getString(R.string.this_week);
                    break;
                case 5:
                    result = getString(R.string.last_week);
                    break;
                case 6:
                    result = getString(R.string.next_week);
                    break;
                case 7:
                    result = getString(R.string.this_month);
                    break;
                case 8:
                    result = getString(R.string.last_month);
                    break;
                case 9:
                    result = getString(R.string.next_month);
                    break;
                case 10:
                    result = getString(R.string.today_pre_days_work_filter);
                    break;
                case 11:
                    result = getString(R.string.today_later_days_work_filter);
                    break;
                case 12:
                    result = getString(R.string.this_quarter);
                    break;
                case 13:
                    result = getString(R.string.last_quarter);
                    break;
                case 14:
                    result = getString(R.string.next_quarter);
                    break;
                case 15:
                    result = getString(R.string.this_year);
                    break;
                case 16:
                    result = getString(R.string.last_year);
                    break;
                case 17:
                    result = getString(R.string.next_year);
                    break;
                case 18:
                    result = getString(R.string.custom_time);
                    break;
                case 21:
                    result = getString(R.string.last_seven_days);
                    break;
                case 22:
                    result = getString(R.string.last_fourteen_days);
                    break;
                case 23:
                    result = getString(R.string.last_thirty_days);
                    break;
                case 31:
                    result = getString(R.string.next_seven_days);
                    break;
                case 32:
                    result = getString(R.string.next_fourteen_days);
                    break;
                case 33:
                    result = getString(R.string.next_thirty_days);
                    break;
            }
        }
        return result;
    }

    /**
     * Groups a control data type into a rule type: 2 for 6, 8, 25 and 31; 3 for the nine listed
     * next; 4 for 14, 21 and 36; 5 for 15 to 18. Every other value, including 0 and 30, falls to
     * 1, so 27 gives 3 and 30 gives 1. Callers pass dataType, not a source type.
     */
    public static int getFilterRuleTypeByType(int type) {
        int filterRuleType = 1;
        switch (type) {
            case 6:
            case 8:
            case 25:
            case 31:
                filterRuleType = 2;
                break;
            case 9:
            case 10:
            case 11:
            case 19:
            case 23:
            case 24:
            case 26:
            case 27:
            case 28:
                filterRuleType = 3;
                break;
            case 14:
            case 21:
            case 36:
                filterRuleType = 4;
                break;
            case 15:
            case 16:
            case 17:
            case 18:
                filterRuleType = 5;
                break;
        }

        return filterRuleType;
    }

    /**
     * Clears the view's filter state in three parts: fast filter values are emptied per rule type,
     * every normal filter is deselected, and custom items are removed. Each part is skipped when
     * its list is null.
     */
    public static void resetWorkSheetViewFilters(WorkSheetView workSheetView) {
        if (workSheetView.mFastFilterItems != null) {
            resetFastFilterItems(workSheetView.mFastFilterItems);
        }

        if (workSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList list : workSheetView.mNormalFilters) {
                list.isSelected = false;
            }
        }

        if (workSheetView.mCustomFilterItems != null) {
            // clear() empties the existing list in place, so any other holder of this same list,
            // such as a caller of parseCustomFilterItems, sees it empty too.
            workSheetView.mCustomFilterItems.clear();
        }
    }

    /**
     * The list must be non-null; each item is cleared in place and stays in the list.
     */
    public static void resetFastFilterItems(ArrayList<WorkSheetFilterItem> mFastFilterItems) {
        for (WorkSheetFilterItem item : mFastFilterItems) {
            clearFilterItemValues(item);
        }
    }

    /**
     * Clears the user-entered values of one item according to its rule type, taking mRuleType when
     * nonzero and otherwise deriving it from dataType. For rules 1 to 3, items whose operator is
     * HasValue or IsNull keep everything, matching isFilterValuesEmpty, which never treats those
     * as empty. Rules 1 to 3 keep the chosen operator. Rule 4 resets only dataType 36, back to the
     * Default operator, and rule 5 resets values and operator every time.
     */
    private static void clearFilterItemValues(WorkSheetFilterItem item) {
        int ruleType;
        if (item.mRuleType != 0) {
            ruleType = item.mRuleType;
        } else {
            ruleType = WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.dataType);
        }

        switch (ruleType) {

            case 1:
                if (item.filterType != WorkSheetFilterItem.FilterType.HasValue && item.filterType != WorkSheetFilterItem.FilterType.IsNull) {
                    // A new list is assigned rather than clearing the old one, so a list still
                    // shared with a copy made by handleWorkSheetFilterItems is left intact.
                    item.values = new ArrayList<>();
                    item.value = "";
                }

                break;
            case 2:
                if (item.filterType != WorkSheetFilterItem.FilterType.HasValue && item.filterType != WorkSheetFilterItem.FilterType.IsNull) {
                    item.values = new ArrayList<>();
                    item.value = "";
                    // Rule 2 also holds the bounds used by Between and NBetween, so those are
                    // blanked as well.
                    item.minValue = "";
                    item.maxValue = "";
                }

                break;
            case 3:
                if (item.filterType != WorkSheetFilterItem.FilterType.HasValue && item.filterType != WorkSheetFilterItem.FilterType.IsNull) {
                    item.values = new ArrayList<>();
                    item.value = "";
                }

                break;
            case 4:
                if (item.dataType == 36) {
                    item.filterType = WorkSheetFilterItem.FilterType.Default;
                    item.value = "";
                }

                break;
            case 5:
                item.value = "";
                item.minValue = "";
                item.maxValue = "";
                item.filterType = WorkSheetFilterItem.FilterType.Default;
                break;
        }
    }

    /**
     * Builds the outgoing list. Items judged empty by isFilterValuesEmpty are skipped, and each
     * remaining item is copied field by field into a new WorkSheetFilterItem, so the input items
     * are not modified. When every item is empty the result is an empty list, never null.
     */
    @NonNull
    public static ArrayList<WorkSheetFilterItem> handleWorkSheetFilterItems(ArrayList<WorkSheetFilterItem> filterItems, Gson gson) {
        ArrayList<WorkSheetFilterItem> uploadItems = new ArrayList<>();
        for (WorkSheetFilterItem item : filterItems) {
            if (!isFilterValuesEmpty(item)) {
                WorkSheetFilterItem handleItem = new WorkSheetFilterItem();
                handleItem.controlId = item.controlId;
                handleItem.dataType = item.dataType;
                handleItem.minValue = item.minValue;
                handleItem.maxValue = item.maxValue;
                handleItem.isAsc = item.isAsc;
                // A null or empty value becomes "", so the copy never carries a null value.
                handleItem.value = TextUtils.isEmpty(item.value) ? "" : item.value;
                handleItem.filterType = item.filterType;
                handleItem.spliceType = item.spliceType;
                handleItem.dateRange = item.dateRange;
                handleItem.dateRangeType = item.dateRangeType;
                int type;
                // For dataType 30 the value conversion below is chosen by sourceControlType; the
                // empty check above still went by dataType.
                if (item.dataType == 30) {
                    type = item.sourceControlType;
                } else {
                    type = item.dataType;
                }

                // For types 26, 27, 19, 23 and 24, each value string is parsed as a JSON
                // WorkSheetFilterMember and only its contactId is kept, so two selected entries
                // become a two-element list of contactIds.
                if (type == 26) {
                    handleItem.values = new ArrayList<>();
                    for (String str : item.values) {
                        WorkSheetFilterMember workSheetMember = gson.fromJson(str, WorkSheetFilterMember.class);
                        handleItem.values.add(workSheetMember.contactId);
                    }
                } else if (type == 27) {
                    handleItem.values = new ArrayList<>();
                    for (String str : item.values) {
                        WorkSheetFilterMember workSheetMember = gson.fromJson(str, WorkSheetFilterMember.class);
                        handleItem.values.add(workSheetMember.contactId);
                    }
                } else if (type == 19 || type == 23 || type == 24) { // 等级
                    handleItem.values = new ArrayList<>();;
                    for (String str : item.values) {
                        WorkSheetFilterMember workSheetMember = gson.fromJson(str, WorkSheetFilterMember.class);
                        handleItem.values.add(workSheetMember.contactId);
                    }
                } else if (type == 29 || type == 35) {
                    handleItem.values = new ArrayList<>();
                    for (String str : item.values) {
                        // For types 29 and 35, a value containing "{" is parsed as a
                        // RelevanceRowFilterBean and reduced to its mRowId. Any other string is
                        // added unchanged, so JSON and plain-id entries can be mixed in one list.
                        if (str.contains("{")) {
                            RelevanceRowFilterBean bean = gson.fromJson(str, RelevanceRowFilterBean.class);
                            handleItem.values.add(bean.mRowId);
                        } else {
                            handleItem.values.add(str);
                        }
                    }
                } else {
                    // Other types share the source item's values list instead of copying it, so
                    // later changes to one list show in the other.
                    handleItem.values = item.values;
                }

                uploadItems.add(handleItem);
            }
        }
        return uploadItems;
    }

    /**
     * Decides whether an item lacks the input it needs, resolving the rule type the same way as
     * clearFilterItemValues. For rules 1 to 3 and 5, HasValue and IsNull never count as empty. A
     * rule type outside 1 to 5 falls through to false, so such items are always kept.
     */
    private static boolean isFilterValuesEmpty(WorkSheetFilterItem item) {
        int ruleType;
        if (item.mRuleType != 0) {
            ruleType = item.mRuleType;
        } else {
            ruleType = WorkSheetCustomFilterUtil.getFilterRuleTypeByType(item.dataType);
        }

        switch (ruleType) {
            case 1:
                return item.filterType != WorkSheetFilterItem.FilterType.HasValue && item.filterType != WorkSheetFilterItem.FilterType.IsNull ? item.values == null || item.values.isEmpty() : false;
            case 2:
                // Between and NBetween need both minValue and maxValue non-blank after trimming;
                // other operators need a non-blank value. Example: Between with minValue "5" and
                // maxValue " " counts as empty and is dropped.
                return item.filterType != WorkSheetFilterItem.FilterType.HasValue && item.filterType != WorkSheetFilterItem.FilterType.IsNull ? (item.filterType != WorkSheetFilterItem.FilterType.Between && item.filterType != WorkSheetFilterItem.FilterType.NBetween ? item.value == null || TextUtils.isEmpty(item.value.trim()) : item.minValue == null || TextUtils.isEmpty(item.minValue.trim()) || item.maxValue == null || TextUtils.isEmpty(item.maxValue.trim())) : false;
            case 3:
                return item.filterType != WorkSheetFilterItem.FilterType.HasValue && item.filterType != WorkSheetFilterItem.FilterType.IsNull ? item.values == null || item.values.isEmpty() : false;
            case 4:
                // Only dataType 36 can be empty here, and only while its operator is neither Eq
                // nor Ne, as after a reset to Default; every other rule-4 type is always kept.
                if (item.dataType == 36) {
                    return item.filterType != WorkSheetFilterItem.FilterType.Eq && item.filterType != WorkSheetFilterItem.FilterType.Ne;
                }
                return false;
            case 5:
                // Default is empty and HasValue or IsNull is complete. DateEnum and NDateEnum need
                // a dateRange other than Default, Between and NBetween need both bounds, and Gt
                // and Lt need a value, with no trimming here, unlike rule 2. Any other operator,
                // such as Gte, counts as filled.
                return item.filterType == WorkSheetFilterItem.FilterType.Default ? true : (item.filterType == WorkSheetFilterItem.FilterType.HasValue || item.filterType == WorkSheetFilterItem.FilterType.IsNull ? false : (item.filterType == WorkSheetFilterItem.FilterType.DateEnum ||
                        item.filterType == WorkSheetFilterItem.FilterType.NDateEnum ? item.dateRange == WorkSheetFilterItem.DateRangeEnum.Default : (item.filterType == WorkSheetFilterItem.FilterType.Between || item.filterType == WorkSheetFilterItem.FilterType.NBetween ? (TextUtils.isEmpty(item.minValue) || TextUtils.isEmpty(item.maxValue)) : ((item.filterType == WorkSheetFilterItem.FilterType.Gt || item.filterType == WorkSheetFilterItem.FilterType.Lt) && TextUtils.isEmpty(item.value)))));
        }
        return false;
    }

    /**
     * Appends four fixed controls in the order owner, creator, creation time, last update time,
     * with ids "ownerid", "caid", "ctime" and "utime" and types 26 and 16. Type-driven code here
     * treats them like any control of those types. Nothing checks for existing entries, so each
     * call appends four more.
     */
    public static void addDefaultControl(ArrayList<WorksheetTemplateControl> mAllControls) {
        WorksheetTemplateControl ownControl = new WorksheetTemplateControl();
        ownControl.mControlId = "ownerid";
        ownControl.mType = 26;
        ownControl.mControlName = getString(R.string.owner);
        WorksheetTemplateControl createUserControl = new WorksheetTemplateControl();
        createUserControl.mControlId = "caid";
        createUserControl.mType = 26;
        createUserControl.mControlName = getString(R.string.founder);
        WorksheetTemplateControl createTimeControl = new WorksheetTemplateControl();
        createTimeControl.mControlId = "ctime";
        createTimeControl.mType = 16;
        createTimeControl.mControlName = getString(R.string.create_time);
        WorksheetTemplateControl updateTimeControl = new WorksheetTemplateControl();
        updateTimeControl.mControlId = "utime";
        updateTimeControl.mType = 16;
        updateTimeControl.mControlName = getString(R.string.last_update_time);
        mAllControls.add(ownControl);
        mAllControls.add(createUserControl);
        mAllControls.add(createTimeControl);
        mAllControls.add(updateTimeControl);
    }

    /**
     * Returns the selection state of the first normal filter whose filterId is "own". It returns
     * false when the view or its list is null, or when no such entry exists.
     */
    public static boolean parseIsMy(WorkSheetView workSheetView) {
        if (workSheetView != null && workSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList list : workSheetView.mNormalFilters) {
                if (list.filterId.equals("own")) {
                    return list.isSelected;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the id of the first selected normal filter other than "own", or "" when there is
     * none. Only one id is reported even if several are selected, and the "own" state is read
     * separately through parseIsMy.
     */
    public static String parseNormFilterSelected(WorkSheetView workSheetView) {
        if (workSheetView != null && workSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList list : workSheetView.mNormalFilters) {
                if (list.filterId.equals("own")) {
                    continue;
                }
                if (list.isSelected) {
                    return list.filterId;
                }
            }
        }

        return "";
    }

    /**
     * Returns the view's own list, not a copy, while the custom filter flag is set, so changes the
     * caller makes reach the view; otherwise it returns a new empty list.
     */
    public static ArrayList<WorkSheetFilterItem> parseCustomFilterItems(WorkSheetView workSheetView) {
        if (workSheetView != null && workSheetView.mIsCustomFilterSelected) {
            return workSheetView.mCustomFilterItems;
        } else {
            return new ArrayList<>();
        }
    }
}
