/*
 * Shows one channel's news as a tappable list of titles. setData must run before the view is
 * built, because initView reads the channel id and the StartTimeListener. initView wires a
 * NewsTitleAdapter over the titles list and starts one feed request. The reply is parsed on the
 * HTTP thread and then handed to the main thread, which appends to newsList and titles together,
 * so index i of one matches index i of the other. A tap selects the row, opens the matching
 * NewsInfo through the StartTimeListener, and then tells the click listener.
 */
package com.kc.openset.news;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.R;
import com.kc.openset.bean.NewsInfo;
import com.kc.openset.listener.OSETNewsClickListener;
import com.kc.openset.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 资讯频道列表, one channel's news loaded from the news feed.
 */
@Keep
public class NewsTypeFragment extends BaseFragment {
    /**
     * There is one client for every instance, so all channel fragments share its connection pool
     * and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Kept index-aligned with titles, because the click handler turns an adapter position straight
     * into newsList.get(position).
     */
    private final List<NewsInfo> newsList = new ArrayList<>();
    /**
     * The adapter holds this same list, so rows appear once items are appended here and
     * notifyDataSetChanged runs.
     */
    private final List<String> titles = new ArrayList<>();
    private NewsTitleAdapter adapter;
    private String channelId, posId, videoPosId;
    private int adInterval;
    private StartTimeListener startTimeListener;
    private OSETNewsClickListener clickListener;

    public NewsTypeFragment setClickListener(OSETNewsClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * posId, adInterval and videoPosId are kept for the ad service.
     */
    public NewsTypeFragment setData(String channelId, String posId, int adInterval, String videoPosId,
                                    StartTimeListener startTimeListener) {
        this.channelId = channelId;
        this.posId = posId;
        this.adInterval = adInterval;
        this.videoPosId = videoPosId;
        this.startTimeListener = startTimeListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oset_fragment_news_type;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NewsTitleAdapter(context, titles, new RecycleItemListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setSelectedPosition(position);
                startTimeListener.startActivityDetials(newsList.get(position));
                if (clickListener != null) {
                    clickListener.onItemClick(true);
                }
            }
        });
        // No item is selected until one is tapped.
        adapter.setSelectedPosition(-1);
        recyclerView.setAdapter(adapter);
        // Any state other than idle counts as moving, so one fling that goes from dragging to
        // settling calls start twice before onStopScroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startTimeListener.onStopScroll();
                } else {
                    startTimeListener.start();
                }
            }
        });
        loadNews();
    }

    private void loadNews() {
        // Adds the channel id as the channel query parameter. HttpUrl.get throws if the
        // news_feed_url resource is not a valid http or https URL.
        HttpUrl url = HttpUrl.get(getString(R.string.news_feed_url)).newBuilder()
                .addQueryParameter("channel", channelId).build();
        // OkHttp runs its callbacks on worker threads, so this handler moves the list update to
        // the main thread, where the adapter reads the lists.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure is only logged, and the list keeps whatever it had, which is
                // empty on a first load.
                LogUtil.logInfo("NewsTypeFragment", "load " + channelId + " failed: " + e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Expects an object whose data key is an array. A missing key, a non-array or
                    // a body that is not JSON throws and lands in the catch below, so nothing is
                    // added.
                    JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
                    final List<NewsInfo> loaded = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        // optString gives an empty string for a missing field, so an item with no
                        // title still gets a row, with empty text.
                        loaded.add(new NewsInfo(item.optString("title"), item.optString("url"),
                                item.optString("html_data")));
                    }
                    // Items are collected off the main thread first, so the shared lists change
                    // only on the main thread, in one step.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Appends rather than replaces, so the lists grow with each load.
                            newsList.addAll(loaded);
                            for (NewsInfo newsInfo : loaded) {
                                titles.add(newsInfo.getTitle());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    LogUtil.logInfo("NewsTypeFragment", "load " + channelId + " failed: " + e);
                } finally {
                    // Closing in finally releases the response whether parsing worked or threw.
                    response.close();
                }
            }
        });
    }
}
