package com.lorbedor.data.model.net.worksheet;

/**
 * A worksheet rule that shows, hides or locks fields.
 */
public class WorkSheetControlRule {
    public String ruleId;
    public String name;
    public int type;
    public String filters;
    public String controls;
}
