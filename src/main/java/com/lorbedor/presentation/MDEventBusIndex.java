/*
 * Builds a fixed lookup table that tells greenrobot EventBus, for a given subscriber class, which
 * of its methods handle which posted event classes, so the bus need not scan that class for
 * @Subscribe annotations. The static initializer fills SUBSCRIBER_INDEX once, through putIndex,
 * with one SimpleSubscriberInfo per class. Each SimpleSubscriberInfo holds SubscriberMethodInfo
 * records of method name and event class, plus an optional thread mode, priority and sticky flag.
 * getSubscriberInfo is the only read path: once a bus has been given this index, its method finder
 * calls it with a registered object's class and then with each superclass in turn. The finder then
 * resolves every listed name by reflection on that class. A class with no entry yields null, and
 * for that class the finder falls back to a reflective scan.
 */
package com.lorbedor.presentation;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.FloatButtonStateEvent;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.EventAppForeBackgroundChanged;
import com.lorbedor.presentation.eventbus.events.EventChangeApprovalCompany;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.reactnative.module.ActionIntentModule;
import com.lorbedor.presentation.reactnative.module.AddressBookModule;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;
import com.lorbedor.presentation.service.event.EventStartPolling;
import com.lorbedor.presentation.service.event.EventStopPolling;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventChatConvertToGroup;
import com.lorbedor.presentation.ui.addressbook.event.EventGroupMemberChanged;
import com.lorbedor.presentation.ui.addressbook.event.EventPrivateDeploySettingScanResult;
import com.lorbedor.presentation.ui.addressbook.event.EventSearchLocationClick;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.event.EventFindApkFromService;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApkName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateAppName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventAppDeleted;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.event.EventEditAppDescLocal;
import com.lorbedor.presentation.ui.app.event.EventEditAppDetailInfo;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventSectionSort;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.event.EventCanelSelectRelevanceRow;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowSuccess;
import com.lorbedor.presentation.ui.camera2.event.EventScanCreateRowUpdateValues;
import com.lorbedor.presentation.ui.camera2.event.EventSetWaterMarker;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.event.ChatFileRefresh;
import com.lorbedor.presentation.ui.chat.event.EventAPK;
import com.lorbedor.presentation.ui.chat.event.EventBanSpeak;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminAdded;
import com.lorbedor.presentation.ui.chat.event.EventGroupAdminRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMemberRemoved;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventGroupShake;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventNewGroup;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.chat.event.EventNewSession;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventPermitSpeak;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventSessionDraftChanged;
import com.lorbedor.presentation.ui.chat.event.EventSessionRemoved;
import com.lorbedor.presentation.ui.chat.event.EventUpdateTopInfo;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeStatusEvent;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent;
import com.lorbedor.presentation.ui.chat.view.IChatContainerView;
import com.lorbedor.presentation.ui.chat.view.IChatListView;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.ui.cooperation.event.EventApprovalCountDown;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.event.EventContactChageSocket;
import com.lorbedor.presentation.ui.home.event.EventHasNoApp;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.ui.home.event.EventMakeMessageToListFragment;
import com.lorbedor.presentation.ui.home.event.EventToChatFragment;
import com.lorbedor.presentation.ui.home.event.EventUpdateAppSettingSuccess;
import com.lorbedor.presentation.ui.home.event.EventUserInfoLoaded;
import com.lorbedor.presentation.ui.home.event.HomeMessageClickEvent;
import com.lorbedor.presentation.ui.home.event.ShowUpdateDialogEvent;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.ui.home.view.IHomeView2;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;
import com.lorbedor.presentation.ui.image.event.ImageSelectEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectOriginEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.lorbedor.presentation.ui.login.event.ExitLoginPageEvent;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.map.EventSelectMap;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.LocationSelectEvent;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyNetworkActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.event.UserProfileUpdateEvent;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.event.EventVideoFocus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.other.view.IFeedbackView;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.event.EventImageOriginChange;
import com.lorbedor.presentation.ui.preview.event.EventImagePreviewSelection;
import com.lorbedor.presentation.ui.preview.event.EventOriginPreviewSelect;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.event.ExitRnActivityEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleMemberChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.ScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.impl.SchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventCloseLinkProject;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskParent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailView;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.task.view.IProjectDetailFragmentView;
import com.lorbedor.presentation.ui.task.view.IShareTaskListView;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskDetailView;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventRegreshWorkFlowCount;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EventEditWorkSheetBtnName;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelScanInput;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeGradeViewScale;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventOCRResultSelect;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshViewFastFilterPage;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectColorOption;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectSortControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorksheetControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.event.EventSortViews;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterType;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateReportFilterTypeValue;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetImagePreviewDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorkSheetUploading;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetFrontInputSkip;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectResultEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.WorksheetRecordFilterEvent;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.event.role.EventUpdateNormalMemberPermission;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.kf5.KF5ManagerImpl;
import com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.sso.presenter.SSOAccountPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's single-method SubscriberInfoIndex contract. Instances carry no fields
 * of their own and all read the same static map, so any number of instances return identical
 * answers.
 */
