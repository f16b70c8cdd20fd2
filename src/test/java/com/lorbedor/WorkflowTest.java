package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
    private BackendServer mBackend;
    private NewHomeActivity mHome;

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        mHome = AppTestHelper.logIn("alice@lorbedor.example", "alice-pass");
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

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
        EditText edit = field(activity.getWindow().getDecorView(), text);
        assertTrue(edit.isEnabled());
        edit.requestFocus();
        edit.setText(newText);
        edit.clearFocus();
        AppTestHelper.idle();
    }

    /**
     * Collects the events the item posts for the to-do list.
     */
    public static class Events {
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
        Bundler.workflowDetailActivity(id, workId, 0, new ArrayList<>()).mIsMyCreated(mine).start(mHome);
        WorkflowDetailActivity item = AppTestHelper.follow(mHome);
        AppTestHelper.idle();
        return item;
    }

    private static String screen(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /**
     * Job 1: the item's node names the screen and its header, the row's fields fill the form,
     * the node's button names replace the defaults; the creator's own item opens too; a stopped
     * process shows its text and no form.
     */
    @Test
    public void openItem() throws Exception {
        WorkflowDetailActivity item = open("wf-1", "wk-101", false);
        AppTestHelper.waitFor(() -> screen(item).contains("Office chairs"));
        assertEquals("Fill in the order", item.getTitle().toString());
        assertEquals("Fill in the order", ((TextView) item.findViewById(R.id.tv_status_and_type)).getText().toString());
        assertTrue(screen(item).contains("buyer1@lorbedor.example"));
        TextView submit = item.findViewById(R.id.tv_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals("Send for approval", submit.getText().toString());
        assertEquals(View.GONE, item.findViewById(R.id.ll_approve).getVisibility());

        WorkflowDetailActivity mine = open("wf-3", "wk-302", true);
        AppTestHelper.waitFor(() -> screen(mine).contains("Monitor arms"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_approve).getVisibility());

        WorkflowDetailActivity stopped = open("wf-5", "wk-501", false);
        AppTestHelper.waitFor(() -> screen(stopped).contains(stopped.getString(R.string.work_flow_stop)));
        assertEquals(View.GONE, stopped.findViewById(R.id.fragment_container).getVisibility());
        assertFalse(screen(stopped).contains("Office chairs"));
    }

    /**
     * Job 2: a fill-in item with its required title emptied shows the field's error and sends
     * nothing; filled in, the row is saved, the item submitted (toast, events) and reloaded as
     * done, and the instance moves on to its approval step with the saved value.
     */
    @Test
    public void submitFillIn() throws Exception {
        Events events = new Events();
        MDEventBus.getBus().register(events);
        WorkflowDetailActivity item = open("wf-1", "wk-101", false);
        AppTestHelper.waitFor(() -> screen(item).contains("Office chairs"));
        retype(item, "Office chairs", "");
        AppTestHelper.click(item, R.id.tv_submit);
        AppTestHelper.idle();
        assertTrue(screen(item).contains("Order title " + item.getString(R.string.not_empty)));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_submit).getVisibility());
        assertFalse(events.has(EventFlowInputSubmit.class));

        retype(item, "", "Office chairs, blue");
        AppTestHelper.click(item, R.id.tv_submit);
        AppTestHelper.waitFor(() -> item.getString(R.string.execute_success).equals(ShadowToast.getTextOfLatestToast()));
        AppTestHelper.waitFor(() -> item.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        assertTrue(events.has(EventFlowInputSubmit.class) && events.has(EventTodoDetail.class));
        MDEventBus.getBus().unregister(events);

        WorkflowDetailActivity next = open("wf-1", "wk-new-1", false);
        AppTestHelper.waitFor(() -> screen(next).contains("Office chairs, blue"));
        assertEquals("Manager approval", next.getTitle().toString());
        assertEquals(View.VISIBLE, next.findViewById(R.id.ll_approve).getVisibility());
    }
}
