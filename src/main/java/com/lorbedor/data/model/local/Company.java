package com.lorbedor.data.model.local;

/**
 * A company the user belongs to.
 */
public class Company {
    public String companyId;
    public String companyName;
    public CompanyCard companyCard;

    public static class CompanyCard {
        public String companyId;
        public String companyName;
    }
}
