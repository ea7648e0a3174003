/*
 * Template fragment: onCreateView inflates the subclass's layout id, caches the Context, then
 * hands the view to initView before returning it.
 */
package com.kc.openset.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

@Keep
public abstract class BaseFragment extends Fragment {
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // container decides sizing.
        View view = inflater.inflate(getLayoutId(), null);
        context = getContext();
        // context is assigned first, so subclasses may use it inside initView.
        initView( view);
        return view;
    }


    /**
     * 加载布局
     */
    abstract public int getLayoutId();

    abstract public void initView(View view);
}
