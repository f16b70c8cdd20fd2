package com.lorbedor.data.model.net.company;

/**
 * A company's standing: companyStatus 1 and 3 mean its licence has run out.
 */
public class CompanySetting {
    public String companyId;
    public String companyName;
    public int companyStatus;
}
