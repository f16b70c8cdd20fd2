package com.lorbedor.data.model.local;

/**
 * The signed-in user, as the server describes it and the app keeps it between launches.
 */
public class CurUser {
    public String curUserId;
    public String fullName;
    public String avatar;
    public String company;
    public String profession;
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
     * The user's own entry in the address book, and the company it is shown under.
     */
    public String contactId;
    public String companyId;
    public String companyName;
    /**
     * Whether the user may open the HR apps of the address book.
     */
    public boolean isHrVisible;
}
