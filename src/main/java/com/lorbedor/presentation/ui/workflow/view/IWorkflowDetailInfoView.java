/*
 * Screen side of the workflow detail: renderInfo or showErrorView answers the load, and each
 * show*Result receives the outcome of one answer request.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A workflow item as its presenter sees it.
 */
public interface IWorkflowDetailInfoView extends IBaseView {
    void renderInfo(NewWorkflowDetailInfoEntity entity);

    /**
     * WorkflowDetailPresenter calls this with code 0 for errors that were not already an
     * APIException.
     */
    void showErrorView(APIException e);

    void showTransferResult(Boolean result);

    void showForwardResult(Boolean result);

    void showVoteResult(Boolean result);

    void showPassResult(Boolean result);

    void showSignResult(Boolean result);

    void showSubmitResult(Boolean result);

    void showRevokeResult(Boolean result);
}
