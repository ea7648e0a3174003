/*
 * Robolectric tests of the news page that MainActivity shows. Before each test, StandInServer is
 * started on its default port; after each test it is stopped. Each test then builds MainActivity
 * and checks the channel tabs, the news list that each channel loads from that server, the detail
 * page an item tap opens, the case where the server is down, and teardown. Helpers find channel
 * fragments by tag, read row titles and logs, and wait for asynchronous loads by idling the main
 * looper.
 */
package androidx.base;

import static androidx.base.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.news.NewsFragment;
import com.kc.openset.news.OSETNewsWebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsPageTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT, Files.createTempDirectory("reports"));
    }

    @After
    public void stopServer() {
        // serverDownLeavesTheListEmpty stops the server itself and nulls the field, so this guard
        // skips a second stop.
        if (server != null) {
            server.stop(0);
        }
    }

    private static NewsFragment newsPage(MainActivity activity) {
        // The news page is the fragment placed in the activity's content view; the cast fails if
        // MainActivity puts anything else there.
        return (NewsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static RecyclerView newsList(NewsFragment page, int channel) {
        // Each channel's fragment is tagged with its tab index, "0" for the first tab;
        // findFragmentByTag gives null for a channel never added, and getView() then throws
        // NullPointerException.
        Fragment fragment = page.getChildFragmentManager().findFragmentByTag(String.valueOf(channel));
        return fragment.getView().findViewById(R.id.rv_news);
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so
        // callers wait for the item count first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    private static boolean logged(String tag, String text) {
        // A substring match on any message that ShadowLog captured under the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static ShadowWebView webView(Intent intent) {
        // setup() runs create, start and resume, so onCreate has already loaded the WebView by the
        // time this returns; the WebView is the content view's only child because setContentView
        // put it there.
        OSETNewsWebViewActivity detail = Robolectric.buildActivity(OSETNewsWebViewActivity.class, intent).setup().get();
        ViewGroup content = detail.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0));
    }

    @Test
    public void startShowsTenChannelsAndTheFirstChannelsNews() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment page = newsPage(activity);
        View view = page.getView();

        // The title bar is gone, while the tab list holds 10 channels.
        assertEquals(View.GONE, view.findViewById(R.id.rl_title).getVisibility());
        assertEquals(10, ((RecyclerView) view.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(logged("TrackUtil", "adSpotId=news_pos"));

        RecyclerView channel0 = newsList(page, 0);
        // Loading is asynchronous: waitFor idles the main looper until the server's two items for
        // channel 0 are bound.
        waitFor(() -> channel0.getAdapter().getItemCount() == 2);
        assertEquals("今日要闻：城市公园开放夜间步道", title(channel0, 0));
        assertEquals("新版公交线路下月启用", title(channel0, 1));
    }

    @Test
    public void tabTapShowsThatChannelAndHidesTheOther() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment page = newsPage(activity);
        RecyclerView tabs = page.getView().findViewById(R.id.rv);

        // Tapping the second tab must hide channel "0" and show channel "1"; the idle runs the
        // posted fragment transaction first.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment first = page.getChildFragmentManager().findFragmentByTag("0");
        Fragment second = page.getChildFragmentManager().findFragmentByTag("1");
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
        RecyclerView channel1 = newsList(page, 1);
        waitFor(() -> channel1.getAdapter().getItemCount() == 2);
        assertEquals("社区图书馆延长开放时间", title(channel1, 0));
        // The tapped tab is drawn in the selected colour, the others not.
        int selected = activity.getColor(R.color.oset_title_selected);
        assertEquals(selected, ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.oset_title_normal),
                ((TextView) tabs.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor());
    }

    @Test
    public void itemTapOpensTheDetailPageWhichShowsHtmlOrLoadsUrl() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView channel0 = newsList(newsPage(activity), 0);
        waitFor(() -> channel0.getAdapter().getItemCount() == 2);

        channel0.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off the queue of started activities, so the
        // later call returns the second tap's intent.
        Intent withHtml = shadowOf(activity).getNextStartedActivity();
        assertEquals(OSETNewsWebViewActivity.class.getName(), withHtml.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/article/top-1", withHtml.getStringExtra("url"));
        assertEquals("news_insert_pos", withHtml.getStringExtra("insertId"));
        assertEquals("news_banner_pos", withHtml.getStringExtra("bannerId"));
        assertTrue(logged("MainActivity", "news item opened: true"));

        // The first item carries html_data, so the detail page uses loadDataWithBaseURL. The
        // second item carries none, so it falls back to loadUrl with its url, and no
        // loadDataWithBaseURL call is recorded.
        assertTrue(webView(withHtml).getLastLoadDataWithBaseURL().data.contains("<h1>城市公园开放夜间步道</h1>"));

        channel0.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowWebView withoutHtml = webView(shadowOf(activity).getNextStartedActivity());
        assertNull(withoutHtml.getLastLoadDataWithBaseURL());
        assertEquals("http://127.0.0.1:8765/article/top-2", withoutHtml.getLastLoadedUrl());
    }

    @Test
    public void serverDownLeavesTheListEmpty() throws Exception {
        // The server is stopped before MainActivity is built, so channel 0's request fails. The
        // test waits for the failure log and then idles once more, so any list update posted after
        // the log runs before the count is checked.
        server.stop(0);
        server = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView channel0 = newsList(newsPage(activity), 0);

        waitFor(() -> logged("NewsTypeFragment", "load top failed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, channel0.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheNewsPageDestroysTheVideoContent() {
        // destroy() runs the activity's teardown; the destroy log from OSETVideoContent shows that
        // the news page's video content goes with it.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertTrue(logged("OSETVideoContent", "destroy"));
    }
}
