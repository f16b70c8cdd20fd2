package com.lorbedor;

import static com.lorbedor.AppTestHelper.follow;
import static com.lorbedor.AppTestHelper.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;

import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;

@RunWith(RobolectricTestRunner.class)
public class FilePickTest {
    private BackendServer mBackend;
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mBackend = AppTestHelper.startBackend();
        MDEventBus.getBus().register(this);
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
        mBackend.stop();
    }

    @Subscribe
    public void onEvent(FileSelectResultEvent event) {
        mEvents.add(event);
    }

    private static File make(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter out = new FileWriter(file)) {
            out.write("content of " + name);
        }
        return file;
    }

    private static List<String> rows(FileSelectActivity screen) {
        ListView list = screen.findViewById(R.id.list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            FileInfo info = (FileInfo) list.getAdapter().getItem(i);
            names.add(info.isParent() ? ".." : info.getName());
        }
        return names;
    }

    private static void tap(FileSelectActivity screen, String name) {
        ListView list = screen.findViewById(R.id.list_view);
        int position = rows(screen).indexOf(name);
        assertTrue(name, position >= 0);
        list.performItemClick(null, position, position);
    }

    private static FileSelectActivity openPicker(NewHomeActivity home, String... extensions) {
        Bundler.fileSelectActivity(new ArrayList<>(Arrays.asList(extensions)), FilePickTest.class, "attachment").start(home);
        return follow(home);
    }

    @Test
    public void picksAFileFromDeviceStorageFoldersFirstAndBackWalksUp() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        make(root, "report.pdf");
        make(root, "notes.txt");
        make(root, "photo.jpg");
        make(root, ".secret.pdf");
        File docs = new File(root, "Docs");
        File contract = make(docs, "contract.pdf");
        make(docs, "draft.doc");
        new File(root, "Archive").mkdirs();
        new File(root, ".cache").mkdirs();

        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        FileSelectActivity picker = openPicker(home, "pdf", "jpg");
        assertEquals(Arrays.asList("Archive", "Docs", "photo.jpg", "report.pdf"), rows(picker));

        tap(picker, "Docs");
        assertEquals(Arrays.asList("..", "contract.pdf"), rows(picker));
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("Archive", "Docs", "photo.jpg", "report.pdf"), rows(picker));

        // The last folder opens again next time.
        tap(picker, "Docs");
        picker = openPicker(home, "pdf");
        assertEquals(Arrays.asList("..", "contract.pdf"), rows(picker));
        tap(picker, "contract.pdf");
        assertEquals(1, mEvents.size());
        FileSelectResultEvent event = (FileSelectResultEvent) mEvents.get(0);
        assertEquals(contract.getAbsolutePath(), event.getSelectedFilePath());
        assertTrue(event.check(FilePickTest.class, "attachment"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void extensionsMatchWhateverTheirCase() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        make(root, "scan.PDF");
        make(root, "report.pdf");
        make(root, "notes.txt");
        NewHomeActivity home = logIn("alice@lorbedor.example", "alice-pass");
        assertEquals(Arrays.asList("report.pdf", "scan.PDF"), rows(openPicker(home, "PDF")));
    }
}
