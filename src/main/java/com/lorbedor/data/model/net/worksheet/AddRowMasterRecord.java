package com.lorbedor.data.model.net.worksheet;

import java.io.Serializable;

/**
 * The master record a new sub-table row belongs to.
 */
public class AddRowMasterRecord implements Serializable {
    public String worksheetId;
    public String rowId;
    public String controlId;
}
