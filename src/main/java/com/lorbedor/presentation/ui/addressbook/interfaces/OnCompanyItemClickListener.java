/*
 * Receives a click on a company item, with its position and company.
 */
package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Company;

public interface OnCompanyItemClickListener {
    void onCompanyClick(int position, Company company);
}
