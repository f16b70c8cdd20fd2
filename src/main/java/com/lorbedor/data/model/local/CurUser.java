package com.lorbedor.data.model.local;

/**
 * The signed-in user, as the server describes it and the app keeps it between launches; as a
 * contact, the user's own entry in the address book and the company it is shown under.
 */
public class CurUser extends Contact {
    public String curUserId;
    public String company;
    /**
     * The enterprise account's expiry, "yyyy-MM-dd HH:mm".
     */
    public String expireDate;
    public String mobilePhone;
    public String email;
    /**
     * Whether the email has been verified.
     */
    public boolean isVerify;
    /**
     * Whether the user may open the HR apps of the address book.
     */
    public boolean isHrVisible;
}
