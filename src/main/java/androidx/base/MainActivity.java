/*
 * Launcher activity that fills its window with a NewsFragment built from fixed id strings, and
 * logs each news item open.
 */
package androidx.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.listener.OSETNewsClickListener;
import com.kc.openset.news.NewsFragment;
import com.kc.openset.util.LogUtil;

/**
 * The launcher: shows the news page.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad service is a stand-in, so the ad ids are plain values.
        NewsFragment newsFragment = new NewsFragment()
                .setData(this, "news_pos", 5, "news_video_pos", "news_insert_pos", "news_banner_pos")
                .setClickListener(new OSETNewsClickListener() {
                    @Override
                    public void onItemClick(boolean isSuccess) {
                        LogUtil.logInfo("MainActivity", "news item opened: " + isSuccess);
                    }
                });
        // Replacing android.R.id.content means no layout file is needed. Nothing goes on the back
        // stack, and commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, newsFragment)
                .commit();
    }
}
