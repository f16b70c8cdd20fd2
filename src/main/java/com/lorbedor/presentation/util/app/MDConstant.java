package com.lorbedor.presentation.util.app;

/**
 * Values the app's screens share.
 */
public class MDConstant {
    /**
     * The name shown for the whole organisation where it stands as a department.
     */
    public static final String AllGroupDepartmentName = "Whole organisation";
}
