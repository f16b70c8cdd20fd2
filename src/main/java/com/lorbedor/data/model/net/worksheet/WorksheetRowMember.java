package com.lorbedor.data.model.net.worksheet;

/**
 * A member as an upload value.
 */
public class WorksheetRowMember {
    public String accountId;
    public String fullname;

    public WorksheetRowMember(String accountId, String fullname) {
        this.accountId = accountId;
        this.fullname = fullname;
    }
}
