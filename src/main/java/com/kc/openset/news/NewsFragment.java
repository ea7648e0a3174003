/*
 * Hosts a horizontally scrolling strip of channel titles above a container that shows one
 * channel's news list at a time. The host must call setData, and optionally setClickListener,
 * before the view is created, because initView reads posId and builds every channel page from the
 * stored ids, interval and listener. A title tap updates the adapter selection and swaps the
 * visible child fragment through showChannel. Each page receives detailListener, which opens
 * OSETNewsWebViewActivity with the item's url or HTML and the detail-page ad ids.
 */
package com.kc.openset.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kc.openset.OSETVideoContent;
import com.kc.openset.R;
import com.kc.openset.TrackUtil;
import com.kc.openset.bean.NewsInfo;
import com.kc.openset.listener.OSETNewsClickListener;
import com.kc.openset.util.DeviceUtil;
import com.kc.openset.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe: 资讯页
 */
@Keep
public class NewsFragment extends BaseFragment {

    /**
     * Channel pages kept in the same order as titles and channelIds, so one adapter position
     * indexes all three lists.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewsTitleAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout titleLayout;
    private List<String> channelIds;
    private List<String> titles;
    private Activity activity;
    /**
     * posId and videoPosId go to each channel page, while insertId and bannerId go only to the
     * detail activity.
     */
    private String posId, videoPosId, insertId, bannerId;
    /**
     * Kept within 5 to 10 by setData before any channel page receives it.
     */
    private int adInterval;
    private OSETNewsClickListener clickListener;

    public NewsFragment() {
    }


    /**
     * 设置资讯页面必要参数
     * @param activity activity
     * @param posId    资讯广告位ID
     * @param adInterval   广告间隔，限制在 5 到 10 之间
     * @param videoPosId  视频广告ID
     * @param insertId    详情页使用的 insert 广告ID
     * @param bannerId     详情页使用的 banner 广告ID
     * @return NewsFragment
     */
    public NewsFragment setData(Activity activity, String posId, int adInterval, String videoPosId, String insertId,
                                String bannerId) {
        // Clamping example: 12 becomes 10, 3 becomes 5, and 7 stays 7.
        if (adInterval > 10) {
            this.adInterval = 10;
        } else if (adInterval < 5) {
            this.adInterval = 5;
        } else {
            this.adInterval = adInterval;
        }
        this.posId = posId;
        this.videoPosId = videoPosId;
        this.insertId = insertId;
        this.bannerId = bannerId;
        this.activity = activity;
        // Logs adInterval as passed in, so a clamped call shows its original input here.
        LogUtil.logInfo("NewsFragment", String.format("setData 咨询页绑定数据 posId=%s bannerId=%s insertId=%s videoPosId=%s adInterval=%s",
                posId,bannerId,insertId,videoPosId,adInterval));
        // Returns this so setData and setClickListener can be chained on a new instance.
        return this;
    }

