package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v4.app.DialogFragment;

/**
 * The department picker as a dialog. The role member list only names it: it opens the department
 * picker screen instead.
 */
public class SelectDepartmentDialogFragment extends DialogFragment {
}
