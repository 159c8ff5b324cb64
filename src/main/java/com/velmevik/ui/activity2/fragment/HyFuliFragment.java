/*
 * Shows a fixed web page in a WebView with JavaScript enabled. On each view creation it reads the
 * stored user name and token and registers the host activity with AppManager. Neither value is
 * added to the loaded URL.
 */
package com.velmevik.ui.activity2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velmevik.R;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;

public class HyFuliFragment extends Fragment {
    //用户标识
    private String userName;
    private String token;

    /**
     * Set in onCreateView, so it is null before the view exists.
     */
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hyfl, container, false);

        //获取用户状态
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        AppManager.getInstance().addActivity(getActivity());

        webView = view.findViewById(R.id.webView);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // String.format with no arguments returns the pattern unchanged, so the URL is the literal
        // string.
        String url = String.format("http://www.mall.example/index/huiyuanfuli.html");
        //加载需要显示的网页
        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
