package com.lorbedor.data.model.net.worksheet;

/**
 * A formula field id and its computed value.
 */
public class FormulaIdValue {
    public String mId;
    public String mValue;
}
