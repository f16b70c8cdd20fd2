package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.ui.base.ILoadMoreView;

/**
 * A record's change log, page by page.
 */
public interface IWorkSheetRowLogView extends ILoadMoreView<WorkSheetLogVm> {
}
