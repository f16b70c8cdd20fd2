/*
 * Lets the user browse external storage and pick one file, then posts the pick on the app event
 * bus and closes. After the storage permission is granted, browsing starts in the last folder
 * shown, stored in preferences, or else at the external storage root. The activity keeps one piece
 * of state, currentFolder, which list clicks and the back key change before redrawing through
 * updateView. The extension filter decides which entries are listed. Choosing a file sends a
 * FileSelectResultEvent that carries the caller's mClass and mId, so the caller can recognise its
 * own result.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.mylibs.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

@RequireBundler
public class FileSelectActivity extends BaseActivityV2 {

    public static final String TAG = "FileSelectActivity";

    // Preference key remembering the last browsed folder
    private static final String SP_FILE_SELECT_PATH = "file_select_path";

    private File fileSelected;
    /**
     * The folder the list is showing. It stays null until the permission is granted, so a back
     * press before then simply closes the screen.
     */
    private File currentFolder;

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView mEmptyView;

    private FileArrayAdapter fileArrayListAdapter;
    private FileFilter mFileFilter;

    /**
     * Extensions that are shown. An entry matches only if its exact lower-case or upper-case form
     * is in this list.
     */
    @Arg
    ArrayList<String> mExtensionList;
    /**
     * mClass and mId are not used for browsing; they are copied into the result event.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Optional; only whether it is null matters, and that sets the event's mIsOcrControl.
     */
    @Arg
    @Required(false)
    WorksheetTemplateControl mOcrControl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_chooser;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch intent. The filter below reads mExtensionList only
        // when a folder is listed, so it sees the injected value.
        Bundler.inject(this);
        // A file is kept only if its name contains a dot and its extension, in lower or upper
        // case, is in mExtensionList. Directories always pass so the user can keep navigating.
        mFileFilter = new FileFilter() {
            public boolean accept(File file) {
                // A null or empty list turns filtering off, and every file is shown.
                if (mExtensionList == null || mExtensionList.isEmpty()) {
                    return true;
                }
                String fileName = file.getName();
                String fileExtension = FileUtil.getFileExtension(fileName);
                boolean showFile = file.getName().contains(".") && (mExtensionList.contains(fileExtension.toLowerCase())
                        || mExtensionList.contains(fileExtension.toUpperCase()));
                //目录
                return file.isDirectory() || showFile;
            }
        };
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0,
                                    View v, int position, long id) {
                FileInfo temp = fileArrayListAdapter.getItem(position);
                // The parent ("..") row is not a folder entry, so it needs its own test to
                // navigate upward instead of being returned as a result.
                if (temp.isFolder() || temp.isParent()) {
                    currentFolder = new File(temp.getPath());
                    updateView(currentFolder);
                } else {
                    // 选中
                    fileSelected = new File(temp.getPath());
                    FileSelectResultEvent event = new FileSelectResultEvent(fileSelected.getAbsolutePath(), mClass, mId);
                    // Only whether an OCR control was passed in travels with the event, not the
                    // control itself.
                    event.mIsOcrControl = mOcrControl != null;
                    MDEventBus.getBus().post(event);
                    finish();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if(permission.granted) {
                    // Reopens the remembered folder, or the external storage root when nothing has
                    // been saved.
                    currentFolder = new File(util().preferenceManager().get(SP_FILE_SELECT_PATH, Environment.getExternalStorageDirectory().getAbsolutePath()));
                    updateView(currentFolder);
                } else {
                    // When permission is refused, updateView never runs, so no adapter is set and
                    // the list stays unfilled.
                    showMsg(R.string.please_grant_permission);
                }
            }

        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rlt;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The top is found by comparing names only, so any folder with the same name as the
            // storage root counts as the top. Reaching the top, or a folder with no parent,
            // cancels and closes the screen instead of going up.
            if (currentFolder == null || (currentFolder.getName().equals(Environment.getExternalStorageDirectory().getName())) || (currentFolder.getParentFile() == null)) {
                setResult(RESULT_CANCELED);
                finish();
                rlt = false;
            } else {
                currentFolder = currentFolder.getParentFile();
                updateView(currentFolder);
                rlt = false;
            }
        } else {
            rlt = super.onKeyDown(keyCode, event);
        }
        return rlt;
    }

    /**
     * Saves f as the last folder, lists it with the filter, and shows the folders first, then the
     * files, each group in FileInfo order. A ".." row goes first unless f is the storage root or
     * has no parent.
     */
    private void updateView(File f) {
        if (f != null && !TextUtils.isEmpty(f.getAbsolutePath())) {
            util().preferenceManager().put(SP_FILE_SELECT_PATH, f.getAbsolutePath());
        }
        File[] dirs;
        if (mFileFilter != null) {
            // listFiles returns null when f cannot be read or is not a directory. The loop below
            // then throws, the catch swallows it, and the list holds at most the ".." row.
            dirs = f.listFiles(mFileFilter);
        } else {
            dirs = f.listFiles();
        }
        List<FileInfo> dir = new ArrayList<>();
        List<FileInfo> fls = new ArrayList<>();

        try {
            for (File ff : dirs) {
                // Hidden entries are left out whether or not the filter accepted them.
                if (ff.isDirectory() && !ff.isHidden()) {
                    dir.add(new FileInfo(ff.getName(), "Folder", ff.getAbsolutePath(), true, false));
                } else if (!ff.isHidden()) {
                    fls.add(new FileInfo(ff.getName(), getString(R.string.fileSize) + ": " + bytes2kb(ff.length()), ff.getAbsolutePath(), false, false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(dir);
        Collections.sort(fls);
        dir.addAll(fls);
        if (!f.getName().equalsIgnoreCase(Environment.getExternalStorageDirectory().getName()) && (f.getParentFile() != null))
            dir.add(0, new FileInfo(".." + f.getPath(), getString(R.string.back_parent), f.getParent(), false, true));

        fileArrayListAdapter = new FileArrayAdapter(this,
                dir
        );
        mListView.setAdapter(fileArrayListAdapter);
    }

    /**
     * Values above 1 MB are shown in MB, and all others in KB, each rounded up to two decimals.
     * For example, 1500 bytes gives 0.01 MB, which is not above 1, so it shows 1500/1024 = 1.4648,
     * rounded up to "1.47KB". Exactly 1,048,576 bytes gives 1.0 MB, which is not above 1, so it
     * shows "1024.0KB".
     */
    private static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

}
