/*
 * Contract between the workflow detail screen and its presenter: loading one workflow item, naming
 * the current user, and one call for each answer the user can give to the item's step.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

/**
 * The actions on a workflow item.
 */
public interface IWorkflowDetailPresenter extends IPresenter {
    /**
     * In WorkflowDetailPresenter the result is never null; with no current user it is a newly
     * constructed Contact with no id or name copied in.
     */
    Contact getCurUser();

    void getDetailInfo(String id, String workId);

    void submitFiled(String id, String workId, String json);

    void pass(String id, String workId, String json, String opinion, AttachmentUploadInfo signature);

    /**
     * backNode may be null; WorkflowDetailPresenter sends only its mId.
     */
    void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity backNode);

    void transfer(String id, String workId, String accountId, String opinion);

    void forward(String id, String workId, String accountId, String opinion);

    void sign(String id, String workId, String accountId, boolean isRemove, String json, String opinion);

    void revote(String id, String workId);
}
