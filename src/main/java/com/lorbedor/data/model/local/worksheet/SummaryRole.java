package com.lorbedor.data.model.local.worksheet;

/**
 * The role the user has on a worksheet.
 */
public class SummaryRole {
    public String roleId;
    public String entityId;
    public int entityType;
}
