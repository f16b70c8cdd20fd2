/*
 * Hosts one file-list fragment at a time and keeps the picked nodes itself, so selections persist
 * while moving between folder pages. Fragments reach it through event bus events for next level,
 * selected and canceled, and through the SelectNodeListener getters. Each selection change
 * rebuilds the menu, whose confirm item shows the count. The activity registers on the bus in
 * initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.Menu;
import android.view.MenuItem;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Picks files from the knowledge center page by page: the root list of a company (or of none),
 * then a folder per page. Confirming posts what was picked as a NodeSelectResultEvent.
 */
@RequireBundler
public class SelectFileActivity extends BaseActivityV2 implements SelectNodeListener {

    /**
     * mClass and mId are not read here except to be copied into the result event on confirm.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Exposed through getLimit(); the handlers in this class do not compare the selection size
     * against it.
     */
    @Arg
    int mLimit;
    /**
     * Optional; when absent, setView starts the root list from a new empty Company.
     */
    @Arg
    @Required(false)
    Company mCompany;
    @Arg
    @Required(false)
    ArrayList<String> mExtensionList;
    /**
     * Passed on to every page, and its presence alone sets isOcrControl in the result event.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mOcrControl;

    /**
     * The selection shared by all pages; getSelectedNodes returns this same list, not a copy.
     */
    private final ArrayList<Node> mSelectedNodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch intent through Bundler, then registers so the
        // @Subscribe methods receive fragment events.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the activity handles its events itself.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        // The root page is added only when the container is empty, so a recreated activity keeps
        // the fragment the FragmentManager restored instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            // commitNow applies the root page at once, and it is not put on the back stack, so
            // Back from the root page leaves the activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, Bundler.selectFileFragment()
                            .company(mCompany != null ? mCompany : new Company())
                            .mOcrControl(mOcrControl)
                            .create())
                    .commitNow();
        }
    }

    @Override
    protected void initData() {
    }

    @Subscribe
    public void gotoNextLevel(KcSelectNextLevelFileEvent event) {
        // Each folder replaces the current page and is pushed on the back stack, so Back returns
        // to the parent list; the selection list is unaffected.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, Bundler.selectFileFragment().node(event.mNode).mOcrControl(mOcrControl).create())
                .addToBackStack(null)
                .commit();
    }

    @Subscribe
    public void onNodeSelected(KcNodeSelectedEvent event) {
        // Appends without a duplicate check, then invalidateOptionsMenu rebuilds the menu so the
        // count and enabled state follow.
        mSelectedNodes.add(event.mNode);
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onNodeCanceled(KcNodeCanceledEvent event) {
        // Removes every entry whose node_id matches, so a node added twice disappears in one
        // cancel; removing through the Iterator avoids a ConcurrentModificationException.
        Iterator<Node> iterator = mSelectedNodes.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().node_id.equals(event.mNode.node_id)) {
                iterator.remove();
            }
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Example: with three nodes picked, the title is formatted with 3 and the item is enabled;
        // with none it is disabled, so an empty result cannot be confirmed.
        menu.add(Menu.NONE, R.id.menu_confirm, Menu.NONE, getString(R.string.select_file_confirm, mSelectedNodes.size()))
                .setEnabled(!mSelectedNodes.isEmpty())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            NodeSelectResultEvent event = new NodeSelectResultEvent();
            // A copy is posted, so the receiver's list is independent of mSelectedNodes.
            event.mSelectedNodeList = new ArrayList<>(mSelectedNodes);
            event.mClass = mClass;
            event.mId = mId;
            event.isOcrControl = mOcrControl != null;
            // The result travels only over the event bus, with no setResult, so the caller must be
            // registered for NodeSelectResultEvent before this posts.
            MDEventBus.getBus().post(event);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Balances the register in initInjector; without it the bus would keep a reference to the
        // finished activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public List<Node> getSelectedNodes() {
        return mSelectedNodes;
    }

    @Override
    public int getLimit() {
        return mLimit;
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mExtensionList;
    }
}
