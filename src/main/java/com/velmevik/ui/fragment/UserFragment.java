/*
 * Shows the user's personal centre. On view creation it reads the stored user id, name and token,
 * then either sends the user to login or fetches the member summary from ShopApi. The summary
 * response sets the grade label and the four order-count badges, and may open the prize page, the
 * first-purchase popup or the free-gift popup; certain error codes send the user to login or log
 * them out. The same login-or-fetch check runs when the fragment is shown again and on
 * pull-to-refresh. Row taps open the matching screens, and the exit row opens a confirm popup
 * whose listener clears preferences and logs out.
 */
package com.velmevik.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.IndexBean;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.XingyunActivity;
import com.velmevik.ui.my.MemberOrderActivity;
import com.velmevik.ui.my.OrderListActivity;
import com.velmevik.ui.my.PrizeActivity;
import com.velmevik.ui.my.address.AddressListActivity;
import com.velmevik.ui.my.apply.ApplyActivity;
import com.velmevik.ui.my.extension.ExtensionActivity;
import com.velmevik.ui.my.moneymanager.MoneyManagerActivity;
import com.velmevik.ui.my.pioneer.PioneerActivity;
import com.velmevik.ui.my.trade.TradeActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.ChaogouPopupWindow;
import com.velmevik.widget.ConfirmPopupWindow;
import com.velmevik.widget.LingyuanPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import q.rorbin.badgeview.QBadgeView;

public class UserFragment extends Fragment {

    private Context context;
    /**
     * Static, so every instance shares these; they are read from preferences in initData and again
     * before the visibility and pull-to-refresh checks, so a login made meanwhile counts.
     */
    private static String userId;
    private static String userName;
    private static String token;

