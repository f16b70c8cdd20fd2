package com.lorbedor.presentation.util.worksheet;

import android.text.TextUtils;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.util.app.MDConstant;

import java.util.List;

/**
 * Helpers for worksheet fields.
 */
public class WorkSheetControlUtils {

    /**
     * The first country whose calling code is the given one, which may have a leading '+': "+44"
     * and "44" both find the United Kingdom. Null when none has it.
     */
    public static CountryCodeVM getCountryCodeById(List<CountryCodeVM> items, String countryCode) {
        if (items == null || TextUtils.isEmpty(countryCode)) {
            return null;
        }
        String code = countryCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        for (CountryCodeVM item : items) {
            Object data = item.getData();
            if (data instanceof CountryCode && code.equals(String.valueOf(((CountryCode) data).code))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The whole organisation of the company as a department: its id is the company's id.
     */
    public static SelectDepartment createDefaultAllGroupDepartment(String projectId) {
        SelectDepartment department = new SelectDepartment();
        department.departmentId = projectId;
        department.departmentName = MDConstant.AllGroupDepartmentName;
        return department;
    }
}