public class MDEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact Class object passed to each SimpleSubscriberInfo. A HashMap lookup does
     * not follow inheritance, so a subclass or an implementing class never hits another class's
     * key. It holds one value per key, so a second putIndex for the same class would replace the
     * first.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Created at the start of the static block, before any putIndex call runs. It is written
        // only during class initialization. The JVM finishes that initialization before any
        // instance exists to call getSubscriberInfo, so readers on any thread see the completed
        // map.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Registering a KnowledgeCenterFragment wires three handlers, one per event class:
        // UpdateShareFolderNameEvent to onFolderNameChanged, CreateFolderEvent to onFolderCreated,
        // and DeleteFolderEvent to onFolderDeleted. The two-argument SubscriberMethodInfo form
        // means ThreadMode.POSTING, priority 0 and not sticky, so each handler runs synchronously
        // on whatever thread calls post. The true argument sets the superclass-check flag that
        // every entry here carries. Each name is resolved as getDeclaredMethod(name, eventType) on
        // this exact class, so renaming a handler or changing its one parameter type without
        // editing the string makes register throw.
        putIndex(new SimpleSubscriberInfo(KnowledgeCenterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFolderNameChanged", UpdateShareFolderNameEvent.class),
            new SubscriberMethodInfo("onFolderCreated", CreateFolderEvent.class),
            new SubscriberMethodInfo("onFolderDeleted", DeleteFolderEvent.class),
        }));

        // Thirteen handlers, each bound to a distinct event class, so no two of these methods
        // share one post. Only onShareSuccess uses the five-argument form: POSTING, priority 0,
        // sticky true. At registration, the bus hands onShareSuccess the latest ShareSuccessEvent
        // that was stored with postSticky, then keeps delivering ordinary posts as usual. The
        // eight pairs before the four selection results, together with onShareSuccess, match the
        // ITaskDetailView and INewTaskDetailView entries.
        putIndex(new SimpleSubscriberInfo(INewTaskDetailCheckListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // GroupMemberActivity takes ContactSelectResultEvent and ContactSingleSelectResultEvent in
        // two separate methods. Each is keyed to its own event class and runs on the posting
        // thread, so a result posted from a background thread is handled there and not on the main
        // thread. TaskMemberActivity declares the identical two pairs.
        putIndex(new SimpleSubscriberInfo(GroupMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
        }));

        // One handler: EventFindApkFromService goes to eventFindApk. The index only needs the
        // exact string and parameter type. The method must be declared in MessageSystemActivity
        // itself, because getDeclaredMethod does not see inherited methods.
        putIndex(new SimpleSubscriberInfo(MessageSystemActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventFindApk", EventFindApkFromService.class),
        }));

        // EventOcrResult goes to onEventOcrResult and EventTakePhoto to onEventTakePhoto.
        // WorkSheetRecordDetailFragment also lists both classes. With an instance of each class
        // registered, one post of either event runs both handlers on the posting thread before
        // post returns.
        putIndex(new SimpleSubscriberInfo(Camera2PicListPreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
        }));

        // Four filter events, each with its own handler: EventSaveCustomFilterItems,
        // EventDeleteFilter, EventSaveFilterSuccess and EventCreateFilter. All of them are
        // POSTING. A post from a worker thread therefore runs these fragment methods off the main
        // thread, and any view work inside them must move to the main thread itself.
        putIndex(new SimpleSubscriberInfo(WorkSheetFilterDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSaveCustomFilterItems", EventSaveCustomFilterItems.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
        }));

        // The name onEventUnReadCountUpdated appears twice, once for CompanyCreateEvent and once
        // for EventUnReadCountUpdated. These resolve to two overloads, because the lookup is
        // getDeclaredMethod(name, eventType) and the parameter class picks the method. Removing
        // either overload breaks the whole registration. The table is identical to the
        // AddressBookFragment entry, but each copy is consulted only for its own key.
        putIndex(new SimpleSubscriberInfo(IAddressBookView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // ScheduleCreateEvent goes to onScheduleCreateEvent, the same pair that IScheduleListView
        // lists. The event also feeds ScheduleActivity, NewTaskDetailCheckListActivity,
        // WorkSheetRecordDetailFragment, NewCooperationFragmentV5 and three schedule presenters.
        // One post therefore fans out to every registered instance of all of them.
        putIndex(new SimpleSubscriberInfo(ScheduleListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreateEvent", ScheduleCreateEvent.class),
        }));

        // EventFileAuthorityEdit goes to onFileShareAuthorityEdit. No other entry in this index
        // lists that event class, so among indexed classes only a registered
        // FileDispatchShareActivity receives it. The handler runs on the thread that posts.
        putIndex(new SimpleSubscriberInfo(FileDispatchShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileShareAuthorityEdit", EventFileAuthorityEdit.class),
        }));

        // KcSelectUploadFolderEvent goes to onSelectUploadLocation. KcSelectPicActivity and
        // SaveLinkActivity declare the same name for it. ImagePreviewActivity and
        // FilePreviewActivity take the same event class in onUploadFolderSelected, so one post
        // reaches all five classes when they are registered.
        putIndex(new SimpleSubscriberInfo(KcSelectLocalFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", KcSelectUploadFolderEvent.class),
        }));

        // Three relation-row handlers. The third method is named EventNewAddRelevanceRow, exactly
        // like its parameter class. Reflection compares only the string, so this works as long as
        // the declared method keeps that name. WorkSheetRecordDetailTabFragment uses the same
        // spelling, while WorkSheetRecordDetailFragment names its handler
        // onEventNewAddRelevanceRow.
        putIndex(new SimpleSubscriberInfo(WorkSheetRelevanceRowListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeleteRelevanceRow", EventDeleteRelevanceRow.class),
            new SubscriberMethodInfo("onEventAddRelevanceRow", EventAddRelevanceRow.class),
            new SubscriberMethodInfo("EventNewAddRelevanceRow", EventNewAddRelevanceRow.class),
        }));

        // UserProfileUpdateEvent goes to onUserProfileUpdate, POSTING and non-sticky. An instance
        // that registers after the event was posted never sees it. PersonalProfileActivity and
        // OldHomeActivity bind the same event to the same method name.
        putIndex(new SimpleSubscriberInfo(SecuritySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserProfileUpdate", UserProfileUpdateEvent.class),
        }));

        // Seven handlers with seven distinct event classes. SendPostResultEvent,
        // TaskReplyResultEvent and EventChatSelectResult go to onSendPostSuccess,
        // onSendTaskReplySuccess and onSendMsgSuccess, the same trio that FilePreviewActivity and
        // NodeListActivity declare. QRCodeScanResultEvent goes to onQrCodeScanResult and
        // HandleQrCodeResultEvent to onQrCodeHandleResulet. Each string must equal the declared
        // method name letter for letter.
        putIndex(new SimpleSubscriberInfo(ImagePreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAlbumSelect", ImageAlbumSelectEvent.class),
            new SubscriberMethodInfo("onUploadFolderSelected", KcSelectUploadFolderEvent.class),
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
            new SubscriberMethodInfo("onQrCodeScanResult", QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onQrCodeHandleResulet", HandleQrCodeResultEvent.class),
        }));

        // Six POSTING handlers: filter confirmation, sort selection, filter creation and
        // custom-filter saving, plus EventWorkSheetRecordCreated in onRowCreatedEvent and
        // EventUpdateWorksheetView in onEventUpdateWorksheetView. Many worksheet entries take
        // EventWorkSheetRecordCreated in onRowCreatedEvent, so one record-created post can run
        // handlers in many registered screens.
        putIndex(new SimpleSubscriberInfo(WorkSheetStageViewRecordFullScreenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
        }));

        // EventScheduleText goes to onEventChangeText and ChangeCheckBtnStatusEvent to
        // eventCheckStatusChange. Neither event class appears in another entry, so among indexed
        // classes these two methods are the only receivers.
        putIndex(new SimpleSubscriberInfo(ScheduleSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeText", EventScheduleText.class),
            new SubscriberMethodInfo("eventCheckStatusChange", ChangeCheckBtnStatusEvent.class),
        }));

        // SelectContactEvent goes to updateContactList. Every entry that lists SelectContactEvent
        // binds it to a method of that name, so updateContactList is the shared receiving name
        // across the address-book classes. DepartmentContactFragment has the identical pair.
        putIndex(new SimpleSubscriberInfo(IDepartmentContactView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent, as in
        // WorkFlowCompleteFilterFirstFragment. Many entries list this event class, so a single
        // post runs the handler of every registered instance of each of those classes. Each
        // handler runs on the posting thread unless its entry says MAIN, as ChatActivity's does.
        putIndex(new SimpleSubscriberInfo(WorkFlowToDoFilterFirstFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // CompanyCreateEvent goes to onCompanyCreate. Other entries bind the same class to
        // onEventUnReadCountUpdated (AddressBookFragment, IAddressBookView) or
        // onEventInstallAppSuccess (MyHomeAppsFragment). The receiving method name varies by class
        // while the event type stays fixed.
        putIndex(new SimpleSubscriberInfo(HRSuiteGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
        }));

        // EventInstallAppSuccess goes to onEventInstallAppSuccess and
        // EventJumpToAppLibraryFragment to onEventJumpToAppLibraryFragment, both delivered on the
        // posting thread. No other entry lists the jump event.
        putIndex(new SimpleSubscriberInfo(HomeApkTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onEventJumpToAppLibraryFragment", EventJumpToAppLibraryFragment.class),
        }));

        // Three contact-picking results feed three methods: KnowledgeAdminSelectResultEvent to
        // onTransferOwnerSelected, ContactSelectResultEvent to onContactSelected, and
        // ContactSingleSelectResultEvent to onMoreInviteEvent. EditShareFolderActivity shares the
        // last two pairs and adds a MAIN-thread handler for FolderMemberChangedEvent.
        putIndex(new SimpleSubscriberInfo(FolderMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransferOwnerSelected", KnowledgeAdminSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onMoreInviteEvent", ContactSingleSelectResultEvent.class),
        }));

        // Four handlers, each keyed by a different class: EventUpdateDeletedStatus to
        // eventUpdateAPKDeletedStatus, EventUpdateApkName to eventUpdateApkName,
        // EventUpdateAppName to eventUpdateAppName, and EventUpdateApplicationDeletedStatus to
        // eventUpdateAppDeletedStatus. APKIconFragment subscribes to the two deleted-status
        // classes under the same method names.
        putIndex(new SimpleSubscriberInfo(ApkAppListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateAPKDeletedStatus", EventUpdateDeletedStatus.class),
            new SubscriberMethodInfo("eventUpdateApkName", EventUpdateApkName.class),
            new SubscriberMethodInfo("eventUpdateAppName", EventUpdateAppName.class),
            new SubscriberMethodInfo("eventUpdateAppDeletedStatus", EventUpdateApplicationDeletedStatus.class),
        }));

        // EventRefreshProjectList goes to onDataChanged and EventProjectEdit to
        // onProjectEditEvent. ProjectOfCompanyFragment declares the same two pairs plus a
        // project-created handler. ProjectHomeFragment reuses onDataChanged for the refresh event.
        putIndex(new SimpleSubscriberInfo(CommonProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectEditEvent", EventProjectEdit.class),
        }));

        // Only updateContactList for SelectContactEvent, the same as GroupMemberSelectFragment.
        // Because the mode is POSTING, the thread that posts SelectContactEvent runs
        // updateContactList for every registered listener before post returns.
        putIndex(new SimpleSubscriberInfo(IGroupMemberSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // SelectContactEvent goes to updateContactList and SelectGroupEvent to updateGroupList,
        // the same two pairs that AddressBookSearchFragment declares. Every entry that lists
        // SelectGroupEvent binds it to updateGroupList.
        putIndex(new SimpleSubscriberInfo(IAddressbookSearchView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // ScheduleCategoryChangeEvent goes to receiveScheduleCategoryChange.
        // ScheduleCalendarPresenter, ScheduleListPresenter and ScheduleDateListPresenter use the
        // same name and class, while SchedulePagePresenter names its handler
        // subscribeCategoryChangeEvent. Each presenter must itself be passed to register for its
        // handler to run.
        putIndex(new SimpleSubscriberInfo(ScheduleCategorySelectPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // Only EventWorkSheetRecordCreated, handled in onRowCreatedEvent.
        // WorkSheetCalendarMonthViewFragment has an identical entry, so with both fragments
        // registered one post runs both handlers, each on the posting thread.
        putIndex(new SimpleSubscriberInfo(WorkSheetCalendarDayViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
        }));

        // AddFriendSuccessEvent goes to OnAddFriendSuccessResult. Its capital first letter is part
        // of the name that getDeclaredMethod matches, since reflection is case-sensitive.
        // ContactDetailActivity declares the same pair.
        putIndex(new SimpleSubscriberInfo(IContactDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnAddFriendSuccessResult", AddFriendSuccessEvent.class),
        }));

        // Three POSTING handlers: FilterTimeChangeEvent to updateFilterTime, PostTypeChangeEvent
        // to updatePostType, and FilterChangeEvent to updateFilterChange. IPostFilterView lists
        // the same three pairs under its own key.
        putIndex(new SimpleSubscriberInfo(PostFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateFilterTime", FilterTimeChangeEvent.class),
            new SubscriberMethodInfo("updatePostType", PostTypeChangeEvent.class),
            new SubscriberMethodInfo("updateFilterChange", FilterChangeEvent.class),
        }));

        // EventUpdateFiledTemplateSuccess goes to eventUpdateFileTemplate.
        // AddWorkSheetViewActivity, WorkSheetStageViewRecordListFragment and several other
        // worksheet entries use that same method name for it. WorkSheetViewsListActivity names its
        // handler onEventUpdateFiledTemplateSuccess instead.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetStageViewFiledActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
        }));

        // EventProjectGanttMode goes to onModeChange and EventSuborinateSocketReceived to
        // onEventSocketReceived, the same two pairs as SubordinateTaskActivity. Both worksheet
        // history entries take EventSuborinateSocketReceived on MAIN in eventWorksheetSubscribe,
        // so one background post runs this handler at once and theirs later on the main thread.
        putIndex(new SimpleSubscriberInfo(TaskGanttChartActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModeChange", EventProjectGanttMode.class),
            new SubscriberMethodInfo("onEventSocketReceived", EventSuborinateSocketReceived.class),
        }));

        // EventRefreshProjectList goes to onDataChanged and EventProjectDeleted to
        // onProjectDelete. EventProjectDeleted also reaches project, task and worksheet screens
        // under onProjectDeleted or onEventProjectDeleted. One delete post runs all of those
        // registered handlers.
        putIndex(new SimpleSubscriberInfo(ProjectHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectDelete", EventProjectDeleted.class),
        }));

        // Three handlers: EventKf5NewMessage, EventKf5FeedbackListActivityCreated and
        // EventKF5ChatActivityCreated. The second is received by a method called
        // onEventKf5FeedbackListActivityResumed; the binding is by parameter type, so method and
        // class names need not agree. IKF5Manager carries the same table under its own key.
        putIndex(new SimpleSubscriberInfo(KF5ManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NewMessage", EventKf5NewMessage.class),
            new SubscriberMethodInfo("onEventKf5FeedbackListActivityResumed", EventKf5FeedbackListActivityCreated.class),
            new SubscriberMethodInfo("onEventKF5ChatActivityCreated", EventKF5ChatActivityCreated.class),
        }));

        // EventFlowApprovalSubmit, EventFlowInputSubmit and EventRefreshWorkFlowTodoCount each go
        // to a same-named onEvent method. NewWorkFlowToDoFragment and MessageWorkflowActivity
        // subscribe to all three as well, so one submit post runs the handler in every registered
        // instance of the three classes.
        putIndex(new SimpleSubscriberInfo(NewWorkFlowToDoListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFlowApprovalSubmit", EventFlowApprovalSubmit.class),
            new SubscriberMethodInfo("onEventFlowInputSubmit", EventFlowInputSubmit.class),
            new SubscriberMethodInfo("onEventRefreshWorkFlowTodoCount", EventRefreshWorkFlowTodoCount.class),
        }));

        // EventEditAppDescLocal goes to onEventEditAppDescLocal and EventSectionSort to
        // onEventSectionSort. AppWorkSheetListFragment also listens for EventSectionSort, so a
        // sort post runs both classes' handlers when both are registered.
        putIndex(new SimpleSubscriberInfo(EditAppDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditAppDescLocal", EventEditAppDescLocal.class),
            new SubscriberMethodInfo("onEventSectionSort", EventSectionSort.class),
        }));

        // Three schedule events map to subscribe-prefixed methods: ScheduleExitEvent to
        // subscribeScheduleChangeEvent, ScheduleSelectCategoryEvent to
        // subscribeScheduleCategoryChangeEvent, and ScheduleMemberChangeEvent to
        // subscribeScheduleMemberChangeEvent. ScheduleDetailPresenter registers
        // subscribeScheduleChangeEvent as two overloads. Here only the ScheduleExitEvent overload
        // is indexed.
        putIndex(new SimpleSubscriberInfo(ScheduleCreateOrEditPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleCategoryChangeEvent", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleMemberChangeEvent", ScheduleMemberChangeEvent.class),
        }));

        // SelectCountryEvent goes to changeCountryCode. Other receivers name their handler
        // eventCountSelected: CountrySelectDialogFragment, CountrySelectActivity,
        // EditWorkSheetPhoneControlActivity and WorkSheetRecordDetailFragment. Every registered
        // one of them runs on the same post.
        putIndex(new SimpleSubscriberInfo(RegisterAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("changeCountryCode", SelectCountryEvent.class),
        }));

        // Seven reply and send results, each with its own handler: ProjectReplyResultEvent,
        // SendScheduleReplyResultEvent, TaskReplyResultEvent, EventWorkSheetCommentAdd,
        // PostReplyResultEvent, EventChatSelectResult and SendPostResultEvent. All are POSTING and
        // non-sticky, so the activity sees only results posted while it is registered.
        putIndex(new SimpleSubscriberInfo(IMGEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProjectReplyResultEvent", ProjectReplyResultEvent.class),
            new SubscriberMethodInfo("onSendScheduleReplyResultEvent", SendScheduleReplyResultEvent.class),
            new SubscriberMethodInfo("onTaskReplyResultEvent", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onEventWorkSheetCommentAdd", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("onPostReplyResultEvent", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
        }));

        // Eight handlers. eventOpenApk uses the three-argument form with ThreadMode.MAIN. When
        // EventOpenApk is posted from the main thread it runs immediately; otherwise it is queued
        // onto the main thread and post returns first. The other seven are POSTING.
        // EventUnReadCountUpdated, EventTaskUnreadClick and OnBoardStatusUpdateEvent are also
        // listed by other entries, so one post can reach several classes.
        putIndex(new SimpleSubscriberInfo(NewCooperationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("eventOpenApk", EventOpenApk.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventFindApkInLocal", EventApkInboxJump.class),
            new SubscriberMethodInfo("eventDeleteApk", EventDeleteApk.class),
            new SubscriberMethodInfo("eventAPKFromService", EventAPK.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", EventTaskUnreadClick.class),
            new SubscriberMethodInfo("onClearCardEvent", CardClearCountEvent.class),
            new SubscriberMethodInfo("onOnboardUpdate", OnBoardStatusUpdateEvent.class),
        }));

        // EventCommentReplyClick, EventCommentReplyDeleteClick and EventWorkSheetCommentAdd go to
        // onEventCommentReplyClick, onEventCommentReplyDeleteClick and onCommentAddSuccess.
        // WorkSheetRowCommentFragment has exactly the same three pairs. With both fragments
        // registered, each post runs both handlers.
        putIndex(new SimpleSubscriberInfo(WorkSheetCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // CompanySelectEvent goes to onCompanySelectedEvent. Several creation screens receive
        // CompanySelectEvent under different names (onCompanySelected, onSelectCompanyEvent,
        // onCompanySelectEvent), and each one is bound by its parameter type.
        putIndex(new SimpleSubscriberInfo(CreateEmptyWorksheetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
        }));

        // The same single pair as the day-view fragment: EventWorkSheetRecordCreated goes to
        // onRowCreatedEvent, delivered on the posting thread, non-sticky.
        putIndex(new SimpleSubscriberInfo(WorkSheetCalendarMonthViewFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
        }));

        // CompanySelectEvent goes to onSelectCompanyEvent and EventTaskSelectWorkingWithMe to
        // onSelectFinish. SearchActivity also takes EventTaskSelectWorkingWithMe, in
        // onEventTaskSelectWorkingWithMe, so one post reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(SelectWorkingMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompanyEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onSelectFinish", EventTaskSelectWorkingWithMe.class),
        }));

        // Four withdraw handlers. Two of the event types are NewWithdrawUserMessageEntity and
        // NewWithDrawGroupMessageEntity from the local chat model package, posted directly. Any
        // object can be an EventBus event, and delivery is keyed by its class. ChatListFragment,
        // ChatActivity and IChatView list the same four classes, with ChatActivity's on MAIN.
        putIndex(new SimpleSubscriberInfo(IChatListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class),
        }));

        // EventCloseFilterDrawer goes to onFilterEvent. ProjectTaskListActivity,
        // ProjectTaskStageViewActivity, ProjectTaskListSearchActivity and ProjectDetailActivity
        // use the same name and class, so one post runs onFilterEvent in each registered instance.
        putIndex(new SimpleSubscriberInfo(UnLinkedTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
        }));

        // LinkFileEvent goes to linkFileEvent and TaskReplyResultEvent to onSendTaskReplyResult.
        // The method linkFileEvent and the class LinkFileEvent differ only in case. Reflection is
        // case-sensitive, so the string must keep its lowercase first letter.
        putIndex(new SimpleSubscriberInfo(TaskFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
        }));

        // EventWorksheetSearchFromFragment goes to eventSearch and EventCreateWorksheetSuccess to
        // onCreateSuccess. WorksheetListFragment also has an eventSearch method, but bound to
        // EventWorksheetSearchFromActivity, so the two search classes keep the two handlers apart.
        putIndex(new SimpleSubscriberInfo(WorkSheetModuleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSearch", EventWorksheetSearchFromFragment.class),
            new SubscriberMethodInfo("onCreateSuccess", EventCreateWorksheetSuccess.class),
        }));

        // Seven handlers. The last two share the name bind, one for EventSelectCalendarColorFiled
        // and one for EventSelectCalendarWorkString. getDeclaredMethod("bind",
        // EventSelectCalendarColorFiled.class) and the same call with
        // EventSelectCalendarWorkString.class resolve two separate overloads, so each event
        // reaches only its own bind. Deleting one overload makes the whole registration throw.
        putIndex(new SimpleSubscriberInfo(AddWorkSheetViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeCardShowFiled", EventChangeCardShowFiled.class),
            new SubscriberMethodInfo("onEventWorkSheetDataSet", EventWorkSheetDataSet.class),
            new SubscriberMethodInfo("onEventChangeViewType", EventChangeViewType.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onEventSelectCalendarStartEndTime", EventSelectCalendarStartEndTime.class),
            new SubscriberMethodInfo("bind", EventSelectCalendarColorFiled.class),
            new SubscriberMethodInfo("bind", EventSelectCalendarWorkString.class),
        }));

        // Four handlers: EventSelectRelevanceRow, EventMultipleLevelRelevanceSelected,
        // ContactSelectResultEvent in onMemberSelected, and EventWorkSheetFilterItem in
        // onFilterItemDismiss. WorkSheetReportFilterActivity binds the member and filter-item
        // events to the same two method names.
        putIndex(new SimpleSubscriberInfo(WorkSheetCustomFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventMultipleLevelRelevanceSelected", EventMultipleLevelRelevanceSelected.class),
            new SubscriberMethodInfo("onMemberSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFilterItemDismiss", EventWorkSheetFilterItem.class),
        }));

        // TaskReplyResultEvent goes to onSendTaskReplyResult. TaskFileFragment,
        // TaskCommentFragment and ActionIntentModule use that name for this event too, and each
        // registered instance runs on the posting thread.
        putIndex(new SimpleSubscriberInfo(ITaskCommentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
        }));

        // EventSelectLocationLimit goes to onEventSelectLocationLimit. No other entry lists this
        // class, and delivery is synchronous on the posting thread.
        putIndex(new SimpleSubscriberInfo(WorkSheetFiledLocationDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectLocationLimit", EventSelectLocationLimit.class),
        }));

        // ChooseCompanyEvent goes to onCompanyChoose, ImageSelectResultEvent to
        // onImageSelectResult, and SelectKnowledgeAndImageEvent to eventImageSelectResult.
        // IGroupCreateView shares the first two pairs but not the third.
        putIndex(new SimpleSubscriberInfo(GroupCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyChoose", ChooseCompanyEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("eventImageSelectResult", SelectKnowledgeAndImageEvent.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent, delivered on the posting
        // thread and not sticky. A selection posted before this activity registers is not seen.
        putIndex(new SimpleSubscriberInfo(WorkflowDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // Handler names are reused here as overloads: onEventUpdateInputControl takes both
        // EventUpdateControlInput and EventRowInput, and each is resolved separately by parameter
        // type. NodeSelectResultEvent is listed twice, for onSelectKnowledgeResult and
        // kcNodeSelectedEvent, so every such post calls both methods. associatedControlsEvent is
        // MAIN, onShareSuccess is sticky POSTING, and all others run on the posting thread. A new
        // pair needs its method declared on this class itself, since getDeclaredMethod skips
        // inherited methods.
        putIndex(new SimpleSubscriberInfo(NewTaskDetailCheckListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExited", EventTaskExited.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onLinkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventUpdateInputControl", EventUpdateControlInput.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
            new SubscriberMethodInfo("onRemoveCityValue", EventRemoveCityValue.class),
            new SubscriberMethodInfo("onAttachmentUploaded", AttachmentUploadEvent.class),
            new SubscriberMethodInfo("onModifyStage", EventModifyStage.class),
            new SubscriberMethodInfo("taskCreateSuccess", EventTaskCreated.class),
            new SubscriberMethodInfo("renderCommentCount", EventTaskCommentCount.class),
            new SubscriberMethodInfo("onTaskCommentAdd", EventAddTaskComment.class),
            new SubscriberMethodInfo("onEventProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onSheduleDeleted", ScheduleExitEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", AssociatedControlsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("scheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("scheduleCreateEvent", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("kcNodeSelectedEvent", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskStatusChanged", EventTaskStatusChanged.class),
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
        }));

        // Six camera and image handlers. EventTakePhoto and EventOnlyGetCamera2PicList each appear
        // in several other entries; MultipleFileSelectFragment and AttachmentUploadActivity list
        // both. When several of these screens are registered together, every one of them receives
        // the same photo event.
        putIndex(new SimpleSubscriberInfo(SelectFileV4Fragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("eventImageSelect", ImageSelectEvent.class),
            new SubscriberMethodInfo("onImageSelectOriginEvent", ImageSelectOriginEvent.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onEventEditImage", EventEditImage.class),
        }));

        // SelectDepartmentEvent goes to onDepartSelected and SelectJobEvent to onJobSelected.
        // AppRoleMembersListActivity reuses both method names, but binds them to the different
        // classes EventDepartSelected and EventSlectJobs.
        putIndex(new SimpleSubscriberInfo(EditCompanyCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDepartSelected", SelectDepartmentEvent.class),
            new SubscriberMethodInfo("onJobSelected", SelectJobEvent.class),
        }));

        // SelectGroupEvent goes to updateGroupList and CreateGroupResultEvent to
        // onGroupCreateResult, identical to CompanyGroupFragment. MyGroupFragment adds a third
        // pair for EditGroupEvent.
        putIndex(new SimpleSubscriberInfo(ICompanyGroupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
        }));

        // EventSelectWorkSheetViewSortItem goes to onEventSelectWorkSheetViewSortItem.
        // WorkSheetViewDataSetActivity handles the same class under the same name, so both run
        // when both are registered.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetViewSortControlActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectWorkSheetViewSortItem", EventSelectWorkSheetViewSortItem.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent and
        // InviteWorkmateFinishEvent to onAddressBookSelectFinishEvent. InviteWorkmateFinishEvent
        // is also taken by AddressBookModule and ActionIntentModule (as onFinish) and by
        // AddWorkSheetFilterConditionContainerFragment.
        putIndex(new SimpleSubscriberInfo(CreateCompanySuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onAddressBookSelectFinishEvent", InviteWorkmateFinishEvent.class),
        }));

        // Three handlers. onMemberChanged uses ThreadMode.MAIN, so a FolderMemberChangedEvent
        // posted off the main thread is queued and handled later on the main thread. The two
        // contact results run at once on the posting thread. Code that posts
        // FolderMemberChangedEvent from a background thread cannot assume onMemberChanged has run
        // when post returns.
        putIndex(new SimpleSubscriberInfo(EditShareFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onMoreInviteEvent", ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onMemberChanged", FolderMemberChangedEvent.class, ThreadMode.MAIN),
        }));

        // Nine pairs, identical to INewTaskDetailView: eight POSTING handlers plus a sticky
        // onShareSuccess. That handler gets the last ShareSuccessEvent stored by postSticky as
        // soon as an instance registers.
        putIndex(new SimpleSubscriberInfo(ITaskDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // AddFriendSuccessEvent goes to OnAddFriendSuccessResult, matching the IContactDetailView
        // entry. The capitalized name must exist exactly as written.
        putIndex(new SimpleSubscriberInfo(ContactDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("OnAddFriendSuccessResult", AddFriendSuccessEvent.class),
        }));

        // ScheduleCreateEvent goes to onScheduleCreated, which is not the onScheduleCreateEvent
        // name used by ScheduleListFragment. What must exist on each class is its own string.
        putIndex(new SimpleSubscriberInfo(ScheduleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreated", ScheduleCreateEvent.class),
        }));

        // EventSelectedProvince, EventSelectedCity and EventSelectedArea go to
        // onEventSelectProvince, onEventSelectCity and onEventSelectArea. Five other entries
        // repeat this trio: SelectAreaDialogFragment,
        // AddWorkSheetFilterConditionContainerFragment, WorkSheetRecordDetailFragment,
        // NewTaskDetailCheckListActivity and WorkSheetRowBatchOperationValueActivity. A province
        // post reaches every registered one of them.
        putIndex(new SimpleSubscriberInfo(SelectFilterAreaDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
        }));

        // Five handlers: both contact-selection results, EventGroupMemberChanged,
        // CompanySelectEvent and EditGroupEvent. EditGroupEvent is also received by
        // MyGroupFragment and IMyGroupView as onGroupRenamed, and by GroupDetailActivity and
        // IGroupDetailView as updateDetailInfoAfterEdit.
        putIndex(new SimpleSubscriberInfo(GroupSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onEventGroupMemberChanged", EventGroupMemberChanged.class),
            new SubscriberMethodInfo("onCompanySelectEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onEditGroupEvent", EditGroupEvent.class),
        }));

        // The same three comment pairs as WorkSheetCommentFragment. They include
        // onCommentAddSuccess for EventWorkSheetCommentAdd, which many worksheet detail and
        // comment entries also handle, so one comment-add post runs all of them.
        putIndex(new SimpleSubscriberInfo(WorkSheetRowCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // AddWorksheetFiledEvent goes to eventAddMoneyFiled and SelectRelateMoneyFiledEvent to
        // eventSelectMoneyFiled. EditSheetFieldActivity takes the same two classes, with its
        // AddWorksheetFiledEvent handler on MAIN. A background post therefore runs this fragment's
        // handler immediately and that activity's handler later.
        putIndex(new SimpleSubscriberInfo(WorksheetCapitalMoneyFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventAddMoneyFiled", AddWorksheetFiledEvent.class),
            new SubscriberMethodInfo("eventSelectMoneyFiled", SelectRelateMoneyFiledEvent.class),
        }));

        // EventWorkSheetCommentAdd is delivered to onSendTaskReplyResult. The binding is by
        // parameter type, so it does not matter that task screens use the same method name for
        // TaskReplyResultEvent. WorkSheetFileFragment has the identical pair.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", EventWorkSheetCommentAdd.class),
        }));

        // ProjectReplyResultEvent goes to onReplyProjectResult, the name that
        // ProjectCommentsFragment and ProjectDetailInfoActivity also use for this class.
        putIndex(new SimpleSubscriberInfo(IProjectCommentsFragmentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyProjectResult", ProjectReplyResultEvent.class),
        }));

        // Nine handlers. onHandleFileDispatch is sticky on the posting thread, so an instance
        // registering after an EventFileDispatch was stored with postSticky receives it during
        // register. The other eight are ordinary POSTING handlers. NewSendPostActivity repeats all
        // nine pairs and adds more.
        putIndex(new SimpleSubscriberInfo(INewSendPostView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectTagResult", SelectTagResultEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectGroupResult", GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImagesResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeFileResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeResult", SelectRangeResultEvent.class),
            new SubscriberMethodInfo("onHandleFileDispatch", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // EventWorkSheetRecordCreated goes to onRowCreatedEvent and EventDeleteRow to
        // onEventDeleteRow. The delete handler runs on the posting thread, unlike the entries that
        // take EventDeleteRow in eventRowDelete on MAIN.
        putIndex(new SimpleSubscriberInfo(WorkSheetSunRowFullActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
        }));

        // Six handlers, identical to IHomeView2: four POSTING events, a sticky POSTING
        // onShareSuccess, and GoBackSharePageEvent in onGoBackSharePage.
        putIndex(new SimpleSubscriberInfo(IHomeView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
        }));

        // EventChangeCardShowFiled goes to onEventChangeCardShowFiled. AddWorkSheetViewActivity
        // and EditWorkSheetCardStyleActivity listen for it under the same name.
        putIndex(new SimpleSubscriberInfo(WorkSheetTableCardSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeCardShowFiled", EventChangeCardShowFiled.class),
        }));

        // Four unread and notification events, each to a same-named method: EventClearUnRead,
        // EventNotificationClear, EventClearAllUnRead and EventSendClearUnRead.
        // INotificationManager repeats the table under its own key, and ChatListFragment also
        // takes all four.
        putIndex(new SimpleSubscriberInfo(NotificationManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearUnRead", EventClearUnRead.class),
            new SubscriberMethodInfo("onEventNotificationClear", EventNotificationClear.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", EventSendClearUnRead.class),
        }));

        // EventTaskModified goes to onEventTaskModified and EventTaskDeleted to
        // onEventTaskDeleted, as in StarTaskListActivity. Both run on the posting thread.
        putIndex(new SimpleSubscriberInfo(IStarTaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
        }));

        // Five handlers. eventRowDelete is MAIN, so an EventDeleteRow posted from a worker thread
        // is queued to the main thread, while eventUpdateRow for EventUpdateRow runs on that
        // worker. A delete followed by an update, posted from one background thread, can therefore
        // reach this fragment as update first and delete later.
        putIndex(new SimpleSubscriberInfo(WorkSheetStageViewRecordListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
        }));

        // CompanyCardUpdateEvent goes to onCompanyCardUpdate and CompanyCreateEvent to
        // onCompanyCreate. No other entry lists the card event.
        putIndex(new SimpleSubscriberInfo(CompanyNetworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyCardUpdate", CompanyCardUpdateEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
        }));

        // ContactSelectResultEvent goes to onSelectContact2InviteResult, the same pair as
        // ICompanyView. The digit is part of the method name that must match.
        putIndex(new SimpleSubscriberInfo(CompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectContact2InviteResult", ContactSelectResultEvent.class),
        }));

        // Eight POSTING handlers: four post events and four attachment results. PostListFragment
        // repeats them and adds EventVideoRecordEnd and EventSelectMap.
        putIndex(new SimpleSubscriberInfo(IPostListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdatePostEvent", UpdatePostEvent.class),
            new SubscriberMethodInfo("onReplyPostResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendPostResult", SendPostResultEvent.class),
            new SubscriberMethodInfo("onPostDetailChange", PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
        }));

        // Seven task and project events, each with its own handler. onProjectNoPermission receives
        // EventProjectNotPermission, a different class from EventProjectDetailNoPermission, which
        // TaskStructureActivity takes in onFinishEvent.
        putIndex(new SimpleSubscriberInfo(ProjectTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onOutSideCreateTaskSuccess", EventTaskCreated.class),
            new SubscriberMethodInfo("onTaskDeleteEvent", EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExitEvent", EventTaskExited.class),
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onTaskModifyEvent", EventTaskModified.class),
            new SubscriberMethodInfo("onProjectNoPermission", EventProjectNotPermission.class),
        }));

        // Eight POSTING handlers: relation-row and multi-level relation picks, invite finish,
        // member results, department filter picks, and the province, city and area trio. Each is
        // keyed by a distinct class.
        putIndex(new SimpleSubscriberInfo(AddWorkSheetFilterConditionContainerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMultipleLevelRelevanceSelected", EventMultipleLevelRelevanceSelected.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onInviteWorkmateFinishEvent", InviteWorkmateFinishEvent.class),
            new SubscriberMethodInfo("onMemberSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventSelectFilterDepartment", EventSelectFilterDepartment.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
        }));

        // LinkFileEvent goes to linkFileEvent, the same pair as in TaskFileFragment and
        // TaskCommentFragment, so one link post runs each registered one.
        putIndex(new SimpleSubscriberInfo(ProjectFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
        }));

        // EventSelectTextScanType goes to onEventSelectTextScanType. No other entry lists this
        // class.
        putIndex(new SimpleSubscriberInfo(TextFiledDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectTextScanType", EventSelectTextScanType.class),
        }));

        // The first two of GroupCreateActivity's three pairs: ChooseCompanyEvent in
        // onCompanyChoose and ImageSelectResultEvent in onImageSelectResult.
        putIndex(new SimpleSubscriberInfo(IGroupCreateView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanyChoose", ChooseCompanyEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
        }));

        // EventPushConnectionChanged and EventSetAliasChanged go to same-named onEvent methods,
        // matching PushManagerImpl. NewMessageNotificationSettingActivity also takes the
        // connection event, and OwnPushTestActivity the alias event.
        putIndex(new SimpleSubscriberInfo(IPushManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPushConnectionChanged", EventPushConnectionChanged.class),
            new SubscriberMethodInfo("onEventSetAliasChanged", EventSetAliasChanged.class),
        }));

        // RecordSortSelectStateEvent goes to onRecordSortSelectStateEvent.
        // WorksheetRecordSortFragment receives the same class as eventFiledSelectStateChange.
        putIndex(new SimpleSubscriberInfo(WorkSheetFilterSortFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecordSortSelectStateEvent", RecordSortSelectStateEvent.class),
        }));

        // eventAddFiled handles AddWorksheetFiledEvent on MAIN, so it is queued when posted off
        // the main thread. eventRelateMoney handles SelectRelateMoneyFiledEvent synchronously on
        // the posting thread.
        putIndex(new SimpleSubscriberInfo(EditSheetFieldActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventAddFiled", AddWorksheetFiledEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRelateMoney", SelectRelateMoneyFiledEvent.class),
        }));

        // ScheduleSeachChangeEvent goes to eventSearchKeyWorldChange and ClearScheduleSearchEvent
        // to eventClearSearch. No other entry lists either class.
        putIndex(new SimpleSubscriberInfo(SearchScheduleDataListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSearchKeyWorldChange", ScheduleSeachChangeEvent.class),
            new SubscriberMethodInfo("eventClearSearch", ClearScheduleSearchEvent.class),
        }));

        // Four handlers, with onShareSuccess sticky and POSTING. ChatActivity and ChatListFragment
        // also take the group notice, rename and group message events, ChatActivity on MAIN.
        putIndex(new SimpleSubscriberInfo(IChatContainerView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventGroupNoticeChanged", EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventGroupRenamed", EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent, the same pair as the to-do
        // filter fragment.
        putIndex(new SimpleSubscriberInfo(WorkFlowCompleteFilterFirstFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // Four handlers, and onShareSuccess is sticky here. The IPostDetailView entry registers
        // the same name and class as an ordinary POSTING handler, so only this class receives an
        // earlier stored ShareSuccessEvent at registration.
        putIndex(new SimpleSubscriberInfo(PostDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onReplyResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // ContactSelectResultEvent is handled by a method literally named
        // ContactSelectResultEvent, and InviteWorkmateFinishEvent by onFinish. A method may share
        // its name with a class, since getDeclaredMethod only needs the string and parameter type
        // to match.
        putIndex(new SimpleSubscriberInfo(AddressBookModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFinish", InviteWorkmateFinishEvent.class),
        }));

        // UpdateTransmissionEvent goes to onTransmissionUpdateEvent. No other entry lists this
        // class.
        putIndex(new SimpleSubscriberInfo(LoadingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTransmissionUpdateEvent", UpdateTransmissionEvent.class),
        }));

        // The event type is TaskFilter from the domain view-data package, not an event-package
        // class, and onEventProjectFilter is called with each posted TaskFilter. Any object can be
        // posted, so any TaskFilter posted elsewhere also reaches a registered presenter of this
        // class.
        putIndex(new SimpleSubscriberInfo(ProjectTasksStageViewPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventProjectFilter", TaskFilter.class),
        }));

        // onInviteExtendExtraEvent is sticky on the posting thread. Registering the presenter
        // immediately delivers the last InviteExtendExtraEvent stored with postSticky. That stored
        // event stays on the bus until removed, so a later registration receives it again.
        putIndex(new SimpleSubscriberInfo(InviteExtendPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInviteExtendExtraEvent", InviteExtendExtraEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // ScheduleCreateEvent goes to onScheduleCreateEvent, as in ScheduleListFragment,
        // synchronously on the posting thread.
        putIndex(new SimpleSubscriberInfo(IScheduleListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onScheduleCreateEvent", ScheduleCreateEvent.class),
        }));

        // Two of ApkAppListFragment's four pairs, the two deleted-status events, under the same
        // method names.
        putIndex(new SimpleSubscriberInfo(APKIconFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateAPKDeletedStatus", EventUpdateDeletedStatus.class),
            new SubscriberMethodInfo("eventUpdateAppDeletedStatus", EventUpdateApplicationDeletedStatus.class),
        }));

        // EventRefreshProjectList appears twice, bound to onTopChanged and onDeleteTopProject.
        // These are two methods with the same parameter type, so each post of that event calls
        // both. EventProjectEdit goes to onProjectEditEvent.
        putIndex(new SimpleSubscriberInfo(ProjectMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTopChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onDeleteTopProject", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onProjectEditEvent", EventProjectEdit.class),
        }));

        // KcFileSelectEvent goes to onFileSelectedToUpload and CreateFolderEvent to
        // onShareFolderCreated. NodeListActivity also takes KcFileSelectEvent under that name, and
        // KnowledgeCenterFragment takes CreateFolderEvent in onFolderCreated.
        putIndex(new SimpleSubscriberInfo(KnowledgeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFileSelectedToUpload", KcFileSelectEvent.class),
            new SubscriberMethodInfo("onShareFolderCreated", CreateFolderEvent.class),
        }));

        // EventSelectV4Cancel, SelectKnowledgeAndImageEvent and ImageSelectResultEvent, each with
        // its own handler. EditAppDescriptionActivity shares the first two pairs.
        putIndex(new SimpleSubscriberInfo(RichTextEditorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectV4Cancel", EventSelectV4Cancel.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
        }));

        // EventConfirmWorkFlowFilter goes to onEventConfirmWorkFlowFilter, which
        // NewWorkFlowToDoPagerActivity also declares.
        putIndex(new SimpleSubscriberInfo(WorkFlowFinishedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkFlowFilter", EventConfirmWorkFlowFilter.class),
        }));

        // Four handlers, all POSTING: contact results, unread counts,
        // EventMakeMessageToListFragment and EventChatConnectionChanged. ChatActivity,
        // OldHomeActivity and ChatListFragment take the connection event on MAIN, so a background
        // post runs this handler at once and theirs later.
        putIndex(new SimpleSubscriberInfo(NewMessageTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventMakeMessageToListFragment", EventMakeMessageToListFragment.class),
            new SubscriberMethodInfo("onEventChatConnectionChanged", EventChatConnectionChanged.class),
        }));

        // EventTaskCreated goes to onTaskCreated, and EventUnReadCountUpdated and
        // EventTaskUnreadClick go to same-named handlers, all on the posting thread.
        putIndex(new SimpleSubscriberInfo(TaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", EventTaskUnreadClick.class),
        }));

        // CreateGroupResultEvent goes to onGroupCreated. Group list entries use
        // onGroupCreateResult for the same class.
        putIndex(new SimpleSubscriberInfo(AllPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGroupCreated", CreateGroupResultEvent.class),
        }));

        // KcSelectUploadFolderEvent goes to onSelectUploadLocation, the same pair as
        // KcSelectLocalFileActivity and SaveLinkActivity.
        putIndex(new SimpleSubscriberInfo(KcSelectPicActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", KcSelectUploadFolderEvent.class),
        }));

        // SelectContactEvent, ContactFilterEvent and SearchContactEvent, identical to
        // MyContactFragment. ContactFilterEvent and SearchContactEvent appear only in these two
        // entries.
        putIndex(new SimpleSubscriberInfo(IMyContactView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("filterContactList", ContactFilterEvent.class),
            new SubscriberMethodInfo("onSearchContact", SearchContactEvent.class),
        }));

        // EventAutoNumberDigitSelected goes to onDigitSelected. No other entry lists this class.
        putIndex(new SimpleSubscriberInfo(WorksheetAutoNumberFieldFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDigitSelected", EventAutoNumberDigitSelected.class),
        }));

        // ContactSelectResultEvent, EventDepartSelected in onDepartSelected, and EventSlectJobs in
        // onJobSelected. The names are used as declared.
        putIndex(new SimpleSubscriberInfo(AppRoleMembersListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onDepartSelected", EventDepartSelected.class),
            new SubscriberMethodInfo("onJobSelected", EventSlectJobs.class),
        }));

        // EventVideoFocus goes to onEventFocus. No other entry lists this class.
        putIndex(new SimpleSubscriberInfo(VideoRecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventFocus", EventVideoFocus.class),
        }));

        // Five handlers: comment count, comment delete, SendScheduleReplyResultEvent,
        // ScheduleAtUserEvent in atUserEvent, and contact results in onSelectContactResult.
        putIndex(new SimpleSubscriberInfo(ScheduleDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventScheduleCommentCount", EventScheduleCommentCount.class),
            new SubscriberMethodInfo("onCommentDelete", EventScheduleCommentDelete.class),
            new SubscriberMethodInfo("onSendSchedleReplyResult", SendScheduleReplyResultEvent.class),
            new SubscriberMethodInfo("atUserEvent", ScheduleAtUserEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", ContactSelectResultEvent.class),
        }));

        // Six handlers: EventChangerCharge, worksheet create, delete and exit,
        // EventWorksheetSearchFromActivity in eventSearch, and EventWorksheetNameUpdate in
        // onWorksheetNameUpdate.
        putIndex(new SimpleSubscriberInfo(WorksheetListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventChangeCharge", EventChangerCharge.class),
            new SubscriberMethodInfo("onEventCreateWorksheetSuccess", EventCreateWorksheetSuccess.class),
            new SubscriberMethodInfo("eventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("eventExitWorksheet", EventExitWorksheet.class),
            new SubscriberMethodInfo("eventSearch", EventWorksheetSearchFromActivity.class),
            new SubscriberMethodInfo("onWorksheetNameUpdate", EventWorksheetNameUpdate.class),
        }));

        // EventCreateProjectSuccess goes to onCreateNewProjectInCompany.
        // SelectAddApkFolderTemplatesActivity and ProjectOfCompanyFragment use the same name,
        // while AppEntityProjectListActivity uses eventProjectCreated.
        putIndex(new SimpleSubscriberInfo(NewAddProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateNewProjectInCompany", EventCreateProjectSuccess.class),
        }));

        // ScheduleLocationSelectEvent goes to subscribeAddressChange and EventSelectTimeZone to
        // onEventSelectTimeZone. ScheduleCreateOrEditPresenter has its own key, and registering
        // one class does not register the other.
        putIndex(new SimpleSubscriberInfo(ScheduleCreateOrEditActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeAddressChange", ScheduleLocationSelectEvent.class),
            new SubscriberMethodInfo("onEventSelectTimeZone", EventSelectTimeZone.class),
        }));

        // CreateFolderMemberUpdateEvent goes to onCreateFolderMemberUpdateEvent, also declared by
        // CreateShareFolderActivity.
        putIndex(new SimpleSubscriberInfo(ICreateShareFolderView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateFolderMemberUpdateEvent", CreateFolderMemberUpdateEvent.class),
        }));

        // EventTaskSelectWorkingWithMe goes to onEventTaskSelectWorkingWithMe, synchronously on
        // the posting thread.
        putIndex(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskSelectWorkingWithMe", EventTaskSelectWorkingWithMe.class),
        }));

        // Fourteen handlers in three delivery styles. eventRowDelete is MAIN, the two workflow
        // socket handlers are sticky POSTING, and the rest are plain POSTING. During the register
        // call, the bus replays any stored EventWorkFlowPushSocket and EventWorkFlowProcessSocket
        // into their handlers.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCopyRowsSuccess", EventCopyRowsSuccess.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("eventSortConfirm", RecordConfirmEvent.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
        }));

        // Nine handlers: the filter events, sort selection, row creation, eventRowDelete on MAIN
        // and eventUpdateRow on POSTING. Delete and update posted together from a worker thread
        // can be handled in either order.
        putIndex(new SimpleSubscriberInfo(WorkSheetTableViewFullActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
        }));

        // Nine POSTING handlers for member, button, comment, relation-row and row-update events.
        // The relation trio matches WorkSheetRelevanceRowListActivity, including the method named
        // EventNewAddRelevanceRow.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordDetailTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventNewUpdateRowOwner", EventNewUpdateRowOwner.class),
            new SubscriberMethodInfo("onEventNewWorkSheetBtnClick", EventNewWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("onEventRowCommentDeleted", EventRowCommentDeleted.class),
            new SubscriberMethodInfo("onEventDeleteRelevanceRow", EventDeleteRelevanceRow.class),
            new SubscriberMethodInfo("onEventAddRelevanceRow", EventAddRelevanceRow.class),
            new SubscriberMethodInfo("EventNewAddRelevanceRow", EventNewAddRelevanceRow.class),
            new SubscriberMethodInfo("onEventUpdateRow", EventUpdateRow.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent, on the posting thread.
        putIndex(new SimpleSubscriberInfo(WorkSheetControlMembersListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // UpdateFinishDownloadEvent goes to onDownloadFinishEvent. UploadedFragment takes
        // UpdateFinishUploadEvent in its own entry.
        putIndex(new SimpleSubscriberInfo(DownloadedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadFinishEvent", UpdateFinishDownloadEvent.class),
        }));

        // Seven handlers. EventLoadProjectStageConfig goes to onProjectConfig and
        // EventModifyControlValue to onEventModifyControlValue, and neither class is listed in
        // another entry.
        putIndex(new SimpleSubscriberInfo(ProjectTaskStageViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onTaskDeleteEvent", EventTaskDeleted.class),
            new SubscriberMethodInfo("onTaskExitEvent", EventTaskExited.class),
            new SubscriberMethodInfo("onOutSideCreateTaskSuccess", EventTaskCreated.class),
            new SubscriberMethodInfo("onProjectConfig", EventLoadProjectStageConfig.class),
            new SubscriberMethodInfo("onEventModifyControlValue", EventModifyControlValue.class),
        }));

        // Thirteen handlers. eventRowDelete is MAIN, the push and process socket handlers are
        // sticky POSTING, and the rest are POSTING. EvetUpdatePiliangValue is received in
        // onEvetUpdatePiliangValue, with both names used exactly as declared.
        putIndex(new SimpleSubscriberInfo(NewWorkSheetViewRecordListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventBtnBatchActionClick", EventBtnBatchActionClick.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("onBatchDeleteRowSuccessEvent", BatchDeleteRowSuccessEvent.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventRestoreRow", EventRestoreRow.class),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEvetUpdatePiliangValue", EvetUpdatePiliangValue.class),
            new SubscriberMethodInfo("onEventCopyRowsSuccess", EventCopyRowsSuccess.class),
        }));

        // EventConfirmReportFilter goes to onEventConfirmReportFilter, the same as
        // WorkSheetReportDetailActivity.
        putIndex(new SimpleSubscriberInfo(WorkSheetReportDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmReportFilter", EventConfirmReportFilter.class),
        }));

        // The same two pairs as TaskGanttChartActivity, both on the posting thread.
        putIndex(new SimpleSubscriberInfo(SubordinateTaskActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModeChange", EventProjectGanttMode.class),
            new SubscriberMethodInfo("onEventSocketReceived", EventSuborinateSocketReceived.class),
        }));

        // EventAppWorksheetShowHide goes to onEventAppWorksheetShowHide, which is also handled by
        // AppBottomGuideStyleFragment and AppWorkSheetListFragment.
        putIndex(new SimpleSubscriberInfo(AppBottomGuideStyleMoreSettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppWorksheetShowHide", EventAppWorksheetShowHide.class),
        }));

        // KcSelectUploadFolderEvent goes to onSelectUploadLocation, the same as the other
        // knowledge selection screens.
        putIndex(new SimpleSubscriberInfo(SaveLinkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectUploadLocation", KcSelectUploadFolderEvent.class),
        }));

        // onEventInstallAppSuccess is listed twice, for EventInstallAppSuccess and for
        // CompanyCreateEvent, so both overloads must exist on this class. The other four handlers
        // take app settings, app-list refresh, unread counts and EventRegreshWorkFlowCount.
        putIndex(new SimpleSubscriberInfo(MyHomeAppsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateAppSettingSuccess", EventUpdateAppSettingSuccess.class),
            new SubscriberMethodInfo("onEventRefreshAppsList", EventRefreshAppsList.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventRegreshWorkFlowCount", EventRegreshWorkFlowCount.class),
        }));

        // EventDepartmentSelectedNum goes to onEventDepartmentSelectedNum, the same as
        // SelectDepartmentDialogFragment.
        putIndex(new SimpleSubscriberInfo(SelectFilterDepartmentDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDepartmentSelectedNum", EventDepartmentSelectedNum.class),
        }));

        // RecordSortSelectResultEvent goes to eventSortResult, ResetRecordSortEvent to
        // eventSortReset, and WorksheetRecordFilterEvent to eventFilterResult. No other entry
        // lists any of the three.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordFilterFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSortResult", RecordSortSelectResultEvent.class),
            new SubscriberMethodInfo("eventSortReset", ResetRecordSortEvent.class),
            new SubscriberMethodInfo("eventFilterResult", WorksheetRecordFilterEvent.class),
        }));

        // The same four pairs as IAddressBookView, including the two onEventUnReadCountUpdated
        // overloads for CompanyCreateEvent and EventUnReadCountUpdated.
        putIndex(new SimpleSubscriberInfo(AddressBookFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // SelectContactEvent goes to updateContactList, the same as CompanyColleagueFragment.
        putIndex(new SimpleSubscriberInfo(ICompanyColleagueView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // EventUnReadCountUpdated goes to onEventUnReadCountUpdated. Many home and list entries
        // take this class under that name, so one post runs each registered one.
        putIndex(new SimpleSubscriberInfo(HRIconFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
        }));

        // The largest single entry. NodeSelectResultEvent reaches both kcNodeSelectedEvent and
        // onSelectKnowledgeResult, so one node selection calls two methods. Only
        // onEventWorkFlowPushSocket is sticky; onEventWorkFlowProcessSocket is plain POSTING here,
        // while WorksheetRecordSearchActivity marks both sticky. associatedControlsEvent is
        // POSTING here but MAIN in NewTaskDetailCheckListActivity. Names are resolved during
        // register, so one missing method makes the whole registration throw.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateWorkSheetImagePreviewDelete", EventUpdateWorkSheetImagePreviewDelete.class),
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
            new SubscriberMethodInfo("onEventSendChatAddress", EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventSelectOcrControlResult", EventSelectOcrControlResult.class),
            new SubscriberMethodInfo("onEventSelectOcrRelevanceRow", EventSelectOcrRelevanceRow.class),
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventOCRResultSelect", EventOCRResultSelect.class),
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventQrScanAddRelevanceResult", EventQrScanAddRelevanceResult.class),
            new SubscriberMethodInfo("onEventSelectClipBoardString", EventSelectClipBoardString.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventOCRControlBackData", EventOCRControlBackData.class),
            new SubscriberMethodInfo("onEventMultipleLevelRelevanceSelected", EventMultipleLevelRelevanceSelected.class),
            new SubscriberMethodInfo("onEventRichEditorResult", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventWorkSheetSignatureEnd", EventWorkSheetSignatureEnd.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventSunRowFullExit", EventSunRowFullExit.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventScanCreateRowSuccess", EventScanCreateRowSuccess.class),
            new SubscriberMethodInfo("onEventScanCreateRowUpdateValues", EventScanCreateRowUpdateValues.class),
            new SubscriberMethodInfo("onEventCancelScanInput", EventCancelScanInput.class),
            new SubscriberMethodInfo("onEventWorkSheetFrontInputSkip", EventWorkSheetFrontInputSkip.class),
            new SubscriberMethodInfo("onEventWorkSheetAttachmentUpload", EventWorkSheetAttachmentUpload.class),
            new SubscriberMethodInfo("onEventProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onSheduleDeleted", ScheduleExitEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", AssociatedControlsEvent.class),
            new SubscriberMethodInfo("scheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("scheduleCreateEvent", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("kcNodeSelectedEvent", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onRemoveDepartment", EventRemoveDepartment.class),
            new SubscriberMethodInfo("onDepartSelected", EventDepartSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventMemberMultipleRemove", EventMemberMultipleRemove.class),
            new SubscriberMethodInfo("onRemoveCityValue", EventRemoveCityValue.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onEventVideoRecordEnd", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventDeleteRelevanceRow", EventDeleteRelevanceRow.class),
            new SubscriberMethodInfo("onEventAddRelevanceRow", EventAddRelevanceRow.class),
            new SubscriberMethodInfo("onEventNewAddRelevanceRow", EventNewAddRelevanceRow.class),
            new SubscriberMethodInfo("onEventCloseRelevanceActivity", EventCloseRelevanceActivity.class),
            new SubscriberMethodInfo("onEventRowCommentDeleted", EventRowCommentDeleted.class),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWortSheetRowShare", EventWorkSheetRowShare.class),
            new SubscriberMethodInfo("onEventWorkSheetRowBtnEdited", EventWorkSheetRowBtnEdited.class),
            new SubscriberMethodInfo("onEventRelevanceRowChanged", EventRelevanceRowChanged.class),
            new SubscriberMethodInfo("onAttachmentUploaded", AttachmentUploadEvent.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventUpdateRowOwner", EventUpdateRowOwner.class),
            new SubscriberMethodInfo("eventShareRangeStatusChange", EventChangeRowShareRangeStatus.class),
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
            new SubscriberMethodInfo("onEventWorkRecordCommentCount", EventWorkRecordCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("onEventTaskStatusChanged", EventTaskStatusChanged.class),
            new SubscriberMethodInfo("onEventUploadWorksheetFileResult", EventUploadWorksheetFileResult.class),
            new SubscriberMethodInfo("onEventUpdateWorkSheetUploading", EventUpdateWorkSheetUploading.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class),
            new SubscriberMethodInfo("onEventCopyRowsSuccess", EventCopyRowsSuccess.class),
        }));

        // Eleven app and worksheet events, each to a same-named onEvent method.
        // AppWorkSheetListFragment takes nine of these classes. Only this entry and
        // AppRolesActivity list EventExitApp.
        putIndex(new SimpleSubscriberInfo(AppDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditAppDetailInfo", EventEditAppDetailInfo.class),
            new SubscriberMethodInfo("onEventEditAppDesc", EventEditAppDesc.class),
            new SubscriberMethodInfo("onEventRefreshAppDetailWorkSheet", EventRefreshAppDetailWorkSheet.class),
            new SubscriberMethodInfo("onEventAppDeleted", EventAppDeleted.class),
            new SubscriberMethodInfo("onEventRoleExitApp", EventRoleExitApp.class),
            new SubscriberMethodInfo("onEventChangeAppOwner", EventChangeAppOwner.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventEditWorksheetInfo", EventEditWorksheetInfo.class),
            new SubscriberMethodInfo("onEventCopyWorksheetSuccess", EventCopyWorksheetSuccess.class),
            new SubscriberMethodInfo("onEventSetCustomAppGuideStyle", EventSetCustomAppGuideStyle.class),
            new SubscriberMethodInfo("onEventExitApp", EventExitApp.class),
        }));

        // EventSetAliasChanged goes to onEventSetAliasChanged and EventPushReceived to
        // onPushReceived. No other entry lists EventPushReceived.
        putIndex(new SimpleSubscriberInfo(OwnPushTestActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetAliasChanged", EventSetAliasChanged.class),
            new SubscriberMethodInfo("onPushReceived", EventPushReceived.class),
        }));

        // The two comment reply click events, plus ProjectReplyResultEvent in
        // onReplyProjectResult.
        putIndex(new SimpleSubscriberInfo(ProjectCommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onReplyProjectResult", ProjectReplyResultEvent.class),
        }));

        // EventWorkSheetCommentCount goes to onEventWorkSheetCommentCount and
        // EventWorkSheetCommentAdd to onCommentAddSuccess, the same names WorkSheetDetailActivity
        // uses.
        putIndex(new SimpleSubscriberInfo(WorkSheetCommentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkSheetCommentCount", EventWorkSheetCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // Three cover events: EventSelectCoverControl, EventSelectCoverPosition and
        // EventNewSelectCoverMode. SelectCardCoverActivity takes EventSelectCoverMode, a separate
        // class that this entry does not list.
        putIndex(new SimpleSubscriberInfo(NewTableSelectCardCoverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectCoverControl", EventSelectCoverControl.class),
            new SubscriberMethodInfo("onEventSelectCoverPosition", EventSelectCoverPosition.class),
            new SubscriberMethodInfo("onEventNewSelectCoverMode", EventNewSelectCoverMode.class),
        }));

        // The dialog class registers for EventWorkSheetSignatureEnd and
        // EventSelectApprovalBackNode. WorkSheetRecordDetailFragment takes the signature event
        // under the same name.
        putIndex(new SimpleSubscriberInfo(OpinionBottomDialog.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkSheetSignatureEnd", EventWorkSheetSignatureEnd.class),
            new SubscriberMethodInfo("onEventSelectApprovalBackNode", EventSelectApprovalBackNode.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent, on the posting thread.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetMemberFiledDefaultStyleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // CreateFolderOnSelectEvent goes to onCreateShareFolderEvent. No other entry lists this
        // class.
        putIndex(new SimpleSubscriberInfo(SelectFolderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateShareFolderEvent", CreateFolderOnSelectEvent.class),
        }));

        // Four handlers: EventRowInput in onEventUpdateInputControl, SelectKnowledgeAndImageEvent
        // in eventImageSelectResult, QRCodeScanResultEvent in eventQRScanResult, and
        // ImageSelectResultEvent in onImageSelectResult. Camera2RecordActivity also binds
        // QRCodeScanResultEvent to eventQRScanResult.
        putIndex(new SimpleSubscriberInfo(QRCodeScannerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
            new SubscriberMethodInfo("eventImageSelectResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("eventQRScanResult", QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
        }));

        // Six knowledge-selection handlers. KcSelectNextLevelFolderEvent goes to a method named
        // myFile, while SelectFolderActivity takes the same class in onNextLevelFolder.
        // AssociatedControlsEvent is POSTING here.
        putIndex(new SimpleSubscriberInfo(SelectFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompany", KcSelectCompanyEvent.class),
            new SubscriberMethodInfo("gotoNextLevel", KcSelectNextLevelFileEvent.class),
            new SubscriberMethodInfo("myFile", KcSelectNextLevelFolderEvent.class),
            new SubscriberMethodInfo("onNodeSelected", KcNodeSelectedEvent.class),
            new SubscriberMethodInfo("onNodeCanceled", KcNodeCanceledEvent.class),
            new SubscriberMethodInfo("associatedControlsEvent", AssociatedControlsEvent.class),
        }));

        // RefuseAgreeApprovalEvent goes to onAgreeRefuseEvent. No other entry lists this class.
        putIndex(new SimpleSubscriberInfo(CompanyCheckPendingListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAgreeRefuseEvent", RefuseAgreeApprovalEvent.class),
        }));

        // The same four pairs as NotificationManagerImpl, kept under this key.
        putIndex(new SimpleSubscriberInfo(INotificationManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventClearUnRead", EventClearUnRead.class),
            new SubscriberMethodInfo("onEventNotificationClear", EventNotificationClear.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", EventSendClearUnRead.class),
        }));

        // EventPushRegisterSuccess goes to onEventAliasSuccess on MAIN. SystemSettingActivity uses
        // the same name as POSTING, and DebugInfoActivity names its handler onPushRegisterSuccess.
        // A background post runs those two immediately and this one later on the main thread.
        putIndex(new SimpleSubscriberInfo(PushSettingsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", EventPushRegisterSuccess.class, ThreadMode.MAIN),
        }));

        // Four view-setting events: filter items, control hide, sort control and sort item, each
        // with its own handler.
        putIndex(new SimpleSubscriberInfo(WorkSheetViewDataSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAddWorksheetViewFilterItems", EventAddWorksheetViewFilterItems.class),
            new SubscriberMethodInfo("onEventSetWorksheetViewControlHide", EventSetWorksheetViewControlHide.class),
            new SubscriberMethodInfo("onEventSelectSortControl", EventSelectSortControl.class),
            new SubscriberMethodInfo("onEventSelectWorkSheetViewSortItem", EventSelectWorkSheetViewSortItem.class),
        }));

        // Task created, modified, deleted and exited, plus EventRefreshTaskList, each to a
        // same-named onEvent method. ITaskListView lists the first three.
        putIndex(new SimpleSubscriberInfo(TaskListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onEventTaskExited", EventTaskExited.class),
            new SubscriberMethodInfo("onEventRefreshTaskList", EventRefreshTaskList.class),
        }));

        // EventTakePhoto, EventEditImage, and EventVideoRecordEnd in onEventRecordEnd.
        putIndex(new SimpleSubscriberInfo(ImageSelectorActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventEditImage", EventEditImage.class),
            new SubscriberMethodInfo("onEventRecordEnd", EventVideoRecordEnd.class),
        }));

        // The same two pairs as IPushManager.
        putIndex(new SimpleSubscriberInfo(PushManagerImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPushConnectionChanged", EventPushConnectionChanged.class),
            new SubscriberMethodInfo("onEventSetAliasChanged", EventSetAliasChanged.class),
        }));

        // The same two pairs as IAddressbookSearchView.
        putIndex(new SimpleSubscriberInfo(AddressBookSearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
        }));

        // EventRelevanceRowChanged goes to onEventRelevanceRowChanged.
        // WorkSheetRecordDetailFragment and WorkSheetRelevanceRowListFragment also take it.
        putIndex(new SimpleSubscriberInfo(WorkSheetRelevanceRowSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRelevanceRowChanged", EventRelevanceRowChanged.class),
        }));

        // EventSelectAreaDismiss plus the province, city and area trio. Only this entry lists the
        // dismiss event.
        putIndex(new SimpleSubscriberInfo(SelectAreaDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectAreaDismiss", EventSelectAreaDismiss.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
        }));

        // EventInsitallAppLibrary and EventCalcenInstallAppLibrary go to same-named methods, as in
        // WebViewActivity. AppLibraryListActivity takes only the first.
        putIndex(new SimpleSubscriberInfo(RouterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInsitallAppLibrary", EventInsitallAppLibrary.class),
            new SubscriberMethodInfo("onEventCalcenInstallAppLibrary", EventCalcenInstallAppLibrary.class),
        }));

        // The same three pairs as KF5ManagerImpl.
        putIndex(new SimpleSubscriberInfo(IKF5Manager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NewMessage", EventKf5NewMessage.class),
            new SubscriberMethodInfo("onEventKf5FeedbackListActivityResumed", EventKf5FeedbackListActivityCreated.class),
            new SubscriberMethodInfo("onEventKF5ChatActivityCreated", EventKF5ChatActivityCreated.class),
        }));

        // Contact and group results, matching ChatSelectActivity's first two pairs.
        // ChatSelectActivity also has a sticky EventFileDispatch handler.
        putIndex(new SimpleSubscriberInfo(IChatSelectView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onGroupSelectResultEvent", GroupSelectResultEvent.class),
        }));

        // EventWorkFlowToDoFilterConfirm and EventConfirmWorkFlowFilter, each to a same-named
        // handler.
        putIndex(new SimpleSubscriberInfo(NewWorkFlowToDoPagerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkFlowToDoFilterConfirm", EventWorkFlowToDoFilterConfirm.class),
            new SubscriberMethodInfo("onEventConfirmWorkFlowFilter", EventConfirmWorkFlowFilter.class),
        }));

        // EventRichEditorResult goes to onEventDescriptionSubmit, the name the task detail entries
        // use for it.
        putIndex(new SimpleSubscriberInfo(IProjectDetailFragmentView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
        }));

        // subscribeScheduleChangeEvent is listed twice, for ScheduleEditEvent and
        // ScheduleExitEvent, so two overloads with those parameter types must exist. The category
        // and member change events go to their own methods.
        putIndex(new SimpleSubscriberInfo(ScheduleDetailPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeScheduleCategoryChangeEvent", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleMemberChangeEvent", ScheduleMemberChangeEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChangeEvent", ScheduleExitEvent.class),
        }));

        // Sixteen handlers with one overloaded name: onFinish takes InviteWorkmateFinishEvent,
        // EventCloseLinkProject, EventCloseTaskParent, EventCloseTaskTag, EventCloseNewSend and
        // EventCloseRichEditor. Each is a separate getDeclaredMethod("onFinish", X.class) lookup,
        // so six one-parameter overloads must be declared here. The remaining ten pairs each bind
        // one selection or result event.
        putIndex(new SimpleSubscriberInfo(ActionIntentModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onFinish", InviteWorkmateFinishEvent.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onFinish", EventCloseLinkProject.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onFinish", EventCloseTaskParent.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onFinish", EventCloseTaskTag.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onFinish", EventCloseNewSend.class),
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onFinish", EventCloseRichEditor.class),
            new SubscriberMethodInfo("eventAssociatedControls", AssociatedControlsEvent.class),
            new SubscriberMethodInfo("eventScheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("eventKcNodeSelectedEvent", NodeSelectResultEvent.class),
        }));

        // EventCreateProjectSuccess goes to onCreateNewProjectInCompany.
        putIndex(new SimpleSubscriberInfo(SelectAddApkFolderTemplatesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateNewProjectInCompany", EventCreateProjectSuccess.class),
        }));

        // EventInsitallAppLibrary goes to onEventInsitallAppLibrary.
        putIndex(new SimpleSubscriberInfo(AppLibraryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventInsitallAppLibrary", EventInsitallAppLibrary.class),
        }));

        // ContactSelectResultEvent goes to onSelectPersonEvent and ContactSingleSelectResultEvent
        // to onContactSingleSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(ProjectMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectPersonEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
        }));

        // EventRichEditorResult goes to onEventRichEditorResult. WorkSheetRecordDetailFragment
        // uses the same name, and the task entries use onEventDescriptionSubmit.
        putIndex(new SimpleSubscriberInfo(WorksheetRemarkFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRichEditorResult", EventRichEditorResult.class),
        }));

        // EventCloseFilterDrawer goes to onFilterEvent.
        putIndex(new SimpleSubscriberInfo(ProjectTaskListSearchActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
        }));

        // Six attachment results, among them EventVideoRecordEnd in onEventRecordVideo and
        // AttachmentUploadEvent in onAttachmentUploaded.
        putIndex(new SimpleSubscriberInfo(FileUploadModule.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onAttachmentUploaded", AttachmentUploadEvent.class),
        }));

        // onEventFileDispatch is sticky on the posting thread, while IShareTaskListView binds the
        // same name and class as non-sticky. EventTaskCreated goes to onEventTaskCreated.
        putIndex(new SimpleSubscriberInfo(ShareTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventFileDispatch", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // Five handlers: contact results, EventProjectOpenness, EventSetProjectFolder in
        // onChooseProjectFolder, EventProjectConfig in onPorjectConfig, and
        // EventUpdateFolderTemplateScope in onTemplateScope.
        putIndex(new SimpleSubscriberInfo(ProjectMoreSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
            new SubscriberMethodInfo("onChooseProjectFolder", EventSetProjectFolder.class),
            new SubscriberMethodInfo("onPorjectConfig", EventProjectConfig.class),
            new SubscriberMethodInfo("onTemplateScope", EventUpdateFolderTemplateScope.class),
        }));

        // EventPrivateDeploySettingScanResult goes to onEventPrivateDeploySettingScanResult.
        putIndex(new SimpleSubscriberInfo(PrivateDeploySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventPrivateDeploySettingScanResult", EventPrivateDeploySettingScanResult.class),
        }));

        // EventConfirmReportFilter, the same as the report detail fragment.
        putIndex(new SimpleSubscriberInfo(WorkSheetReportDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmReportFilter", EventConfirmReportFilter.class),
        }));

        // The same pairs as IStarTaskListView.
        putIndex(new SimpleSubscriberInfo(StarTaskListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
        }));

        // EventOcrResult, EventSendChatAddress, EventQrScanInputResult and
        // EventSelectClipBoardString, each with its own onEvent method.
        putIndex(new SimpleSubscriberInfo(TaskControlInputActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventSendChatAddress", EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventSelectClipBoardString", EventSelectClipBoardString.class),
        }));

        // The event type is ThirdAuthEntity from the network login model package, and
        // onSubscribeThirdAuthEntity is sticky. If a ThirdAuthEntity was stored with postSticky
        // before the presenter registers, it is delivered during registration.
        putIndex(new SimpleSubscriberInfo(RegisterSetPasswordPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscribeThirdAuthEntity", ThirdAuthEntity.class, ThreadMode.POSTING, 0, true),
        }));

        // CompanySelectEvent, ContactSelectResultEvent in onSelectMemberEvent, and
        // CreateFolderMemberUpdateEvent.
        putIndex(new SimpleSubscriberInfo(CreateShareFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompanyEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onSelectMemberEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onCreateFolderMemberUpdateEvent", CreateFolderMemberUpdateEvent.class),
        }));

        // EventEditWorkSheetDesc goes to onEventEditWorkSheetDesc. CustomPageFragment uses the
        // same name, while WorkSheetDetailActivity and NewWorkSheetViewTabFragment use onEditDesc.
        putIndex(new SimpleSubscriberInfo(WorkSheetSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditWorkSheetDesc", EventEditWorkSheetDesc.class),
        }));

        // ContactSelectResultEvent goes to onContactSelectResultEvent.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetRowOwnerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // onEventAliasSuccess is MAIN, as in PushSettingsActivity. onEventPushConnectionChanged is
        // POSTING.
        putIndex(new SimpleSubscriberInfo(NewMessageNotificationSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", EventPushRegisterSuccess.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventPushConnectionChanged", EventPushConnectionChanged.class),
        }));

        // SelectKnowledgeAndImageEvent goes to eventImageSelectResult, ImageSelectResultEvent to
        // onImageSelectResult, and UserProfileUpdateEvent to onUserProfileUpdate.
        putIndex(new SimpleSubscriberInfo(PersonalProfileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventImageSelectResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onUserProfileUpdate", UserProfileUpdateEvent.class),
        }));

        // Four handlers. EventUpdateReportFilterType lands in
        // onEventUpdateReportFilterTypeOrValue. EventUpdateReportFilterTypeValue is a separate
        // class that this entry does not list.
        putIndex(new SimpleSubscriberInfo(WorkSheetReportFilterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFilterItemDismiss", EventWorkSheetFilterItem.class),
            new SubscriberMethodInfo("onMemberSelected", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventUpdateReportFilterTypeOrValue", EventUpdateReportFilterType.class),
        }));

        // SelectCountryEvent goes to eventCountSelected.
        putIndex(new SimpleSubscriberInfo(CountrySelectDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
        }));

        // The comment reply click and delete-click events, plus SendScheduleReplyResultEvent in
        // onSendSchedleReplyResult, which ScheduleDetailActivity also declares.
        putIndex(new SimpleSubscriberInfo(ScheduleCommentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onSendSchedleReplyResult", SendScheduleReplyResultEvent.class),
        }));

        // Five workflow events: EventUpdateTodoCount in eventUpdateTodoCount, plus read-clear,
        // to-do count refresh and the two submit events.
        putIndex(new SimpleSubscriberInfo(MessageWorkflowActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateTodoCount", EventUpdateTodoCount.class),
            new SubscriberMethodInfo("onEventEntityReadClear", EventEntityReadClear.class),
            new SubscriberMethodInfo("onEventRefreshWorkFlowTodoCount", EventRefreshWorkFlowTodoCount.class),
            new SubscriberMethodInfo("onEventFlowApprovalSubmit", EventFlowApprovalSubmit.class),
            new SubscriberMethodInfo("onEventFlowInputSubmit", EventFlowInputSubmit.class),
        }));

        // The same three pairs as IMyGroupView.
        putIndex(new SimpleSubscriberInfo(MyGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
            new SubscriberMethodInfo("onGroupRenamed", EditGroupEvent.class),
        }));

        // EventCreateProjectSuccess goes to eventProjectCreated and EventProjectDeleted to
        // onProjectDeleted.
        putIndex(new SimpleSubscriberInfo(AppEntityProjectListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventProjectCreated", EventCreateProjectSuccess.class),
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
        }));

        // EventUpdateProjectList from the service event package goes to
        // eventUpdateProjectFinished. EventNewNotify goes to onEventNewNotify, which
        // ChatListFragment also takes.
        putIndex(new SimpleSubscriberInfo(HRFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateProjectFinished", EventUpdateProjectList.class),
            new SubscriberMethodInfo("onEventNewNotify", EventNewNotify.class),
        }));

        // subscribeScheduleChange is listed for seven classes: ScheduleCreateEvent,
        // ScheduleEditEvent, ScheduleExitEvent, EventTaskExited, EventTaskDeleted,
        // ScheduleAcceptEvent and ScheduleRefuseEvent. Each is its own getDeclaredMethod lookup,
        // so seven one-argument overloads must exist. ScheduleDateListPresenter lists the same
        // seven, and ScheduleListPresenter omits the accept and refuse classes.
        putIndex(new SimpleSubscriberInfo(ScheduleCalendarPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskDeleted.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleAcceptEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleRefuseEvent.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // EventSelectOcrRelevanceRow goes to onEventSelectOcrRelevanceRow.
        putIndex(new SimpleSubscriberInfo(OCRScanResultListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectOcrRelevanceRow", EventSelectOcrRelevanceRow.class),
        }));

        // Thirty handlers, all MAIN except eventRecordVideo and eventSendAddress. With MAIN, a
        // message event posted from a socket or worker thread is queued to the main thread, and
        // events posted from one thread run there in posting order. IChatView declares many of the
        // same pairs without MAIN.
        putIndex(new SimpleSubscriberInfo(ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventGroupNoticeChanged", EventGroupNoticeChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRemovedFromGroup", EventRemovedFromGroup.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventGroupRenamed", EventGroupRenamed.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSynchronizeUnreadMessage", SynchronizeUnreadMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSocketConnectStatus", EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateSynchronizeEnd", UpdateSynchronizeEndEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("eventSendAddress", EventSendChatAddress.class),
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", EventMessageStatusChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMessageUploadProgressUpdated", EventChatMessageUploadProgressUpdated.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMessageReceived", EventMessageReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventSocketConnectedEvent", SocketConnectedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRefreshSynchronizeTime", SessionSynchronizeTimeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMemberAtSelected", EventChatMemberAtSelected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFileSelectResultEvent", FileSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSelectNodeSelectResultEvent", NodeSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventShareTaskSelected", EventShareTaskSelected.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventRefreshCardMsg", EventRefreshCard.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventTaskSelect", AssociatedControlsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSendPostResultEvent", SendPostResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onScheduleSelectEvent", ScheduleSelectEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class, ThreadMode.MAIN),
        }));

        // The same as WorkSheetRecordFileFragment: EventWorkSheetCommentAdd goes to
        // onSendTaskReplyResult.
        putIndex(new SimpleSubscriberInfo(WorkSheetFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendTaskReplyResult", EventWorkSheetCommentAdd.class),
        }));

        // Seventeen handlers. Two are MAIN (EventChatConnectionChanged and
        // EventChangeApprovalCompany), onShareSuccess is sticky, and the rest are POSTING.
        // EventStartPolling and EventStopPolling go to eventStartPolling and eventStopPolling, the
        // same pairs NewHomeActivity declares.
        putIndex(new SimpleSubscriberInfo(OldHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showUpdateDialog", ShowUpdateDialogEvent.class),
            new SubscriberMethodInfo("onDialogShow", ShowDownDialogEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventTaskUnreadClick", EventTaskUnreadClick.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onEventChatConnectionChanged", EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserProfileUpdate", UserProfileUpdateEvent.class),
            new SubscriberMethodInfo("onReadyToUpload", KcFileSelectHomeEvent.class),
            new SubscriberMethodInfo("eventStartPolling", EventStartPolling.class),
            new SubscriberMethodInfo("eventStopPolling", EventStopPolling.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
            new SubscriberMethodInfo("changeApprovalCompany", EventChangeApprovalCompany.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApprovalCountDown", EventApprovalCountDown.class),
        }));

        // Thirty-four handlers. Only HomeMessageClickEvent, EventChatConnectionChanged,
        // EventSessionDraftChanged and EventUpdateTopInfo are MAIN. When a worker thread posts
        // EventMessageReceived, this handler runs before post returns, while ChatActivity's runs
        // later on the main thread.
        putIndex(new SimpleSubscriberInfo(ChatListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventSynchronizeUnreadMessage", SynchronizeUnreadMessageEvent.class),
            new SubscriberMethodInfo("eventUpdateSynchronizeEnd", UpdateSynchronizeEndEvent.class),
            new SubscriberMethodInfo("eventUpdateSessionSynchronizeStatus", SessionSynchronizeStatusEvent.class),
            new SubscriberMethodInfo("eventHomeMessageClick", HomeMessageClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatConnectionChanged", EventChatConnectionChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", EventMessageStatusChanged.class),
            new SubscriberMethodInfo("onEventClearUnRead", EventClearUnRead.class),
            new SubscriberMethodInfo("onEventClearAllUnRead", EventClearAllUnRead.class),
            new SubscriberMethodInfo("onEventGroupNoticeChanged", EventGroupNoticeChanged.class),
            new SubscriberMethodInfo("onEventGroupRenamed", EventGroupRenamed.class),
            new SubscriberMethodInfo("onEventMessageReceived", EventMessageReceived.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class),
            new SubscriberMethodInfo("onEventNewGroup", EventNewGroup.class),
            new SubscriberMethodInfo("onEventNotificationClear", EventNotificationClear.class),
            new SubscriberMethodInfo("onEventRemovedFromGroup", EventRemovedFromGroup.class),
            new SubscriberMethodInfo("onEventSessionRemoved", EventSessionRemoved.class),
            new SubscriberMethodInfo("onEventSendClearUnRead", EventSendClearUnRead.class),
            new SubscriberMethodInfo("onEventSessionDraftChanged", EventSessionDraftChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventChatListReload", EventChatListReload.class),
            new SubscriberMethodInfo("onEventNewNotify", EventNewNotify.class),
            new SubscriberMethodInfo("onEventChatConvertToGroup", EventChatConvertToGroup.class),
            new SubscriberMethodInfo("onEventGroupAdminRemoved", EventGroupAdminRemoved.class),
            new SubscriberMethodInfo("onEventGroupAdminAdded", EventGroupAdminAdded.class),
            new SubscriberMethodInfo("onEventGroupMemberRemoved", EventGroupMemberRemoved.class),
            new SubscriberMethodInfo("onEventMessageUpdated", EventMessageUpdated.class),
            new SubscriberMethodInfo("onEventGroupShake", EventGroupShake.class),
            new SubscriberMethodInfo("onEventNewSession", EventNewSession.class),
            new SubscriberMethodInfo("onEventBanSpeak", EventBanSpeak.class),
            new SubscriberMethodInfo("onEventPermitSpeak", EventPermitSpeak.class),
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class),
            new SubscriberMethodInfo("eventUpdateTopInfo", EventUpdateTopInfo.class, ThreadMode.MAIN),
        }));

        // LocationSelectEvent goes to subscribeLocationSelect.
        putIndex(new SimpleSubscriberInfo(ScheduleSelectAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeLocationSelect", LocationSelectEvent.class),
        }));

        // EventDepartSelected goes to onEventDepartSelected. Other entries bind this class to
        // onDepartSelected.
        putIndex(new SimpleSubscriberInfo(WorkSheetDepartmentListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDepartSelected", EventDepartSelected.class),
        }));

        // Five image events: preview selection, origin change, origin preview select, image select
        // result and edit image.
        putIndex(new SimpleSubscriberInfo(ImageSelectorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventImagePreviewSelection", EventImagePreviewSelection.class),
            new SubscriberMethodInfo("eventImageOriginChange", EventImageOriginChange.class),
            new SubscriberMethodInfo("eventOriginPreviewSelect", EventOriginPreviewSelect.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onEventEditImage", EventEditImage.class),
        }));

        // Seventeen handlers, with eventRowDelete and eventWorksheetSubscribe on MAIN.
        // EventRestoreRowSuccess goes to onEventRestoreRow and EventRestoreRow to eventRestoreRow:
        // near-identical names for two different classes.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordHistoryListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeReportListIndex", EventChangeReportListIndex.class),
            new SubscriberMethodInfo("eventExitWorksheet", EventExitWorksheet.class),
            new SubscriberMethodInfo("eventChatSendResult", EventChatSelectResult.class),
            new SubscriberMethodInfo("eventSortConfirm", RecordConfirmEvent.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("eventBatchDeleteRows", BatchDeleteRowSuccessEvent.class),
            new SubscriberMethodInfo("eventChangeCharger", EventChangerCharge.class),
            new SubscriberMethodInfo("eventShareRangeStatusChange", EventChangeShareRangeStatus.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventRestoreRow", EventRestoreRowSuccess.class),
            new SubscriberMethodInfo("eventRestoreRow", EventRestoreRow.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventWorksheetSubscribe", EventSuborinateSocketReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateWorksheetName", EventWorksheetNameUpdate.class),
            new SubscriberMethodInfo("eventUpdateRowName", EventUpdateRowName.class),
        }));

        // EventProjectDeleted, EventCloseFilterDrawer, EventFinishProjectDetail in onFinishEvent,
        // and EventInterceptDragEvent in onInterceptEvent.
        putIndex(new SimpleSubscriberInfo(ProjectDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onFilterEvent", EventCloseFilterDrawer.class),
            new SubscriberMethodInfo("onFinishEvent", EventFinishProjectDetail.class),
            new SubscriberMethodInfo("onInterceptEvent", EventInterceptDragEvent.class),
        }));

        // The event type is Location from the map package, received by updataLocation.
        // SendAddressActivity has the same pair.
        putIndex(new SimpleSubscriberInfo(ISendAddressView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataLocation", Location.class),
        }));

        // Twelve POSTING handlers. EventCanelSelectRelevanceRow and EventRefreshRecordCamerList
        // are listed only here.
        putIndex(new SimpleSubscriberInfo(Camera2RecordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSetWaterMarker", EventSetWaterMarker.class),
            new SubscriberMethodInfo("onImageSelectResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("eventQRScanResult", QRCodeScanResultEvent.class),
            new SubscriberMethodInfo("onEventCanelSelectRelevanceRow", EventCanelSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventRefreshRecordCamerList", EventRefreshRecordCamerList.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventVideoRecordEnd", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventWorkSheetAttachmentUpload", EventWorkSheetAttachmentUpload.class),
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
            new SubscriberMethodInfo("onEventOCRControlBackData", EventOCRControlBackData.class),
            new SubscriberMethodInfo("onSelectKnowledgeAndImageEvent", SelectKnowledgeAndImageEvent.class),
        }));

        // EventTaskCreated and EventFileDispatch, both POSTING and non-sticky, unlike
        // ShareTaskListActivity, where onEventFileDispatch is sticky.
        putIndex(new SimpleSubscriberInfo(IShareTaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventFileDispatch", EventFileDispatch.class),
        }));

        // EventSelectWorkSheetMemberCustom goes to onEventSelectWorkSheetMemberCustom.
        putIndex(new SimpleSubscriberInfo(WorksheetSelectMemberFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectWorkSheetMemberCustom", EventSelectWorkSheetMemberCustom.class),
        }));

        // EventCreateShareFolder goes to onCreateFolder.
        putIndex(new SimpleSubscriberInfo(AppEntityFilesListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCreateFolder", EventCreateShareFolder.class),
        }));

        // EventDepartmentSelectedNum goes to onEventDepartmentSelectedNum.
        putIndex(new SimpleSubscriberInfo(SelectDepartmentDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDepartmentSelectedNum", EventDepartmentSelectedNum.class),
        }));

        // The same six pairs as IHomeView, including the sticky onShareSuccess.
        putIndex(new SimpleSubscriberInfo(IHomeView2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
        }));

        // Eight role and membership events, each to a same-named onEvent method.
        putIndex(new SimpleSubscriberInfo(AppRolesActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRoleExitApp", EventRoleExitApp.class),
            new SubscriberMethodInfo("onEventChangeAppOwner", EventChangeAppOwner.class),
            new SubscriberMethodInfo("onEventOwnAdminChanged", EventOwnAdminChanged.class),
            new SubscriberMethodInfo("onEventRemoveMembers", EventRemoveMembers.class),
            new SubscriberMethodInfo("onEventAddRoleMembers", EventAddRoleMembers.class),
            new SubscriberMethodInfo("onEventRefreshAppRoleList", EventRefreshAppRoleList.class),
            new SubscriberMethodInfo("onEventUpdateMemberStatus", EventUpdateMemberStatus.class),
            new SubscriberMethodInfo("onEventExitApp", EventExitApp.class),
        }));

        // EventAppWorksheetShowHide, EventUpdateWorkSheetShowhideStatus and
        // EventNeedCheckShowTabChangeDialog.
        putIndex(new SimpleSubscriberInfo(AppBottomGuideStyleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppWorksheetShowHide", EventAppWorksheetShowHide.class),
            new SubscriberMethodInfo("onEventUpdateWorkSheetShowhideStatus", EventUpdateWorkSheetShowhideStatus.class),
            new SubscriberMethodInfo("onEventNeedCheckShowTabChangeDialog", EventNeedCheckShowTabChangeDialog.class),
        }));

        // EventUpdateReportFilterTypeValue goes to onEventUpdateReportFilterTypeValue.
        putIndex(new SimpleSubscriberInfo(SelectWorkSheetReportDateRangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateReportFilterTypeValue", EventUpdateReportFilterTypeValue.class),
        }));

        // EventSelectColorOption goes to onEventSelectColorOption.
        putIndex(new SimpleSubscriberInfo(WorksheetOptionFildeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectColorOption", EventSelectColorOption.class),
        }));

        // KcSelectCompanyEvent goes to onSelectCompany, KcSelectNextLevelFolderEvent to
        // onNextLevelFolder, and EventRenameFileName to onEventRename.
        putIndex(new SimpleSubscriberInfo(SelectFolderActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectCompany", KcSelectCompanyEvent.class),
            new SubscriberMethodInfo("onNextLevelFolder", KcSelectNextLevelFolderEvent.class),
            new SubscriberMethodInfo("onEventRename", EventRenameFileName.class),
        }));

        // LinkFileEvent, KcSelectUploadFolderEvent, and the three send-success events it shares
        // with ImagePreviewActivity.
        putIndex(new SimpleSubscriberInfo(FilePreviewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onUploadFolderSelected", KcSelectUploadFolderEvent.class),
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
        }));

        // Eleven app and worksheet events. Nine of them overlap with AppDetailActivity, so with
        // both registered one post runs both handlers.
        putIndex(new SimpleSubscriberInfo(AppWorkSheetListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppWorksheetShowHide", EventAppWorksheetShowHide.class),
            new SubscriberMethodInfo("onEventEditAppDesc", EventEditAppDesc.class),
            new SubscriberMethodInfo("onEventEditAppDetailInfo", EventEditAppDetailInfo.class),
            new SubscriberMethodInfo("onEventRefreshAppDetailWorkSheet", EventRefreshAppDetailWorkSheet.class),
            new SubscriberMethodInfo("onEventAppDeleted", EventAppDeleted.class),
            new SubscriberMethodInfo("onEventSectionSort", EventSectionSort.class),
            new SubscriberMethodInfo("onEventRoleExitApp", EventRoleExitApp.class),
            new SubscriberMethodInfo("onEventChangeAppOwner", EventChangeAppOwner.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventEditWorksheetInfo", EventEditWorksheetInfo.class),
            new SubscriberMethodInfo("onEventCopyWorksheetSuccess", EventCopyWorksheetSuccess.class),
        }));

        // SelectContactEvent goes to updateContactList.
        putIndex(new SimpleSubscriberInfo(GroupMemberSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // Eight handlers: the three send-success events, KcSelectFolderForMoveEvent,
        // FinishUploadEvent, LinkSavedEvent, KcFileSelectEvent and EventFolderPermissonChange.
        putIndex(new SimpleSubscriberInfo(NodeListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSendPostSuccess", SendPostResultEvent.class),
            new SubscriberMethodInfo("onSendTaskReplySuccess", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("onSendMsgSuccess", EventChatSelectResult.class),
            new SubscriberMethodInfo("onSelectedMoveToFolderEvent", KcSelectFolderForMoveEvent.class),
            new SubscriberMethodInfo("onUploadFinish", FinishUploadEvent.class),
            new SubscriberMethodInfo("onLinkFileSaved", LinkSavedEvent.class),
            new SubscriberMethodInfo("onFileSelectedToUpload", KcFileSelectEvent.class),
            new SubscriberMethodInfo("onEventFolderPermissonChange", EventFolderPermissonChange.class),
        }));

        // Both contact-selection results, identical to GroupMemberActivity.
        putIndex(new SimpleSubscriberInfo(TaskMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
        }));

        // EventUpdateFiledTemplateSuccess goes to eventUpdateFileTemplate.
        putIndex(new SimpleSubscriberInfo(SelectCalendarViewColorFiledActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
        }));

        // RecordSortSelectStateEvent goes to eventFiledSelectStateChange.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordSortFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventFiledSelectStateChange", RecordSortSelectStateEvent.class),
        }));

        // Seven handlers. EventProjectMemberChanged goes to updateMemberEvent and
        // ContactSelectResultEvent to onSelectChargerEvent.
        putIndex(new SimpleSubscriberInfo(ProjectDetailInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateMemberEvent", EventProjectMemberChanged.class),
            new SubscriberMethodInfo("onSelectChargerEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onProjectDeleted", EventProjectDeleted.class),
            new SubscriberMethodInfo("onEventProjectCommentCount", EventProjectCommentCount.class),
            new SubscriberMethodInfo("onEventCommentDeleted", EventCommentDeleted.class),
            new SubscriberMethodInfo("onReplyProjectResult", ProjectReplyResultEvent.class),
        }));

        // CompanySelectEvent, contact results, task member changes and link-project selection.
        putIndex(new SimpleSubscriberInfo(TaskCreateActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelected", CompanySelectEvent.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
        }));

        // SelectContactEvent goes to updateContactList.
        putIndex(new SimpleSubscriberInfo(CompanyColleagueFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // Location goes to updataLocation and EventSearchLocationClick to onSearchClick.
        putIndex(new SimpleSubscriberInfo(SendAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updataLocation", Location.class),
            new SubscriberMethodInfo("onSearchClick", EventSearchLocationClick.class),
        }));

        // UpdateFinishUploadEvent goes to onUploadFinishEvent. FinishUploadEvent is a different
        // class, taken by NodeListActivity.
        putIndex(new SimpleSubscriberInfo(UploadedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUploadFinishEvent", UpdateFinishUploadEvent.class),
        }));

        // Eight handlers. onEventWorkFlowPushSocket is sticky, while onEventWorkFlowProcessSocket
        // and onEventDeleteRow are plain POSTING.
        putIndex(new SimpleSubscriberInfo(WorkSheetGradeViewRecordListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventChangeGradeViewScale", EventChangeGradeViewScale.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class),
        }));

        // The app library install and cancel events, EventInstallAppSuccess, and
        // FinishWebViewEvent.
        putIndex(new SimpleSubscriberInfo(WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCalcenInstallAppLibrary", EventCalcenInstallAppLibrary.class),
            new SubscriberMethodInfo("onEventInsitallAppLibrary", EventInsitallAppLibrary.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onFinishWebViewEvent", FinishWebViewEvent.class),
        }));

        // EventRefreshTaskStructure goes to onRefreshTask, EventModifyStage to onModifyStage, and
        // EventProjectDetailNoPermission to onFinishEvent.
        putIndex(new SimpleSubscriberInfo(TaskStructureActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshTask", EventRefreshTaskStructure.class),
            new SubscriberMethodInfo("onModifyStage", EventModifyStage.class),
            new SubscriberMethodInfo("onFinishEvent", EventProjectDetailNoPermission.class),
        }));

        // The service class registers for EventDeleteFileUpload in onEventDeleteFileUpload. Under
        // POSTING, the handler runs on whichever thread posts.
        putIndex(new SimpleSubscriberInfo(WorkSheetAttachmentUploadService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeleteFileUpload", EventDeleteFileUpload.class),
        }));

        // ScheduleSelectCategoryEvent goes to getScheduleCategories, ScheduleCategoryChangeEvent
        // to subscribeCategoryChangeEvent, ContactSelectResultEvent to selectColleagues, and
        // unread updates to onEventUnReadCountUpdated. Only name and parameter type are checked.
        putIndex(new SimpleSubscriberInfo(SchedulePagePresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeCategoryChangeEvent", ScheduleCategoryChangeEvent.class),
            new SubscriberMethodInfo("selectColleagues", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
        }));

        // EventPushRegisterSuccess goes to onPushRegisterSuccess, on the posting thread.
        putIndex(new SimpleSubscriberInfo(DebugInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPushRegisterSuccess", EventPushRegisterSuccess.class),
        }));

        // Six view and worksheet events, including EventUpdateFiledTemplateSuccess in
        // onEventUpdateFiledTemplateSuccess.
        putIndex(new SimpleSubscriberInfo(WorkSheetViewsListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDeleteWorksheetView", EventDeleteWorksheetView.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventAddWorksheetViewSuccess", EventAddWorksheetViewSuccess.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("onEventUpdateFiledTemplateSuccess", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onEventCopyViewSuccess", EventCopyViewSuccess.class),
        }));

        // The same three pairs as PostFilterFragment.
        putIndex(new SimpleSubscriberInfo(IPostFilterView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateFilterTime", FilterTimeChangeEvent.class),
            new SubscriberMethodInfo("updatePostType", PostTypeChangeEvent.class),
            new SubscriberMethodInfo("updateFilterChange", FilterChangeEvent.class),
        }));

        // The same three pairs as MyGroupFragment.
        putIndex(new SimpleSubscriberInfo(IMyGroupView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
            new SubscriberMethodInfo("onGroupRenamed", EditGroupEvent.class),
        }));

        // EditGroupEvent goes to updateDetailInfoAfterEdit.
        putIndex(new SimpleSubscriberInfo(GroupDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDetailInfoAfterEdit", EditGroupEvent.class),
        }));

        // EventCreateWorksheetSuccess goes to eventCreateWorksheetSuccess. Other receivers name
        // their handler onCreateSuccess or onEventCreateWorksheetSuccess.
        putIndex(new SimpleSubscriberInfo(AddWorkSheetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCreateWorksheetSuccess", EventCreateWorksheetSuccess.class),
        }));

        // The same pair as GroupDetailActivity.
        putIndex(new SimpleSubscriberInfo(IGroupDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDetailInfoAfterEdit", EditGroupEvent.class),
        }));

        // The same two pairs as ICompanyGroupView.
        putIndex(new SimpleSubscriberInfo(CompanyGroupFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateGroupList", SelectGroupEvent.class),
            new SubscriberMethodInfo("onGroupCreateResult", CreateGroupResultEvent.class),
        }));

        // Contact results, EventChangeRowAllOwner in changeAllRowOwner,
        // EventUpdateNormalMemberPermission, and EventUpdateRowOwner in eventTransfer.
        putIndex(new SimpleSubscriberInfo(WorkSheetMembersActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventUpdateNormalMemberPermission", EventUpdateNormalMemberPermission.class),
            new SubscriberMethodInfo("eventTransfer", EventUpdateRowOwner.class),
        }));

        // ChatFileRefresh goes to onEventChatFileRefreh.
        putIndex(new SimpleSubscriberInfo(ChatFileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChatFileRefreh", ChatFileRefresh.class),
        }));

        // Twelve POSTING handlers for card refresh, unread, onboard, post, schedule, user-info and
        // app-setting events.
        putIndex(new SimpleSubscriberInfo(NewCooperationFragmentV5.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshScheduleCard", EventRefreshScheduleCard.class),
            new SubscriberMethodInfo("onEventRefreshTaskCard", EventRefreshTaskCard.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onOnboardUpdate", OnBoardStatusUpdateEvent.class),
            new SubscriberMethodInfo("onPostDetailChangeEvent", PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSendPostResultEvent", SendPostResultEvent.class),
            new SubscriberMethodInfo("onScheduleExitEvent", ScheduleExitEvent.class),
            new SubscriberMethodInfo("onScheduleCreateEvent", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("onScheduleEditEvent", ScheduleEditEvent.class),
            new SubscriberMethodInfo("onEventNeedRefreshCardData", EventNeedRefreshCardData.class),
            new SubscriberMethodInfo("onEventUserInfoLoaded", EventUserInfoLoaded.class),
            new SubscriberMethodInfo("onEventUpdateAppSettingSuccess", EventUpdateAppSettingSuccess.class),
        }));

        // Contact results, EventSelectTemplate in onSelectTemplate, and CompanySelectEvent in
        // onCompanySelected.
        putIndex(new SimpleSubscriberInfo(CopyWorkSheetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectTemplate", EventSelectTemplate.class),
            new SubscriberMethodInfo("onCompanySelected", CompanySelectEvent.class),
        }));

        // EventChatSelectResult goes to eventChatSendResult, as in
        // WorkSheetRecordHistoryListActivity.
        putIndex(new SimpleSubscriberInfo(WorksheetRecordShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventChatSendResult", EventChatSelectResult.class),
        }));

        // subscribeScheduleChange is listed for five classes (create, edit, exit, task exited,
        // task deleted), so five overloads are needed. Category events go to
        // updateScheduleCategories and receiveScheduleCategoryChange.
        putIndex(new SimpleSubscriberInfo(ScheduleListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskDeleted.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // Four workflow events, each to a same-named handler.
        putIndex(new SimpleSubscriberInfo(NewWorkFlowToDoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEntityReadClear", EventEntityReadClear.class),
            new SubscriberMethodInfo("onEventRefreshWorkFlowTodoCount", EventRefreshWorkFlowTodoCount.class),
            new SubscriberMethodInfo("onEventFlowApprovalSubmit", EventFlowApprovalSubmit.class),
            new SubscriberMethodInfo("onEventFlowInputSubmit", EventFlowInputSubmit.class),
        }));

        // Ten handlers, with both workflow socket handlers sticky POSTING.
        putIndex(new SimpleSubscriberInfo(WorkSheetRelevanceRowListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventQrScanAddRelevanceResult", EventQrScanAddRelevanceResult.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventSelectRelevanceRow", EventSelectRelevanceRow.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkSheetRowBtnEdited", EventWorkSheetRowBtnEdited.class),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventRelevanceRowChanged", EventRelevanceRowChanged.class),
            new SubscriberMethodInfo("onEventSearchRlevanceDelete", EventSearchRlevanceDelete.class),
        }));

        // FloatButtonStateEvent from the app views package goes to onFloatButtonState.
        // ScheduleDateSelectListFragment has the same pair.
        putIndex(new SimpleSubscriberInfo(ScheduleDateListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFloatButtonState", FloatButtonStateEvent.class),
        }));

        // EventKf5NotifyUpdate goes to onEventKf5NotifyUpdate, as in IFeedbackView.
        putIndex(new SimpleSubscriberInfo(FeedbackActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
        }));

        // EventSelectWorkSheetInputType goes to onEventSelectWorkSheetInputType.
        putIndex(new SimpleSubscriberInfo(WorksheetAttachmentFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectWorkSheetInputType", EventSelectWorkSheetInputType.class),
        }));

        // SelectContactEvent goes to updateContactList.
        putIndex(new SimpleSubscriberInfo(DepartmentContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
        }));

        // EventAPK goes to eventApkChange. NewCooperationFragment names its EventAPK handler
        // eventAPKFromService.
        putIndex(new SimpleSubscriberInfo(ApkAppListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventApkChange", EventAPK.class),
        }));

        // Company, charger and openness handlers, the same three pairs as CreateProjectActivity
        // and CreateEmptyTemplateProjectActivity.
        putIndex(new SimpleSubscriberInfo(CreateTemplateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onChargerSelectedEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
        }));

        // PostReplyResultEvent, and onShareSuccess as an ordinary non-sticky handler.
        putIndex(new SimpleSubscriberInfo(IPostDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class),
        }));

        // EventEditWorkSheetDesc goes to onEventEditWorkSheetDesc.
        putIndex(new SimpleSubscriberInfo(CustomPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditWorkSheetDesc", EventEditWorkSheetDesc.class),
        }));

        // SelectCountryEvent goes to eventCountSelected.
        putIndex(new SimpleSubscriberInfo(EditWorkSheetPhoneControlActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
        }));

        // SelectCountryEvent goes to eventCountSelected.
        putIndex(new SimpleSubscriberInfo(CountrySelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventCountSelected", SelectCountryEvent.class),
        }));

        // Nineteen POSTING handlers. Most of them match ChatActivity's pairs without MAIN, and
        // EventVoiceAsRead is added.
        putIndex(new SimpleSubscriberInfo(IChatView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChatMessageStatusChanged", EventMessageStatusChanged.class),
            new SubscriberMethodInfo("onEventMessageWithdraw", EventMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewMessageWithdraw", NewWithdrawUserMessageEntity.class),
            new SubscriberMethodInfo("onEventGroupMessageWithdraw", EventGroupMessageWithdraw.class),
            new SubscriberMethodInfo("onEventNewGroupMessageWithdraw", NewWithDrawGroupMessageEntity.class),
            new SubscriberMethodInfo("onEventChatMessageUploadProgressUpdated", EventChatMessageUploadProgressUpdated.class),
            new SubscriberMethodInfo("onEventMessageReceived", EventMessageReceived.class),
            new SubscriberMethodInfo("onEventGroupMessageReceived", EventGroupMessageReceived.class),
            new SubscriberMethodInfo("onEventChatMemberAtSelected", EventChatMemberAtSelected.class),
            new SubscriberMethodInfo("onImageSelectResultEvent", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onFileSelectResultEvent", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectNodeSelectResultEvent", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventShareTaskSelected", EventShareTaskSelected.class),
            new SubscriberMethodInfo("onSendPostResultEvent", SendPostResultEvent.class),
            new SubscriberMethodInfo("onScheduleSelectEvent", ScheduleSelectEvent.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onContactSingleSelectResultEvent", ContactSingleSelectResultEvent.class),
            new SubscriberMethodInfo("onEventVoiceAsRead", EventVoiceAsRead.class),
        }));

        // The application class registers for EventAppForeBackgroundChanged. This entry is found
        // only when register is called with the LorbedorApp instance or a subclass of it.
        putIndex(new SimpleSubscriberInfo(LorbedorApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAppForeBackgroundChanged", EventAppForeBackgroundChanged.class),
        }));

        // The same nine pairs as ITaskDetailView, including the sticky onShareSuccess.
        putIndex(new SimpleSubscriberInfo(INewTaskDetailView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventDescriptionSubmit", EventRichEditorResult.class),
            new SubscriberMethodInfo("onEventTaskMemberChanged", EventTaskMemberChanged.class),
            new SubscriberMethodInfo("onEventParentTaskSelected", EventParentTaskSelected.class),
            new SubscriberMethodInfo("onEventLinkProjectSelected", EventLinkProjectSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onTaskTagChanged", EventSetTaskTag.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
        }));

        // Contact and group results, plus onFileDispatchEvent, which is sticky on the posting
        // thread.
        putIndex(new SimpleSubscriberInfo(ChatSelectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onGroupSelectResultEvent", GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onFileDispatchEvent", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
        }));

        // EventTodoDetail goes to eventTodoDetail.
        putIndex(new SimpleSubscriberInfo(WorkflowTodoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventTodoDetail", EventTodoDetail.class),
        }));

        // Ten handlers: IPostListView's eight plus EventVideoRecordEnd and EventSelectMap.
        putIndex(new SimpleSubscriberInfo(PostListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdatePostEvent", UpdatePostEvent.class),
            new SubscriberMethodInfo("onReplyPostResult", PostReplyResultEvent.class),
            new SubscriberMethodInfo("onSendPostResult", SendPostResultEvent.class),
            new SubscriberMethodInfo("onPostDetailChange", PostDetailChangeEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onSelectImageResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectLocalFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onMapSelect", EventSelectMap.class),
        }));

        // The created, modified and deleted task events.
        putIndex(new SimpleSubscriberInfo(ITaskListView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
            new SubscriberMethodInfo("onEventTaskModified", EventTaskModified.class),
            new SubscriberMethodInfo("onEventTaskDeleted", EventTaskDeleted.class),
        }));

        // EventTakePhoto and EventOnlyGetCamera2PicList.
        putIndex(new SimpleSubscriberInfo(MultipleFileSelectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
        }));

        // The same three pairs as CreateTemplateProjectActivity, listed in a different order.
        putIndex(new SimpleSubscriberInfo(CreateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChargerSelectedEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
        }));

        // Fifteen handlers, with a sticky onShareSuccess. EventHasNoApp, EventContactChageSocket
        // and EventToChatFragment are listed only here.
        putIndex(new SimpleSubscriberInfo(NewHomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("eventStartPolling", EventStartPolling.class),
            new SubscriberMethodInfo("eventStopPolling", EventStopPolling.class),
            new SubscriberMethodInfo("showUpdateDialog", ShowUpdateDialogEvent.class),
            new SubscriberMethodInfo("onDialogShow", ShowDownDialogEvent.class),
            new SubscriberMethodInfo("onShareSuccess", ShareSuccessEvent.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onGoBackSharePage", GoBackSharePageEvent.class),
            new SubscriberMethodInfo("onEventHasNoApp", EventHasNoApp.class),
            new SubscriberMethodInfo("onEventUnReadCountUpdated", EventUnReadCountUpdated.class),
            new SubscriberMethodInfo("onEventContactChageSocket", EventContactChageSocket.class),
            new SubscriberMethodInfo("onEventRegreshWorkFlowCount", EventRegreshWorkFlowCount.class),
            new SubscriberMethodInfo("onEventChatListUpdated", EventChatListUpdated.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onCompanyCreate", CompanyCreateEvent.class),
            new SubscriberMethodInfo("onEventInstallAppSuccess", EventInstallAppSuccess.class),
            new SubscriberMethodInfo("onEventToChatFragment", EventToChatFragment.class),
        }));

        // Nine handlers, with onEventWorkFlowPushSocket sticky and onEventWorkFlowProcessSocket
        // plain POSTING.
        putIndex(new SimpleSubscriberInfo(WorkSheetGradeViewRecordListFullScreenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventWorkSheetBtnClick", EventWorkSheetBtnClick.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventDeleteRow", EventDeleteRow.class),
            new SubscriberMethodInfo("onEventWorkFlowPushSocket", EventWorkFlowPushSocket.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onEventWorkFlowProcessSocket", EventWorkFlowProcessSocket.class),
        }));

        // Four login events: RegisterAccountExistEvent, EventWxLoginResp, ExitLoginPageEvent and
        // EventTwoFactorLoginBackData.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("subscribeRegisterAccountExistsError", RegisterAccountExistEvent.class),
            new SubscriberMethodInfo("onEventWxLoginResp", EventWxLoginResp.class),
            new SubscriberMethodInfo("exitLoginPage", ExitLoginPageEvent.class),
            new SubscriberMethodInfo("onEventTwoFactorLoginBackData", EventTwoFactorLoginBackData.class),
        }));

        // ContactSelectResultEvent goes to onSelectContact2InviteResult.
        putIndex(new SimpleSubscriberInfo(ICompanyView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectContact2InviteResult", ContactSelectResultEvent.class),
        }));

        // Ten attachment and upload handlers, with NodeSelectResultEvent in onKcFileSelectResult.
        putIndex(new SimpleSubscriberInfo(AttachmentUploadActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventTakePhoto", EventTakePhoto.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onSelectImagesResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onKcFileSelectResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onLinkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onEventUploadWorksheetFileResult", EventUploadWorksheetFileResult.class),
            new SubscriberMethodInfo("onEventUpdateWorkSheetImagePreviewDelete", EventUpdateWorkSheetImagePreviewDelete.class),
        }));

        // Company, charger and openness handlers.
        putIndex(new SimpleSubscriberInfo(CreateEmptyTemplateProjectActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCompanySelectedEvent", CompanySelectEvent.class),
            new SubscriberMethodInfo("onChargerSelectedEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onOpennessEvent", EventProjectOpenness.class),
        }));

        // The comment count and comment-add handlers.
        putIndex(new SimpleSubscriberInfo(WorkSheetCommentFileActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorkRecordCommentCount", EventWorkRecordCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
        }));

        // EventKf5NotifyUpdate goes to onEventKf5NotifyUpdate.
        putIndex(new SimpleSubscriberInfo(IFeedbackView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventKf5NotifyUpdate", EventKf5NotifyUpdate.class),
        }));

        // EventOcrResult goes to onEventOcrResult.
        putIndex(new SimpleSubscriberInfo(AddFieldActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventOcrResult", EventOcrResult.class),
        }));

        // EventRestoreRowSuccess goes to onEventRestoreRow, EventRemoveRowCompletelySuccess to
        // onEventRemoveRow, and EventUpdateRow to eventUpdateRow.
        putIndex(new SimpleSubscriberInfo(WorksheetRecycleBinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRestoreRow", EventRestoreRowSuccess.class),
            new SubscriberMethodInfo("onEventRemoveRow", EventRemoveRowCompletelySuccess.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
        }));

        // The same nine pairs as ScheduleCalendarPresenter, including seven
        // subscribeScheduleChange overloads.
        putIndex(new SimpleSubscriberInfo(ScheduleDateListPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateScheduleCategories", ScheduleSelectCategoryEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleCreateEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleEditEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleExitEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleAcceptEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", ScheduleRefuseEvent.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskExited.class),
            new SubscriberMethodInfo("subscribeScheduleChange", EventTaskDeleted.class),
            new SubscriberMethodInfo("receiveScheduleCategoryChange", ScheduleCategoryChangeEvent.class),
        }));

        // FloatButtonStateEvent goes to onFloatButtonState and ScheduleChooseEvent to
        // eventScheduleSelect. ScheduleSelectEvent is a different class.
        putIndex(new SimpleSubscriberInfo(ScheduleDateSelectListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFloatButtonState", FloatButtonStateEvent.class),
            new SubscriberMethodInfo("eventScheduleSelect", ScheduleChooseEvent.class),
        }));

        // EventRefreshViewFastFilterPage and EventSaveCustomFilterItems.
        putIndex(new SimpleSubscriberInfo(QucikSearchFiledFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventRefreshViewFastFilterPage", EventRefreshViewFastFilterPage.class),
            new SubscriberMethodInfo("onEventSaveCustomFilterItems", EventSaveCustomFilterItems.class),
        }));

        // ExitRnActivityEvent goes to exitRnActivity.
        putIndex(new SimpleSubscriberInfo(ToastRnActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("exitRnActivity", ExitRnActivityEvent.class),
        }));

        // EventUpdateRowOwner goes to onEventUpdateRowOwner.
        putIndex(new SimpleSubscriberInfo(WorkSheetRowOwnerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateRowOwner", EventUpdateRowOwner.class),
        }));

        // selectColleagues is listed for both ContactSelectResultEvent and
        // ContactSingleSelectResultEvent, so two overloads are needed.
        putIndex(new SimpleSubscriberInfo(ScheduleMemberPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("selectColleagues", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("selectColleagues", ContactSingleSelectResultEvent.class),
        }));

        // The same three pairs as IMyContactView.
        putIndex(new SimpleSubscriberInfo(MyContactFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateContactList", SelectContactEvent.class),
            new SubscriberMethodInfo("filterContactList", ContactFilterEvent.class),
            new SubscriberMethodInfo("onSearchContact", SearchContactEvent.class),
        }));

        // Contact results, EventChangeRowAllOwner, and EventUpdateRowOwner in eventTransfer.
        putIndex(new SimpleSubscriberInfo(WorkSheetNoticeMembersActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventTransfer", EventUpdateRowOwner.class),
        }));

        // EventTaskCreated goes to onEventTaskCreated.
        putIndex(new SimpleSubscriberInfo(AssociatedControlsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventTaskCreated", EventTaskCreated.class),
        }));

        // EventPushRegisterSuccess goes to onEventAliasSuccess, on the posting thread.
        putIndex(new SimpleSubscriberInfo(SystemSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventAliasSuccess", EventPushRegisterSuccess.class),
        }));

        // WebViewExitEvent goes to onExitWevView.
        putIndex(new SimpleSubscriberInfo(ExtendAppsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitWevView", WebViewExitEvent.class),
        }));

        // EventCancelCreateExitSelectRow, EventQrScanAddRelevanceResult and
        // EventWorkSheetRecordCreated.
        putIndex(new SimpleSubscriberInfo(SelectRelevanceRowActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCancelCreateExitSelectRow", EventCancelCreateExitSelectRow.class),
            new SubscriberMethodInfo("onEventQrScanAddRelevanceResult", EventQrScanAddRelevanceResult.class),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
        }));

        // Twenty-two POSTING handlers. Record creation arrives in onEventWorkSheetRecordCreated,
        // where other worksheet entries use onRowCreatedEvent.
        putIndex(new SimpleSubscriberInfo(NewWorkSheetViewTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventEditWorksheetInfo", EventEditWorksheetInfo.class),
            new SubscriberMethodInfo("onEventQuickSearchTextFiledSelected", EventQuickSearchTextFiledSelected.class),
            new SubscriberMethodInfo("onEventNoScheduledCountLoaded", EventNoScheduledCountLoaded.class),
            new SubscriberMethodInfo("onEventWorksheetRowNumChange", EventWorksheetRowNumChange.class),
            new SubscriberMethodInfo("onEventWorkSheetRecordCreated", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("onEventCopyViewSuccess", EventCopyViewSuccess.class),
            new SubscriberMethodInfo("onEventRefreshCalendarTab", EventRefreshCalendarTab.class),
            new SubscriberMethodInfo("onEditDesc", EventEditWorkSheetDesc.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventDeleteWorksheet", EventDeleteWorksheet.class),
            new SubscriberMethodInfo("onEventSortViews", EventSortViews.class),
            new SubscriberMethodInfo("onEventDeleteWorksheetView", EventDeleteWorksheetView.class),
            new SubscriberMethodInfo("onEventAddWorksheetViewSuccess", EventAddWorksheetViewSuccess.class),
            new SubscriberMethodInfo("onEventUpdateWorksheetView", EventUpdateWorksheetView.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("onEventQrScanInputResult", EventQrScanInputResult.class),
            new SubscriberMethodInfo("onEventNormalFiltersLoaded", EventNormalFiltersLoaded.class),
        }));

        // EventRefreshProjectList, EventCreateProjectSuccess and EventProjectEdit.
        putIndex(new SimpleSubscriberInfo(ProjectOfCompanyFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataChanged", EventRefreshProjectList.class),
            new SubscriberMethodInfo("onCreateNewProjectInCompany", EventCreateProjectSuccess.class),
            new SubscriberMethodInfo("onProjectEditEvent", EventProjectEdit.class),
        }));

        // The comment reply events, TaskReplyResultEvent and LinkFileEvent.
        putIndex(new SimpleSubscriberInfo(TaskCommentFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventCommentReplyClick", EventCommentReplyClick.class),
            new SubscriberMethodInfo("onEventCommentReplyDeleteClick", EventCommentReplyDeleteClick.class),
            new SubscriberMethodInfo("onSendTaskReplyResult", TaskReplyResultEvent.class),
            new SubscriberMethodInfo("linkFileEvent", LinkFileEvent.class),
        }));

        // LoginAuthEvent goes to suscribeLoginSuccessEvent.
        putIndex(new SimpleSubscriberInfo(SSOAccountPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("suscribeLoginSuccessEvent", LoginAuthEvent.class),
        }));

        // Four card-style events.
        putIndex(new SimpleSubscriberInfo(EditWorkSheetCardStyleActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventChangeCardShowFiled", EventChangeCardShowFiled.class),
            new SubscriberMethodInfo("onEventSelectCardShowControls", EventSelectCardShowControls.class),
            new SubscriberMethodInfo("onEventSelectWorkSheetAbstract", EventSelectWorkSheetAbstract.class),
            new SubscriberMethodInfo("onEventSelectCardCheckBoxControl", EventSelectCardCheckBoxControl.class),
        }));

        // Fourteen handlers, with onHandleFileDispatch sticky POSTING.
        putIndex(new SimpleSubscriberInfo(NewSendPostActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSelectImagesResult", ImageSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectFileResult", FileSelectResultEvent.class),
            new SubscriberMethodInfo("onLinkFileEvent", LinkFileEvent.class),
            new SubscriberMethodInfo("onSelectKnowledgeFileResult", NodeSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeResult", SelectRangeResultEvent.class),
            new SubscriberMethodInfo("onSelectRangeCancel", EventSelectRangeCancel.class),
            new SubscriberMethodInfo("onHandleFileDispatch", EventFileDispatch.class, ThreadMode.POSTING, 0, true),
            new SubscriberMethodInfo("onSelectTagResult", SelectTagResultEvent.class),
            new SubscriberMethodInfo("onSelectContactResult", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectGroupResult", GroupSelectResultEvent.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
            new SubscriberMethodInfo("onEventRecordVideo", EventVideoRecordEnd.class),
            new SubscriberMethodInfo("onEventOnlyGetCamera2PicList", EventOnlyGetCamera2PicList.class),
            new SubscriberMethodInfo("onEventSelectPostAddress", EventSelectPostAddress.class),
        }));

        // Nine input handlers, among them the province, city and area trio.
        putIndex(new SimpleSubscriberInfo(WorkSheetRowBatchOperationValueActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventUpdateInputControl", EventRowInput.class),
            new SubscriberMethodInfo("onEventSelectWorksheetControl", EventSelectWorksheetControl.class),
            new SubscriberMethodInfo("onRemoveCityValue", EventRemoveCityValue.class),
            new SubscriberMethodInfo("onEventSelectProvince", EventSelectedProvince.class),
            new SubscriberMethodInfo("onEventSelectCity", EventSelectedCity.class),
            new SubscriberMethodInfo("onEventSelectArea", EventSelectedArea.class),
            new SubscriberMethodInfo("onRemoveDepartment", EventRemoveDepartment.class),
            new SubscriberMethodInfo("onDepartSelected", EventDepartSelected.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
        }));

        // EventSelectCoverMode goes to onEventSelectCoverMode.
        putIndex(new SimpleSubscriberInfo(SelectCardCoverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectCoverMode", EventSelectCoverMode.class),
        }));

        // Ten description, name, member and comment handlers.
        putIndex(new SimpleSubscriberInfo(WorkSheetDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEditDesc", EventEditWorkSheetDesc.class),
            new SubscriberMethodInfo("onEditRowName", EventEditWorkSheetRowName.class),
            new SubscriberMethodInfo("onEditBtnName", EventEditWorkSheetBtnName.class),
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("onEventUpdateAdmins", EventUpdateWorksheetAdmins.class),
            new SubscriberMethodInfo("onEventUpdateNotifys", EventUpdateWorksheetNotifys.class),
            new SubscriberMethodInfo("eventNormalMemberUpdate", EventUpdateNormalMember.class),
            new SubscriberMethodInfo("onEventWorkSheetCommentCount", EventWorkSheetCommentCount.class),
            new SubscriberMethodInfo("onCommentAddSuccess", EventWorkSheetCommentAdd.class),
            new SubscriberMethodInfo("eventExitWorksheet", EventExitWorksheet.class),
        }));

        // EventSelectV4Cancel and SelectKnowledgeAndImageEvent.
        putIndex(new SimpleSubscriberInfo(EditAppDescriptionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventSelectV4Cancel", EventSelectV4Cancel.class),
            new SubscriberMethodInfo("onSelectImageAndKnowledgeResult", SelectKnowledgeAndImageEvent.class),
        }));

        // Contact results, eventTransfer and changeAllRowOwner.
        putIndex(new SimpleSubscriberInfo(WorkSheetAdminsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onContactSelectResultEvent", ContactSelectResultEvent.class),
            new SubscriberMethodInfo("eventTransfer", EventUpdateRowOwner.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
        }));

        // Nineteen handlers, with eventWorksheetSubscribe and eventRowDelete on MAIN.
        putIndex(new SimpleSubscriberInfo(WorkSheetRecordHistroyListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventWorksheetSortSelected", EventWorksheetSortSelected.class),
            new SubscriberMethodInfo("onEventDeleteFilter", EventDeleteFilter.class),
            new SubscriberMethodInfo("onEventSaveFilterSuccess", EventSaveFilterSuccess.class),
            new SubscriberMethodInfo("onEventCreateFilter", EventCreateFilter.class),
            new SubscriberMethodInfo("onEventSaveCustomFilter", EventSaveCustomFilter.class),
            new SubscriberMethodInfo("eventWorksheetSubscribe", EventSuborinateSocketReceived.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRowCreatedEvent", EventWorkSheetRecordCreated.class),
            new SubscriberMethodInfo("changeAllRowOwner", EventChangeRowAllOwner.class),
            new SubscriberMethodInfo("eventRowDelete", EventDeleteRow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("eventUpdateWorksheetName", EventWorksheetNameUpdate.class),
            new SubscriberMethodInfo("onEventRestoreRow", EventRestoreRowSuccess.class),
            new SubscriberMethodInfo("eventRestoreRow", EventRestoreRow.class),
            new SubscriberMethodInfo("eventUpdateRow", EventUpdateRow.class),
            new SubscriberMethodInfo("eventUpdateRowName", EventUpdateRowName.class),
            new SubscriberMethodInfo("eventUpdateFileTemplate", EventUpdateFiledTemplateSuccess.class),
            new SubscriberMethodInfo("eventChangeCharger", EventChangerCharge.class),
            new SubscriberMethodInfo("eventBatchDeleteRows", BatchDeleteRowSuccessEvent.class),
            new SubscriberMethodInfo("eventShareRangeStatusChange", EventChangeShareRangeStatus.class),
            new SubscriberMethodInfo("onEventConfirmWorkSheetFilter", EventConfirmWorkSheetFilter.class),
        }));
    }

    /**
     * Private, and called only from the static block, so every entry exists before the first
     * lookup.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key is the class given to the SimpleSubscriberInfo constructor. A repeated class
        // replaces the earlier entry and drops its methods.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by the method finder for each class level of a registered object.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. A subclass misses here, and the finder then asks again with its
        // superclass.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Non-null means the class has an entry in this index.
        if (info != null) {
            // The finder resolves this info's method names and caches the result per subscriber
            // class.
            return info;
        } else {
            // On a miss, the finder scans that class reflectively for @Subscribe methods.
            return null;
        }
    }
}
