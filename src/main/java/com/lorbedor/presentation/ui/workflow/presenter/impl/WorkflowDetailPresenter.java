/*
 * Loads a workflow item and sends the user's answers to its step. getDetailInfo fetches the item
 * and hands it to the view. Each answer method calls the matching WorkflowViewData request through
 * send, which applies RxUtil's commonWithDialog transformer and the destroy binding. send then
 * reports the request's Boolean to one show*Result method of the view, or false on any error.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.domain.viewdata.login.LoginViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.functions.Action1;

/**
 * A workflow item: loads it and sends the user's answer to its step.
 */
public class WorkflowDetailPresenter extends BasePresenter<IWorkflowDetailInfoView> implements IWorkflowDetailPresenter {
    /**
     * Both data sources are set once by the constructor, which WorkflowModule calls.
     */
    private final WorkflowViewData mWorkflowViewData;
    private final LoginViewData mLoginViewData;

    public WorkflowDetailPresenter(WorkflowViewData workflowViewData, LoginViewData loginViewData) {
        mWorkflowViewData = workflowViewData;
        mLoginViewData = loginViewData;
    }

    @Override
    public Contact getCurUser() {
        // A new Contact is built on each call from the logged-in user's id and full name.
        CurUser curUser = mLoginViewData.getCurUser();
        Contact contact = new Contact();
        if (curUser != null) {
            contact.contactId = curUser.curUserId;
            contact.fullName = curUser.fullName;
        }
        return contact;
    }

    @Override
    public void getDetailInfo(String id, String workId) {
        // The request is bound to the destroy event. Errors that are not an APIException are
        // wrapped as one with code 0 and the message text; a null message becomes the string
        // "null" through String.valueOf.
        mWorkflowViewData.getDetailInfo(id, workId)
                .compose(this.<NewWorkflowDetailInfoEntity>bindToDestroyEvent())
                .subscribe(entity -> {
                    // parseOperationList runs before renderInfo so the view receives the entity
                    // with its operation list already parsed.
                    entity.parseOperationList();
                    mView.renderInfo(entity);
                }, e -> mView.showErrorView(e instanceof APIException ? (APIException) e : new APIException(0, String.valueOf(e.getMessage()))));
    }

    /**
     * Shared path of every answer: an error calls result with false, so the view handles a failed
     * request the same way as a false reply.
     */
    private void send(rx.Observable<Boolean> call, Action1<Boolean> result) {
        call.compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(result, e -> result.call(false));
    }

    @Override
    public void submitFiled(String id, String workId, String json) {
        send(mWorkflowViewData.submit(id, workId, json), mView::showSubmitResult);
    }

    @Override
    public void pass(String id, String workId, String json, String opinion, AttachmentUploadInfo signature) {
        // The signature is sent as its Gson JSON, or as null when none was given.
        send(mWorkflowViewData.pass(id, workId, json, opinion, signature == null ? null : new Gson().toJson(signature)), mView::showPassResult);
    }

    @Override
    public void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity backNode) {
        // Only the back node's mId is sent; a null backNode sends null.
        send(mWorkflowViewData.overrule(id, workId, opinion, backNode == null ? null : backNode.mId), mView::showVoteResult);
    }

    @Override
    public void transfer(String id, String workId, String accountId, String opinion) {
        send(mWorkflowViewData.transfer(id, workId, accountId, opinion), mView::showTransferResult);
    }

    @Override
    public void forward(String id, String workId, String accountId, String opinion) {
        send(mWorkflowViewData.forward(id, workId, accountId, opinion), mView::showForwardResult);
    }

    @Override
    public void sign(String id, String workId, String accountId, boolean isRemove, String json, String opinion) {
        send(mWorkflowViewData.signTask(id, workId, accountId, isRemove, json, opinion), mView::showSignResult);
    }

    @Override
    public void revote(String id, String workId) {
        // revote sends the revoke request and reports through showRevokeResult.
        send(mWorkflowViewData.revoke(id, workId), mView::showRevokeResult);
    }
}