    /**
     * 设置资讯页 Item 点击监听
     * @param clickListener 回调
     * @return NewsFragment
     */
    public NewsFragment setClickListener(OSETNewsClickListener clickListener) {
        // Read only when initChannels builds the pages, so setting it after the view exists does
        // not reach pages already created.
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Builds ten channels, adding to titles, channelIds and fragments together so all three stay
     * aligned by index; entry 0, "top", is the one shown first.
     */
    private void initChannels() {
        titles = new ArrayList<>();
        channelIds = new ArrayList<>();
        titles.add("推荐");
        channelIds.add("top");
        // Each page gets the shared click listener, its channel id, the clamped interval and the
        // ad ids as they are now; detailListener is a field initializer, so it is already set
        // here.
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("top", posId, adInterval, videoPosId, detailListener));
        titles.add("社会");
        channelIds.add("shehui");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("shehui", posId, adInterval, videoPosId, detailListener));
        titles.add("国内");
        channelIds.add("guonei");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("guonei", posId, adInterval, videoPosId, detailListener));
        titles.add("国际");
        channelIds.add("guoji");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("guoji", posId, adInterval, videoPosId, detailListener));
        titles.add("娱乐");
        channelIds.add("yule");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("yule", posId, adInterval, videoPosId, detailListener));
        titles.add("体育");
        channelIds.add("tiyu");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("tiyu", posId, adInterval, videoPosId, detailListener));
        titles.add("军事");
        channelIds.add("junshi");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("junshi", posId, adInterval, videoPosId, detailListener));
        titles.add("科技");
        channelIds.add("keji");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("keji", posId, adInterval, videoPosId, detailListener));
        titles.add("财经");
        channelIds.add("caijing");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("caijing", posId, adInterval, videoPosId, detailListener));
        titles.add("时尚");
        channelIds.add("shishang");
        fragments.add(new NewsTypeFragment().setClickListener(clickListener).setData("shishang", posId, adInterval, videoPosId, detailListener));
    }

    /**
     * A horizontal, non-reversed layout, so the titles scroll sideways.
     */
    private void setupLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 显示第 index 个频道
     * @param index index频道下标
     */
    public void showChannel(int index) {
        // index must lie between 0 and fragments.size() - 1, or fragments.get throws. First, every
        // attached child fragment is hidden, whichever channel was visible.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null)
                transaction.hide(fragment);
        }
        // commit only queues the transaction; it and the ones below run in order on the main
        // thread.
        transaction.commit();

        // 显示
        if (!fragments.get(index).isAdded()) {
            // First visit: the page is added into R.id.fl_news, tagged with its index as text (for
            // example "3" for the fourth channel), so later visits can find it.
            getChildFragmentManager().beginTransaction().add(R.id.fl_news, fragments.get(index), index + "").commit();
        } else {
            // Already added: the page is found by the same index tag and shown again, so its view
            // and list state are kept instead of rebuilt.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(index + "");
            FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
            transaction1.show(fragment);
            transaction1.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oset_activity_news;
    }

    @Override
    public void initView(View view) {
        LogUtil.logInfo("NewsFragment", "initView 资讯页绑定数据");
        LogUtil.logTrace();
        titleLayout = view.findViewById(R.id.rl_title);
        // The title bar in this layout stays hidden on this page.
        titleLayout.setVisibility(View.GONE);
        // Reports the page opening, with the ad spot id and device id as parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("adSpotId", posId);
        params.put("deviceId", DeviceUtil.getDeviceId(getContext()));
        TrackUtil.track(getContext(), "http://track.example/track/content/tt/open", params);
        recyclerView = view.findViewById(R.id.rv);
        // Pages must exist before the adapter and showChannel(0) run, because both index into
        // titles and fragments.
        initChannels();
        adapter = new NewsTitleAdapter(getContext(), titles, new RecycleItemListener() {
            @Override
            public void onItemClick(int position) {
                // Marks the tapped title as selected in the adapter, then switches to the page at
                // the same position.
                adapter.setSelectedPosition(position);
                showChannel(position);
            }
        });
        recyclerView.setAdapter(adapter);
        setupLayoutManager();
        // Opens on the first channel, "推荐" with id "top".
        showChannel(0);
    }

    /**
     * 跳转到资讯页详情
     */
    private StartTimeListener detailListener = new StartTimeListener() {
        // Left empty: nothing here reacts to the start or scroll-stop events from a channel page.
        @Override
        public void start() {

        }

        @Override
        public void onStopScroll() {

        }

        // Called by a channel page with the tapped item. It starts the detail activity from the
        // Activity given to setData, not from this fragment's context, so setData must have run.
        @Override
        public void startActivityDetials(NewsInfo newsInfo) {
            Intent intent = new Intent(activity, OSETNewsWebViewActivity.class);
            intent.putExtra("url", newsInfo.getUrl());
            intent.putExtra("html_data", newsInfo.getHtmlData());
            intent.putExtra("maxTime", 0);
            intent.putExtra("insertId", insertId);
            intent.putExtra("bannerId", bannerId);
            activity.startActivity(intent);
        }


    };

    /**
     * Runs on each view teardown, including when the fragment instance is kept but its view is
     * dropped, and each time it also calls destroy on OSETVideoContent.getInstance().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放资源
        OSETVideoContent.getInstance().destroy();
    }
}
