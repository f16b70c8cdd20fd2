/*
 * Robolectric tests of the custom page screen against the seeded backend. Each test starts the
 * backend, logs in as one seeded user, and opens a page by id through Bundler from the home
 * screen. Tiles are reached through their RecyclerView holders by adapter position, and the tall
 * screen set in Config keeps positions up to 7 laid out so those lookups return holders. Web
 * content is checked through the shadow WebView's last loaded URL and its WebViewClient, and saved
 * data is read back from the backend over HTTP with OkHttp.
 */
package com.lorbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageReportListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageRichTextViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import in.workarounds.bundler.Bundler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The custom page, opened after login as the start command opens it, on the seeded pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CustomPageTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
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

    /**
     * The page is started from home and built with follow. The wait ends when the adapter has rows
     * or the empty text shows, which covers pages with and without tiles. The idle after it lets
     * posted binding and web loading finish.
     */
    private Activity openPage(String pageId) throws InterruptedException {
        Bundler.customPageActivity(pageId).start(mHome);
        Activity page = AppTestHelper.follow(mHome);
        RecyclerView tiles = page.findViewById(R.id.recycler_view);
        AppTestHelper.waitFor(() -> tiles.getAdapter().getItemCount() > 0 || page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        AppTestHelper.idle();
        return page;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so callers
     * that cast or use the result need that tile on screen.
     */
    private static RecyclerView.ViewHolder tile(Activity page, int position) {
        return ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    /**
     * Read at each call, so URLs are compared with the token of the current login.
     */
    private static String token() {
        return com.lorbedor.app.common.LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("access_token", "");
    }

    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * A depth-first walk. A view that is not VISIBLE is skipped along with all its children. Each
     * visible TextView adds its text and a newline, and buttons count because Button extends
     * TextView.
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
     * A GET request for one URL, with no headers and not for the main frame, which is enough to
     * call a WebViewClient's shouldInterceptRequest directly.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * The page's tiles each in their holder, by their grid sizes; the embedded page's URL
     * has the user's token and its parameters expanded; a page with no tiles says it is empty.
     */
    @Test
    public void showsThePageTiles() throws Exception {
        Activity page = openPage("page-sales");
        assertTrue(tile(page, 0) instanceof CustomPageReportListViewHolder);
        assertTrue(tile(page, 1) instanceof CustomPageRichTextViewHolder);
        assertEquals("Welcome to the sales team", ((TextView) tile(page, 1).itemView).getText().toString());
        assertTrue(tile(page, 2) instanceof CustomPageHtmlViewHolder);
        // The expected URL carries the stored token and has the user and language parameters
        // filled in; the shadow WebView records the loaded URL rather than rendering it.
        assertEquals("https://lorbedor.example/embed/weather?access_token=" + token() + "&user=u-1001&lang=en",
                shadowOf((WebView) tile(page, 2).itemView.findViewById(R.id.web_view)).getLastLoadedUrl());
        // an embedded page not set up yet gets no URL made of the token alone
        assertNull(shadowOf((WebView) tile(page, 7).itemView.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(tile(page, 3) instanceof CustomPageEmptyViewHolder);
        assertTrue(tile(page, 6) instanceof CustomPageButtonViewHolder);
        // The integer division comes first: 1080 / 2 is 540, times 0.28 is 151.2, cast down to
        // 151. A tile six units tall is then 906 px, and one two units tall is 302 px.
        int unit = (int) (1080 / 2 * 0.28);
        assertEquals(6 * unit, tile(page, 0).itemView.getHeight());
        // Tile 0 spans the list's full width and tile 1 half of it.
        assertEquals(page.findViewById(R.id.recycler_view).getWidth(), tile(page, 0).itemView.getWidth());
        assertEquals(2 * unit, tile(page, 1).itemView.getHeight());
        assertEquals(page.findViewById(R.id.recycler_view).getWidth() / 2, tile(page, 1).itemView.getWidth());
        assertEquals(View.GONE, page.findViewById(R.id.tv_empty).getVisibility());

        // A second page opened from home the same way; it has no tiles, so its empty text is
        // VISIBLE.
        Activity empty = openPage("page-team");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * The chart tile loads the report's H5 page from the server; its script is fetched
     * into the local copy once and then answered from it; the full-screen icon opens the charts.
     */
    @Test
    public void chartTileLoadsTheH5ChartAndCachesItsFiles() throws Exception {
        Activity page = openPage("page-sales");
        CustomPageReportListViewHolder chart = (CustomPageReportListViewHolder) tile(page, 0);
        // The chart URL is built from the backend address, the report path and the token.
        String url = shadowOf(chart.mWebviewChart).getLastLoadedUrl();
        assertEquals(mBackend.getUrl() + "/mobilechart/rp-status?access_token=" + token(), url);
        String html;
        // The shadow WebView does not fetch pages, so the HTML is requested with OkHttp at the
        // same URL to check what the server returns; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        }
        assertTrue(html, html.contains("<h1>Orders by status</h1>") && html.contains("/mobilechart/static/chart.js"));

        String script = mBackend.getUrl() + "/mobilechart/static/chart.js";
        File cached = new File(Environment.getExternalStorageDirectory(), "Download/chart.js");
        // The first request for the script gets null, so the WebView would load it from the
        // network, while the copy is written to Download/chart.js; waitFor polls until that file
        // exists.
        assertNull(shadowOf(chart.mWebviewChart).getWebViewClient().shouldInterceptRequest(chart.mWebviewChart, request(script)));
        AppTestHelper.waitFor(cached::isFile);
        assertTrue(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8).contains("getElementById('chart')"));
        // Once the file exists, the same request is answered with a non-null local response that
        // has a JavaScript MIME type.
        WebResourceResponse local = shadowOf(chart.mWebviewChart).getWebViewClient().shouldInterceptRequest(chart.mWebviewChart, request(script));
        assertEquals("text/javascript", local.getMimeType());

        chart.itemView.findViewById(R.id.iv_full_screen).performClick();
        // The full-screen icon starts the charts pager; its visible text, gathered by shown, names
        // the chart and its position out of one.
        Activity full = AppTestHelper.follow(page);
        assertTrue(full instanceof CustomPageReportListViewPagerActivity);
        assertTrue(shown(full.getWindow().getDecorView()).contains("Orders by status (1 of 1)"));
    }

    /**
     * The buttons open the worksheet's view, a new record of it, another page by its
     * name, and a link with its parameters.
     */
    @Test
    public void buttonsOpenViewRecordPageAndLink() throws Exception {
        Activity page = openPage("page-sales");
        // Buttons are taken by their index in the ll_buttons row; children 1 to 4 are clicked in
        // turn.
        ViewGroup buttons = tile(page, 6).itemView.findViewById(R.id.ll_buttons);

        buttons.getChildAt(1).performClick();
        // The start can come after posted or background work, so the test polls with peek, which
        // leaves the intent queued for the getNextStartedActivity call after it.
        AppTestHelper.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals("com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity", view.getComponent().getClassName());
        assertEquals("ws-orders", ((AppWorkSheet) view.getParcelableExtra("m_app_work_sheet")).workSheetId);
        assertEquals("app-1", view.getStringExtra("m_app_id"));
        assertEquals("view-all", view.getStringExtra("m_current_view_id"));

        buttons.getChildAt(2).performClick();
        AppTestHelper.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent record = shadowOf(page).getNextStartedActivity();
        assertEquals(WorkSheetRecordDetailFragmentActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("ws-orders", record.getStringExtra("m_work_sheet_id"));
        // A default of 0 makes a missing extra fail the check, since the record type must be 1.
        assertEquals(1, record.getIntExtra("m_sheet_record_type", 0));

        buttons.getChildAt(3).performClick();
        AppTestHelper.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The page button starts another custom page, built here so its title can be checked once
        // it has loaded the named page.
        Activity team = AppTestHelper.follow(page);
        assertTrue(team instanceof CustomPageActivity);
        assertEquals("Team page", team.getTitle().toString());

        buttons.getChildAt(4).performClick();
        // No wait here: the link's intent is already queued right after the click, and its m_url
        // has the app parameter filled in.
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals("https://lorbedor.example/help?app=app-1", link.getStringExtra("m_url"));
    }

    /**
     * The title is the page's name; an edited description is saved with the layout flag.
     */
    @Test
    public void titleAndDescriptionSave() throws Exception {
        Activity page = openPage("page-sales");
        assertEquals("Sales dashboard", page.getTitle().toString());

        // Saving is not done when post returns, so the backend is polled until the stored
        // description matches; the page id in the event picks which page is saved.
        MDEventBus.getBus().post(new EventEditWorkSheetDesc("page-sales", "Orders and charts"));
        AppTestHelper.waitFor(() -> "Orders and charts".equals(savedPage("page-sales").get("desc").getAsString()));
        // adjustScreen is read from the same saved record and must be false after the save.
        assertFalse(savedPage("page-sales").get("adjustScreen").getAsBoolean());
    }

    /**
     * POSTs {"appId": pageId} to /page/getPage with the token as Authorization and returns the
     * response's data object. IOException is rethrown unchecked so the method can run inside the
     * BooleanSupplier passed to waitFor.
     */
    private JsonObject savedPage(String pageId) {
        Request request = new Request.Builder().url(mBackend.getUrl() + "/page/getPage").header("Authorization", token())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"appId\":\"" + pageId + "\"}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A knowledge link's file is looked up and shown by name; one that cannot be found
     * says so.
     */
    @Test
    public void knowledgeLinkShowsItsFile() throws Exception {
        Activity page = openPage("page-sales");
        // The knowledge tiles are polled for because their lookups finish after the page's first
        // layout; both positions must hold knowledge holders before the names are checked.
        AppTestHelper.waitFor(() -> tile(page, 4) instanceof CustomPageKnowledgeUrlViewHolder
                && tile(page, 5) instanceof CustomPageKnowledgeUrlViewHolder);
        assertEquals("roadmap.pdf", ((TextView) tile(page, 4).itemView.findViewById(R.id.tv_name)).getText().toString());
        // The missing case is compared with the string resource, so the check holds in any locale
        // the resource covers.
        assertEquals(page.getString(R.string.custom_page_knowledge_missing),
                ((TextView) tile(page, 5).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
