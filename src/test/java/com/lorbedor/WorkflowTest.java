/*
 * Robolectric tests that open the workflow detail screen for seeded instances and work items
 * against a backend started for each test, with alice logged in. open builds the intent with
 * Bundler, takes the started screen with follow and idles the looper. The screen and shown helpers
 * flatten visible text for contains checks. Events is registered on the bus in some tests to
 * record what the screen posts and is unregistered before the test ends. Dialog and menu helpers
 * reach the opinion dialog, bottom sheets and toolbar actions. Several steps wait 600 ms of real
 * time before a tap.
 */
package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

/**
 * The workflow item, opened after login as the to-do list opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WorkflowTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and seeded items
     * such as wk-new-1.
     */
    private BackendServer mBackend;
    /**
     * Home activity after login that open starts each detail screen from.
     */
    private NewHomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
    }

    @After
    public void tearDown() {
        // Only the backend is stopped here; detail screens are left as they are.
        mBackend.stop();
    }

    /**
     * Visible text under any root view, one line per TextView.
     */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Depth-first walk. A view that is not VISIBLE prunes its whole subtree, and an EditText's
     * typed text is included.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first EditText in depth-first order whose current text equals the given text
     * exactly, or null; visibility is not checked. With an empty text it finds the first empty
     * field, which the tests rely on to reach a title they emptied earlier.
     */
    private static EditText field(View view, String text) {
        if (view instanceof EditText && ((EditText) view).getText().toString().equals(text)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Types into the form's field that shows the text, as a person would: focus first.
     */
    private static void retype(Activity activity, String text, String newText) throws InterruptedException {
        // A missing field gives null here, and the isEnabled check then fails with a
        // NullPointerException.
        EditText edit = field(activity.getWindow().getDecorView(), text);
        assertTrue(edit.isEnabled());
        edit.requestFocus();
        edit.setText(newText);
        // Clearing focus after the new text mirrors leaving the field, and idle runs whatever that
        // triggers.
        edit.clearFocus();
        AppTestHelper.idle();
    }

    /**
     * Collects the events the item posts for the to-do list.
     */
    public static class Events {
        /**
         * Events in arrival order; tests read it after unregistering.
         */
        final List<Object> mPosted = new ArrayList<>();

        @Subscribe
        public void onTodo(EventTodoDetail event) {
            mPosted.add(event);
        }

        @Subscribe
        public void onInput(EventFlowInputSubmit event) {
            mPosted.add(event);
        }

        @Subscribe
        public void onApproval(EventFlowApprovalSubmit event) {
            mPosted.add(event);
        }

        @Subscribe
        public void onCount(EventRefreshWorkFlowTodoCount event) {
            mPosted.add(event);
        }

        /**
         * True when any recorded event is an instance of the type, subclasses included.
         */
        boolean has(Class<?> type) {
            for (Object event : mPosted) {
                if (type.isInstance(event)) {
                    return true;
                }
            }
            return false;
        }
    }

    private WorkflowDetailActivity open(String id, String workId, boolean mine) throws InterruptedException {
        // mIsMyCreated marks the item as opened by its creator, which decides whether the approval
        // bar shows in openItem.
        Bundler.workflowDetailActivity(id, workId, 0, new ArrayList<>()).mIsMyCreated(mine).start(mHome);
        WorkflowDetailActivity item = AppTestHelper.follow(mHome);
        // idle runs the first load, but callers still wait for text because data can arrive later.
        AppTestHelper.idle();
        return item;
    }

    /**
     * Visible text of the whole window of the activity.
     */
    private static String screen(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /**
     * The item's node names the screen and its header, the row's fields fill the form,
     * the node's button names replace the defaults; the creator's own item opens too; a stopped
     * process shows its text and no form, a deleted one its own text.
     */
    @Test
    public void openItem() throws Exception {
        // Alice is not the creator here, and wk-101 is a fill-in step.
        WorkflowDetailActivity item = open("wf-1", "wk-101", false);
        AppTestHelper.waitFor(() -> screen(item).contains("Office chairs"));
        assertEquals("Fill in the order", item.getTitle().toString());
        // The node name is both the title and the header.
        assertEquals("Fill in the order", ((TextView) item.findViewById(R.id.tv_status_and_type)).getText().toString());
        assertTrue(screen(item).contains("buyer1@lorbedor.example"));
        TextView submit = item.findViewById(R.id.tv_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        // The node's own button name replaces the default Submit label.
        assertEquals("Send for approval", submit.getText().toString());
        // A fill-in step shows Submit and no approval bar.
        assertEquals(View.GONE, item.findViewById(R.id.ll_approve).getVisibility());

        WorkflowDetailActivity mine = open("wf-3", "wk-302", true);
        AppTestHelper.waitFor(() -> screen(mine).contains("Monitor arms"));
        // The creator's item on an approval step shows the approval bar.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_approve).getVisibility());

        WorkflowDetailActivity stopped = open("wf-5", "wk-501", false);
        AppTestHelper.waitFor(() -> screen(stopped).contains(stopped.getString(R.string.work_flow_stop)));
        // A stopped process hides the form container, so no field text is shown.
        assertEquals(View.GONE, stopped.findViewById(R.id.fragment_container).getVisibility());
        assertFalse(screen(stopped).contains("Office chairs"));

        WorkflowDetailActivity deleted = open("wf-9", "wk-901", false);
        // A deleted instance shows its own text instead.
        AppTestHelper.waitFor(() -> screen(deleted).contains(deleted.getString(R.string.work_flow_deleted)));
    }

    /**
     * The creator withdraws the process from the toolbar; it then opens as a stopped one.
     */
    @Test
    public void withdrawOwnProcess() throws Exception {
        WorkflowDetailActivity mine = open("wf-3", "wk-302", true);
        AppTestHelper.waitFor(() -> screen(mine).contains("Monitor arms"));
        // Withdraw is chosen from the toolbar menu, then confirmed in the dialog.
        menu(mine, R.id.menu_revoke);
        AppTestHelper.clickDialogButton(DialogAction.POSITIVE);
        // The screen closes after a successful withdraw.
        AppTestHelper.waitFor(mine::isFinishing);
        WorkflowDetailActivity again = open("wf-3", "wk-302", true);
        // Reopened, the same item now shows the stopped text.
        AppTestHelper.waitFor(() -> screen(again).contains(again.getString(R.string.work_flow_stop)));
    }

    /**
     * A work item whose step is gone shows its message and neither the approval bar nor Submit.
     */
    @Test
    public void deletedStepShowsNoActionBar() throws Exception {
        WorkflowDetailActivity gone = open("wf-2", "wk-gone", false);
        // wk-gone is a work item whose step no longer exists.
        AppTestHelper.waitFor(() -> screen(gone).contains(gone.getString(R.string.work_flow_node_deleted)));
        assertEquals(View.GONE, gone.findViewById(R.id.ll_approve).getVisibility());
        assertEquals(View.GONE, gone.findViewById(R.id.tv_submit).getVisibility());
    }

    /**
     * A fill-in item with its required title emptied shows the field's error and sends
     * nothing; filled in, the row is saved, the item submitted (toast, events) and reloaded as
     * done, and the instance moves on to its approval step with the saved value.
     */
    @Test
    public void submitFillIn() throws Exception {
        Events events = new Events();
        // Registered before open, so events posted while the item loads are recorded too.
        MDEventBus.getBus().register(events);
        WorkflowDetailActivity item = open("wf-1", "wk-101", false);
        AppTestHelper.waitFor(() -> screen(item).contains("Office chairs"));
        // Empties the required Order title.
        retype(item, "Office chairs", "");
        AppTestHelper.click(item, R.id.tv_submit);
        AppTestHelper.idle();
        // The error joins the field name and the not-empty text.
        assertTrue(screen(item).contains("Order title " + item.getString(R.string.not_empty)));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_submit).getVisibility());
        // Failing validation sends nothing, so no input event is posted.
        assertFalse(events.has(EventFlowInputSubmit.class));

        // The title field is now empty, so retype finds it by the empty text.
        retype(item, "", "Office chairs, blue");
        AppTestHelper.click(item, R.id.tv_submit);
        AppTestHelper.waitFor(() -> item.getString(R.string.execute_success).equals(ShadowToast.getTextOfLatestToast()));
        // A submitted item is reloaded as done and loses its Submit button.
        AppTestHelper.waitFor(() -> item.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        assertTrue(events.has(EventFlowInputSubmit.class) && events.has(EventTodoDetail.class));
        // Unregistered before the next open, so later screens do not add to the list.
        MDEventBus.getBus().unregister(events);

        // wk-new-1 is the work item the instance creates for its next step.
        WorkflowDetailActivity next = open("wf-1", "wk-new-1", false);
        AppTestHelper.waitFor(() -> screen(next).contains("Office chairs, blue"));
        // The next step is the approval, and it shows the value just saved.
        assertEquals("Manager approval", next.getTitle().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ll_approve).getVisibility());
    }

    /**
     * Returns the latest dialog only when it is an OpinionBottomDialog that is showing, else null,
     * so callers can assert that none opened.
     */
    private static Dialog opinionDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof OpinionBottomDialog && dialog.isShowing() ? dialog : null;
    }

    /**
     * Clicks a view of the dialog by id and lets the looper run the result.
     */
    private static void tap(Dialog dialog, int id) throws InterruptedException {
        dialog.findViewById(id).performClick();
        AppTestHelper.idle();
    }

    /**
     * Taps the row of the showing dialog that says the text.
     */
    private static void tapText(View view, String text) throws InterruptedException {
        // Throws NullPointerException when no visible label has the text.
        View row = find(view, text);
        // Climbs from the label to the first ancestor with a click listener, since a row's
        // listener often sits on its container. When no ancestor has one, the walk stops at the
        // root view and clicks that.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppTestHelper.idle();
    }

    /**
     * Like a text search over the tree, but the matching TextView must itself be VISIBLE; the
     * visibility of its parents is not checked.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View latestDialog() {
        // Root view of the most recent dialog, such as a bottom sheet opened from the menu.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void menu(Activity activity, int id) throws InterruptedException {
        // Waits 600 ms of real time; the looper is not run during it.
        Thread.sleep(600);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // performIdentifierAction with flags 0 runs the menu item as if it were chosen, and idle
        // lets its dialog or screen appear.
        AppTestHelper.idle();
    }

    /**
     * In the member picker the item opened, picks the contact and confirms.
     */
    private static void pick(Activity item, String name) throws InterruptedException {
        // The member picker is the screen the item started last.
        Activity picker = AppTestHelper.follow(item);
        // Contacts load asynchronously, so the name is awaited before the tap.
        AppTestHelper.waitFor(() -> find(picker.getWindow().getDecorView(), name) != null);
        tapText(picker.getWindow().getDecorView(), name);
        // If the tap does not finish the picker, the choice still needs the confirm button.
        if (!picker.isFinishing()) {
            AppTestHelper.click(picker, R.id.tv_confirm);
        }
    }

    private void submitOpinion(WorkflowDetailActivity item, String opinion) throws InterruptedException {
        Dialog dialog = opinionDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(opinion);
        Thread.sleep(600);
        tap(dialog, R.id.tv_submit);
        // The submit counts as done when the success toast appears.
        AppTestHelper.waitFor(() -> item.getString(R.string.execute_success).equals(ShadowToast.getTextOfLatestToast()));
        // Resetting toasts means a later wait on the same success text cannot pass on this toast.
        ShadowToast.reset();
    }

    /**
     * Approving with the required title emptied shows its error and opens nothing; then
     * the opinion dialog asks for the signature the step needs, the board hands one back, it
     * uploads, and the pass saves the row, posts the event and reloads the item as approved.
     */
    @Test
    public void approveWithSignature() throws Exception {
        Events events = new Events();
        MDEventBus.getBus().register(events);
        WorkflowDetailActivity item = open("wf-2", "wk-202", false);
        AppTestHelper.waitFor(() -> screen(item).contains("Standing desk"));
        // wk-202 is the finance approval step of wf-2.
        assertEquals("Finance approval", item.getTitle().toString());
        retype(item, "Standing desk", "");
        AppTestHelper.click(item, R.id.ll_pass);
        AppTestHelper.idle();
        assertTrue(screen(item).contains("Order title " + item.getString(R.string.not_empty)));
        // Validation stops the pass before the opinion dialog opens.
        assertEquals(null, opinionDialog());

        retype(item, "", "Standing desk, oak");
        Thread.sleep(600);
        AppTestHelper.click(item, R.id.ll_pass);
        Dialog dialog = opinionDialog();
        // This step needs a signature, so the dialog shows the signature row.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_signature).getVisibility());
        tap(dialog, R.id.tv_submit);
        // Submitting without a signature is refused with this toast.
        assertEquals(item.getString(R.string.signature_cannot_be_null), ShadowToast.getTextOfLatestToast());

        tap(dialog, R.id.tv_add_signature);
        Activity board = AppTestHelper.follow(item);
        // The drawing pad is the third child of the layout that holds tv_content.
        View pad = ((ViewGroup) board.findViewById(R.id.tv_content).getParent()).getChildAt(2);
        // Down, move and up events with event times 0, 10 and 20 draw one stroke through three
        // points, so the board has a signature to hand back.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 20, 0));
        AppTestHelper.click(board, R.id.tv_submit);
        // Submitting the board finishes it and returns the signature to the dialog.
        assertTrue(board.isFinishing());
        TextView uploading = dialog.findViewById(R.id.tv_uploading_text);
        // The upload is done when the text reads 100% and has been hidden.
        AppTestHelper.waitFor(() -> "100%".equals(uploading.getText().toString()) && uploading.getVisibility() == View.GONE);
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Within budget");
        Thread.sleep(600);
        tap(dialog, R.id.tv_submit);
        AppTestHelper.waitFor(() -> item.getString(R.string.execute_success).equals(ShadowToast.getTextOfLatestToast()));
        AppTestHelper.waitFor(() -> item.findViewById(R.id.ll_approve).getVisibility() == View.GONE);
        assertTrue(events.has(EventFlowApprovalSubmit.class));
        MDEventBus.getBus().unregister(events);
        WorkflowDetailActivity next = open("wf-2", "wk-new-1", false);
        AppTestHelper.waitFor(() -> screen(next).contains("Standing desk, oak"));
        // After finance approval the instance moves on to Tell the buyer.
        assertEquals("Tell the buyer", next.getTitle().toString());
    }

    /**
     * Refusing offers the earlier steps to send the item back to; the refusal saves the
     * row and sends it back, so the fill-in step has a new item.
     */
    @Test
    public void refuseAndSendBack() throws Exception {
        WorkflowDetailActivity item = open("wf-2", "wk-202", false);
        AppTestHelper.waitFor(() -> screen(item).contains("Standing desk"));
        AppTestHelper.click(item, R.id.ll_vote);
        Dialog dialog = opinionDialog();
        // Until a step is chosen, the back target shows the no-back text.
        assertEquals(item.getString(R.string.no_back), ((TextView) dialog.findViewById(R.id.tv_back_name)).getText().toString());
        tap(dialog, R.id.ll_approval_back_to);
        Activity nodes = AppTestHelper.follow(item);
        // The step list offers earlier steps only, so the current Finance approval is absent.
        assertFalse(screen(nodes).contains("Finance approval"));
        tapText(nodes.getWindow().getDecorView(), "Fill in the purchase");
        // The chosen step becomes the dialog's back target.
        assertEquals("Fill in the purchase", ((TextView) dialog.findViewById(R.id.tv_back_name)).getText().toString());
        submitOpinion(item, "Wrong supplier");
        AppTestHelper.waitFor(() -> item.findViewById(R.id.ll_approve).getVisibility() == View.GONE);

        WorkflowDetailActivity back = open("wf-2", "wk-new-1", false);
        AppTestHelper.waitFor(() -> screen(back).contains("Standing desk"));
        // Sending the item back creates a new item at the fill-in step.
        assertEquals("Fill in the purchase", back.getTitle().toString());
    }

    /**
     * The more-actions sheet lists what the step allows; removing bob as co-signer keeps
     * the item waiting; transferring it to eve hands it on.
     */
    @Test
    public void coSignAndTransfer() throws Exception {
        WorkflowDetailActivity item = open("wf-3", "wk-302", true);
        AppTestHelper.waitFor(() -> screen(item).contains("Monitor arms"));
        menu(item, R.id.menu_workflow_more_action);
        // Text of the bottom sheet that the more-actions menu opened.
        String sheet = shown(latestDialog());
        for (int name : new int[]{R.string.transfer_to_others, R.string.edit, R.string.review, R.string.sign}) {
            // The sheet's text is the assert message, so a failure shows what was listed.
            assertTrue(sheet, sheet.contains(item.getString(name)));
        }
        tapText(latestDialog(), item.getString(R.string.sign));
        // The sign choice opens a second sheet, and Remove a co-signer is picked from it.
        tapText(latestDialog(), "Remove a co-signer");
        pick(item, "Bob Wang");
        submitOpinion(item, "Not needed");
        AppTestHelper.idle();
        // Removing a co-signer keeps the item at this step, so the approval bar stays.
        assertEquals(View.VISIBLE, item.findViewById(R.id.ll_approve).getVisibility());

        menu(item, R.id.menu_workflow_more_action);
        tapText(latestDialog(), item.getString(R.string.transfer_to_others));
        pick(item, "Eve Sun");
        submitOpinion(item, "Please take over");
        // Transferring to another user takes the item from alice, so the approval bar goes.
        AppTestHelper.waitFor(() -> item.findViewById(R.id.ll_approve).getVisibility() == View.GONE);
    }

    /**
     * Editing while approving and going back gives the changes up; under the record's own
     * permission, More, Edit and Save store the change in the row.
     */
    @Test
    public void editWhileApprovingAndEditTheRecord() throws Exception {
        WorkflowDetailActivity item = open("wf-3", "wk-302", true);
        AppTestHelper.waitFor(() -> screen(item).contains("A-102"));
        menu(item, R.id.menu_workflow_more_action);
        tapText(latestDialog(), item.getString(R.string.edit));
        // Edit mode hides the approval bar while fields are editable.
        assertEquals(View.GONE, item.findViewById(R.id.ll_approve).getVisibility());
        retype(item, "A-102", "A-999");
        // Going back leaves edit mode and throws away the unsaved A-999.
        item.onBackPressed();
        AppTestHelper.idle();
        assertTrue(screen(item).contains("A-102"));
        assertFalse(screen(item).contains("A-999"));
        assertEquals(View.VISIBLE, item.findViewById(R.id.ll_approve).getVisibility());

        menu(item, R.id.menu_more);
        // This Edit is a literal label in the record's own More menu, not the edit string from the
        // more-actions sheet.
        tapText(latestDialog(), "Edit");
        retype(item, "A-102", "A-777");
        // The toolbar's update action saves the record under its own permission.
        menu(item, R.id.menu_update);
        AppTestHelper.waitFor(() -> item.getString(R.string.modify_success).equals(ShadowToast.getTextOfLatestToast()));
        WorkflowDetailActivity again = open("wf-3", "wk-302", true);
        // Reopening the item reads A-777 back from the backend.
        AppTestHelper.waitFor(() -> screen(again).contains("A-777"));
    }

    /**
     * The progress drawer opens once the item is loaded and lists its steps.
     */
    @Test
    public void progressDrawer() throws Exception {
        WorkflowDetailActivity item = open("wf-3", "wk-302", true);
        AppTestHelper.waitFor(() -> screen(item).contains("Monitor arms"));
        // The progress menu item opens the drawer at the END edge.
        menu(item, R.id.menu_progress);
        DrawerLayout drawer = item.findViewById(R.id.drawer_layout);
        // The host draws no frames: the drawer's slide is stepped as drawing would step it.
        AppTestHelper.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.END);
        });
        // Only the drawer's text is checked, so step names elsewhere on screen cannot match.
        String steps = shown(item.findViewById(R.id.fl_drawer_container));
        assertTrue(steps, steps.contains("Supplier review") && steps.contains("1. Fill in the supplier") && steps.contains("2. Joint review"));
    }

    /**
     * A notice item posts its to-do update on loading, and leaving the screen posts the
     * counter refresh for its work item.
     */
    @Test
    public void leavingRefreshesTheCounters() throws Exception {
        Events events = new Events();
        MDEventBus.getBus().register(events);
        // Built with a controller rather than open, so the test can pause and stop the screen
        // itself.
        Bundler.workflowDetailActivity("wf-4", "wk-401", 0, new ArrayList<>()).start(mHome);
        ActivityController<WorkflowDetailActivity> controller = Robolectric.buildActivity(WorkflowDetailActivity.class,
                shadowOf(mHome).getNextStartedActivity()).setup();
        // A notice item posts its to-do event while loading.
        AppTestHelper.waitFor(() -> events.has(EventTodoDetail.class));
        // A notice item has no approval bar.
        assertEquals(View.GONE, controller.get().findViewById(R.id.ll_approve).getVisibility());
        // Pausing and stopping the screen is what posts the counter refresh.
        controller.pause().stop();
        AppTestHelper.idle();
        MDEventBus.getBus().unregister(events);
        // The first refresh event found must carry this item's work id; if none was posted, the
        // loop ends and the AssertionError below is thrown.
        for (Object event : events.mPosted) {
            if (event instanceof EventRefreshWorkFlowTodoCount) {
                assertEquals("wk-401", ((EventRefreshWorkFlowTodoCount) event).mWorkId);
                return;
            }
        }
        throw new AssertionError("no counter refresh");
    }
}
