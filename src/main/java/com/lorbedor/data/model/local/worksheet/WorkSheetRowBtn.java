package com.lorbedor.data.model.local.worksheet;

import java.io.Serializable;

/**
 * A custom button of a worksheet row.
 */
public class WorkSheetRowBtn implements Serializable {
    public String btnId;
    public String worksheetId;
    public String name;
    public int writeType;

    // The record list's members: how the button runs and on what.
    public int clickType;
    public int writeObject;
    public int workflowType;
    public boolean disable;
    public String addRelationControl;
    public String relationControl;
    public String confirmMsg;
    public String sureName;
    public String cancelName;
}