    /**
     * Package-level rather than private so the binder in this package can assign and clear them;
     * they stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    @BindView(R.id.iv_buy)
    ImageView iv_buy;
    @BindView(R.id.iv_deliver)
    ImageView iv_deliver;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;

    @BindView(R.id.rl_buy)
    RelativeLayout rl_buy;
    @BindView(R.id.rl_deliver)
    RelativeLayout rl_deliver;
    @BindView(R.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @BindView(R.id.my_money_rl)
    RelativeLayout my_money_rl;
    @BindView(R.id.my_distribution_rl)
    RelativeLayout my_distribution_rl;
    @BindView(R.id.my_need_rl)
    RelativeLayout my_need_rl;
    @BindView(R.id.my_order_rl)
    RelativeLayout my_order_rl;
    @BindView(R.id.my_address_rl)
    RelativeLayout my_address_rl;
    @BindView(R.id.my_trade_rl)
    RelativeLayout my_trade_rl;
    @BindView(R.id.my_apply_rl)
    RelativeLayout my_apply_rl;
    @BindView(R.id.my_exit_rl)
    RelativeLayout my_exit_rl;
    @BindView(R.id.my_extension_rl)
    RelativeLayout my_extension_rl;
    @BindView(R.id.my_pioneer_rl)
    RelativeLayout my_pioneer_rl;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Both popups are built in initData with the listener fields below, and are shown only from
     * the summary response.
     */
    private ChaogouPopupWindow confirmPopup;
    private LingyuanPopupWindow freeGiftPopup;
    private IndexBean.IndexInfo indexInfo;
    /**
     * Set from the server's shougoudianji field when the first-purchase check applies, and sent
     * back unchanged by either button of confirmPopup; stays 0 if no response ever sets it.
     */
    private int shouGouType = 0; //首购点击
    /**
     * Built at the end of initData with popupListener; that field and the two click listeners are
     * instance initialisers, so they are already non-null when initData passes them in.
     */
    private ConfirmPopupWindow actionPopup;
    // One badge per order icon, made with the view and set again on each load, so a new count
    // replaces the old one.
    private QBadgeView buyBadge, deliverBadge, collectBadge, cancelBadge;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext is available here because onCreate runs after the fragment is attached.
        context = getContext();
    }

    /**
     * Runs when the fragment is shown or hidden through a fragment transaction, not on first
     * display; the first load comes from initData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Preferences are reread on each show, so a login or logout done on another screen is
        // picked up before deciding.
        if (!hidden) {
            userId = StringPrefs.getString("velmevik", "user_id");
            userName = StringPrefs.getString("velmevik", "user_name");
            token = StringPrefs.getString("velmevik", "token");
            // A null or empty id means nobody is logged in; the summary is not requested in that
            // case.
            if (TextUtils.isEmpty(userId)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                loadUserIndex();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before initData, which writes to tv_username, tv_grade and
        // refreshLayout.
        ButterKnife.bind(this, view);
        AppManager.getInstance().addActivity(getActivity());
        initData();
        return view;
    }

    /**
     * Runs once per view creation. It reloads the stored user, builds the popups and badge views,
     * starts the first summary load, fills the name and grade from preferences, and attaches
     * refresh listeners. The badges and popups are created before loadUserIndex because its
     * response uses them.
     */
    private void initData() {
        //获取用户信息
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        //首购确认弹窗
        confirmPopup = new ChaogouPopupWindow(getActivity(), confirmClickListener);
        //免费领弹窗
        freeGiftPopup = new LingyuanPopupWindow(getActivity(), freeGiftClickListener);
        buyBadge = new QBadgeView(getActivity());
        deliverBadge = new QBadgeView(getActivity());
        collectBadge = new QBadgeView(getActivity());
        cancelBadge = new QBadgeView(getActivity());

        // Opening login does not stop the rest of initData, so the name and grade are still filled
        // from whatever preferences hold.
        if (TextUtils.isEmpty(userId)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            loadUserIndex();
        }

        //显示用户信息
        tv_username.setText(userName);
        //显示身份等级
        String dengji = StringPrefs.getString("velmevik", "user_dengji");
        // A missing grade counts as level 0, and a stored "3" picks the fourth case; a non-numeric
        // value throws NumberFormatException. Levels outside 0 to 5 match no case and leave the
        // label as the layout set it.
        int dj = !TextUtils.isEmpty(dengji) ? Integer.parseInt(dengji) : 0;
        switch (dj) {
            case 0:
                tv_grade.setText("普通用户");
                break;
            case 1:
                tv_grade.setText("一星用户");
                break;
            case 2:
                tv_grade.setText("二星用户");
                break;
            case 3:
                tv_grade.setText("三星用户");
                break;
            case 4:
                tv_grade.setText("四星用户");
                break;
            case 5:
                tv_grade.setText("五星用户");
                break;
        }

        // Pull-to-refresh repeats the same check as onHiddenChanged, rereading preferences first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same login-or-reload rule as onHiddenChanged, checked against the stored user.
                userId = StringPrefs.getString("velmevik", "user_id");
                userName = StringPrefs.getString("velmevik", "user_name");
                token = StringPrefs.getString("velmevik", "token");
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    loadUserIndex();
                }
                // The header closes after a 100 ms delay without waiting for loadUserIndex's
                // callback, so the spinner can stop before the data arrives.
                refreshlayout.finishRefresh(100);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(100);
            }
        });

        //退出提示弹窗
        actionPopup = new ConfirmPopupWindow(getActivity(), 1, popupListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_buy, R.id.rl_deliver, R.id.rl_collect, R.id.rl_cancel, R.id.my_money_rl, R.id.my_need_rl, R.id.my_order_rl, R.id.my_address_rl, R.id.my_exit_rl,
            R.id.my_distribution_rl, R.id.my_trade_rl, R.id.my_apply_rl, R.id.my_extension_rl, R.id.my_pioneer_rl})
    public void onClick(View view) {
        Intent intent = new Intent();
        // The tapped view's id picks the screen; each branch fills the same fresh intent.
        switch (view.getId()) {
            case R.id.my_extension_rl://我的推广
                intent.setClass(getActivity(), ExtensionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_trade_rl://我的交易
                intent.setClass(getActivity(), TradeActivity.class);
                startActivity(intent);
                break;
            // The four order rows open one list screen and differ only in the order_type extra,
            // e.g. rl_deliver sends "daifahuo"; FLAG_ACTIVITY_SINGLE_TOP reuses that screen when
            // it is already on top instead of stacking another.
            case R.id.rl_buy://已购买
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("order_type", "yigoumai");
                startActivity(intent);
                break;
            case R.id.rl_deliver://待发货
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("order_type", "daifahuo");
                startActivity(intent);
                break;
            case R.id.rl_collect://待收货
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("order_type", "daishouhuo");
                startActivity(intent);
                break;
            case R.id.rl_cancel://已取消
                intent.setClass(getActivity(), OrderListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("order_type", "yiquxiao");
                startActivity(intent);
                break;
            case R.id.my_money_rl://资金管理
                intent.setClass(getActivity(), MoneyManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_pioneer_rl:
                intent.setClass(getActivity(), PioneerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_apply_rl://申请
                intent.setClass(getActivity(), ApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order_rl:
                intent.setClass(getActivity(), MemberOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my_address_rl://地址
                intent.setClass(getActivity(), AddressListActivity.class);
                startActivity(intent);
                break;
            case R.id.my_exit_rl:
                // Tapping exit only shows the confirm popup at the bottom centre of the activity's
                // myCenter view; logout happens in popupListener.onConfirm.
                actionPopup.showAtLocation((View) getActivity().findViewById(R.id.myCenter), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Both buttons close the popup and report shouGouType to the server; only btn_canle also opens
     * XingyunActivity with a type extra.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok://确定点击，关闭弹框
                    // isShowing guards dismiss, so a click that arrives after the popup has closed
                    // still reaches the submit step without touching the window.
                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                    submitShouGou(shouGouType);
                    break;
                case R.id.btn_canle:
                    if (confirmPopup.isShowing()) {
                        confirmPopup.dismiss();
                    }
                    submitShouGou(shouGouType);
                    Intent intent = new Intent();
                    intent.putExtra("type", "首购区");
                    intent.setClass(getActivity(), XingyunActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Only the img_lingyangou view is handled: it closes the popup and opens XingyunActivity with
     * a different type extra than the first-purchase path.
     */
    private View.OnClickListener freeGiftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_lingyangou:
                    if (freeGiftPopup.isShowing()) {
                        freeGiftPopup.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("type", "免费领");
                    intent.setClass(getActivity(), XingyunActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };


    /**
     * 会员个人信息
     */
    private void loadUserIndex() {
        // token and userName are read when the request starts, so each caller refreshes them from
        // preferences first.
        ShopApi.getMemberIndex(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleIndexResponse((IndexBean) data);
            }

            // Branches on the response code: "1" fills the screen, "5" opens login, and "37" or
            // "38" shows the server message and logs out; any other code leaves the screen
            // unchanged.
            public void handleIndexResponse(IndexBean indexBean) {
                if (indexBean.getCode().equals("1")) {

                    // Unlike initData, the level comes from the server and must parse as an int;
                    // the same 0 to 5 labels apply, and the value is not written back to
                    // preferences here.
                    int dengJi = Integer.parseInt(indexBean.getData().getDaixiao().getDengji());
                    switch (dengJi) {
                        case 0:
                            tv_grade.setText("普通用户");
                            break;
                        case 1:
                            tv_grade.setText("一星用户");
                            break;
                        case 2:
                            tv_grade.setText("二星用户");
                            break;
                        case 3:
                            tv_grade.setText("三星用户");
                            break;
                        case 4:
                            tv_grade.setText("四星用户");
                            break;
                        case 5:
                            tv_grade.setText("五星用户");
                            break;
                    }
                    indexInfo = indexBean.getData();//信息实体
                    // A null or "0" count sets the icon's badge to 0; any other value must parse as
                    // an int, e.g. "3" gives a badge of 3.
                    if (indexInfo.getYgmai() != null && !indexInfo.getYgmai().equals("0")) {
                        buyBadge.bindTarget(iv_buy)
                                .setBadgeNumber(Integer.parseInt(indexInfo.getYgmai()));
                    } else {
                        buyBadge.bindTarget(iv_buy).setBadgeNumber(0);
                    }
                    if (indexInfo.getDfhuo() != null && !indexInfo.getDfhuo().equals("0")) {
                        deliverBadge.bindTarget(iv_deliver)
                                .setBadgeNumber(Integer.parseInt(indexInfo.getDfhuo()));
                    } else {
                        deliverBadge.bindTarget(iv_deliver).setBadgeNumber(0);
                    }
                    if (indexInfo.getYfhuo() != null && !indexInfo.getYfhuo().equals("0")) {
                        collectBadge.bindTarget(iv_collect)
                                .setBadgeNumber(Integer.parseInt(indexInfo.getYfhuo()));
                    } else {
                        collectBadge.bindTarget(iv_collect).setBadgeNumber(0);
                    }
                    if (indexInfo.getYqxiao() != null && !indexInfo.getYqxiao().equals("0")) {
                        cancelBadge.bindTarget(iv_cancel)
                                .setBadgeNumber(Integer.parseInt(indexInfo.getYqxiao()));
                    } else {
                        cancelBadge.bindTarget(iv_cancel).setBadgeNumber(0);
                    }

                    //显示为10时打开中奖页面
                    if (indexInfo.getXianshi() != null && indexInfo.getXianshi().equals("10")) {
                        Intent intent = new Intent();
                        intent.putExtra("zuu", indexInfo.getZu());
                        intent.setClass(getActivity(), PrizeActivity.class);
                        startActivity(intent);
                    }

                    //根据首购字段，显示首购弹窗
                    if (indexBean.getData().getDaixiao().getShougou().equals("0")) {
                        shouGouType = Integer.parseInt(indexBean.getData().getDaixiao().getShougoudianji());
                        if (!indexBean.getData().getDaixiao().getShougoudianji().equals("4")) {
                            confirmPopup.showAtLocation((View) getActivity().findViewById(R.id.myCenter), Gravity.CENTER, 0, 0);
                        }
                    }

                    // The miangou flag is saved whatever its value, then "1" opens the free-gift
                    // popup, which can appear alongside the first-purchase popup.
                    StringPrefs.putString("velmevik", "miangou", indexBean.getData().getDaixiao().getMiangou());
                    if (indexBean.getData().getDaixiao().getMiangou().equals("1")) {
                        freeGiftPopup.showAtLocation((View) getActivity().findViewById(R.id.myCenter), Gravity.CENTER, 0, 0);
                    }
                } else if (indexBean.getCode().equals("5")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (indexBean.getCode().equals("37") || indexBean.getCode().equals("38")) {
                    ToastUtils.showToast(getActivity(), indexBean.getMessage());
                    // Same teardown as confirming logout: all "velmevik" preferences are cleared,
                    // then the activity is handed to AppManager.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getActivity());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Any failure only shows a toast; the badges and grade keep their previous values.
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

    private void submitShouGou(int type) {
        // Reports the first-purchase choice; only a code other than "1" gives feedback, as a toast
        // with the server's message.
        ShopApi.clickWholesale(token, userName, type, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleShouGouResponse((BaseBean) data);
            }

            public void handleShouGouResponse(BaseBean baseBean) {
                if (!baseBean.getCode().equals("1")) {
                    ToastUtils.showToast(getActivity(), baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * 退出登录
     */
    ConfirmPopupWindow.ConfirmListener popupListener = new ConfirmPopupWindow.ConfirmListener() {
        @Override
        public void onConfirm() {
            // Dismissed before logout so the popup is not left attached to an activity that
            // AppManager is about to handle.
            if (actionPopup.isShowing()) {
                actionPopup.dismiss();
            }
            // With preferences cleared, a later show or refresh finds no user id and goes to login
            // instead of fetching.
            StringPrefs.clearAll("velmevik");
            AppManager.getInstance().logout(getActivity());
        }

        @Override
        public void onCancel() {
            // Cancel only closes the popup; the stored login stays as it was.
            if (actionPopup.isShowing()) {
                actionPopup.dismiss();
            }
        }
    };
}
