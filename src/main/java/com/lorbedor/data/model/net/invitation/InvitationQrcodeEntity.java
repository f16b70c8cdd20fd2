package com.lorbedor.data.model.net.invitation;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

/**
 * What a scanned link stands for: fromType 0 a contact's invitation (createAccount is the
 * contact), 1 a group, 2 a task, 4 joining a company (mCompany), 5 a schedule; sourceId is the
 * item's id.
 */
public class InvitationQrcodeEntity {
    public int fromType;
    public String sourceId;
    public Contact createAccount;
    public Company mCompany;
}
