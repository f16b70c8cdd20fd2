package com.lorbedor.data.model.local;

/**
 * A department chosen in a department field.
 */
public class SelectDepartment {
    public String departmentId;
    public String departmentName;
}
