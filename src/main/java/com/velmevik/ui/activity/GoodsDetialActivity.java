/*
 * Shows one product's detail screen. onCreate binds the views, reads user values from StringPrefs
 * and the product id and type from the intent, prepares the web view, popups, video view and city
 * picker, and then requests the product detail from ShopApi. The response callback stores the
 * product, delivery and spec objects in fields, and showBanner and showGoodsInfo then fill in the
 * banner, prices and stock and choose which rows and buttons are visible from the product type
 * code. Later actions read those fields: the quantity buttons edit tv_number_value, the spec
 * popup's OK button replaces colorId, a city selection requests freight, and the cart and buy
 * buttons send goods, colorId and the quantity text, so they expect the detail response to have
 * arrived first.
 */
package com.velmevik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.app.App;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.GoodsDetialBean;
import com.velmevik.bean.Guigedetail;
import com.velmevik.bean.Peisongbean;
import com.velmevik.config.ShareHelper;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.BannerImageLoader;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.CartPopupWindow;
import com.velmevik.widget.ColorPopupWindow;
import com.velmevik.widget.ContentPopupWindow;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @类名： 商品详情页
 * **/
public class GoodsDetialActivity extends BaseThemeSettingActivity {

    /**
     * Filled from the "velmevik" prefs in initViews; token and userName go to ShopApi calls, and
     * an empty userId makes the cart and buy buttons open LoginActivity instead.
     */
    private String token;
    private String userId;
    private String userName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Static, so one list is shared by every instance of this activity; showBanner clears and
     * refills it and recreates it if a previous onDestroy set it to null.
     */
    public static List<String> bannerImages = new ArrayList<>();


    @BindView(R.id.tv_name_value)
    TextView tv_name_value;//商品名称

    @BindView(R.id.tv_market_value)
    TextView tv_market_value;//市场价格
    @BindView(R.id.tv_current_value)
    TextView tv_current_value;// 当前价格
    @BindView(R.id.tv_spec_value)
    TextView tv_spec_value;//商品规格值
    @BindView(R.id.tv_type_value)
    TextView tv_type_value;//商品属性
    @BindView(R.id.tv_select)
    TextView tv_select;// 商品规格选择
    @BindView(R.id.tv_number_value)
    TextView tv_number_value;//商品数量值
    @BindView(R.id.tv_kucun)
    TextView tv_kucun;//商品库存

    @BindView(R.id.tv_market)
    TextView tv_market;//市场价格
    @BindView(R.id.tv_current)
    TextView tv_current;//当前价格
    @BindView(R.id.tv_total_sell)
    TextView tv_total_sell;//总销量
    @BindView(R.id.tv_sell_value)
    TextView tv_sell_value;// 总销量数量值
    @BindView(R.id.tv_hongbao)
    TextView tv_hongbao;// 可以获得红包
    @BindView(R.id.tv_hongbao_value)
    TextView tv_hongbao_value;// 可以获得红包值
    @BindView(R.id.rl_miaoshu)
    RelativeLayout rl_miaoshu;//商品描述
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;//商品描述值
    @BindView(R.id.btn_more)
    Button btn_more;//查看详细商品描述

    @BindView(R.id.img_jian)
    ImageView img_jian;// 商品数量减
    @BindView(R.id.img_jia)
    ImageView img_jia;// 商品数量加
    @BindView(R.id.btn_cart)
    TextView btn_cart;//添加到购物车
    @BindView(R.id.btn_buy)
    TextView btn_buy;//立即购买

    @BindView(R.id.tv_start)
    TextView tv_start;//商品所在城市
    @BindView(R.id.tv_end)
    TextView tv_end;// 收货地址城市

    @BindView(R.id.tv_freight)
    TextView tv_freight;//商品运费

    @BindView(R.id.webView)
    WebView webView;//展示网页

    @BindView(R.id.rl_hongbao)
    RelativeLayout rl_hongbao;

    private CityPickerView cityPicker;

    /**
     * Mirrors tv_number_value, but each plus or minus click re-parses the text first, so the
     * TextView remains the real quantity and this field only holds the last computed value.
     */
    private int number = 0;

    /**
     * Assigned only when the detail response has code "1"; until then it stays null, and
     * showGoodsInfo, onClick's buy branch, addToCart, requestFreight and shareGoods all
     * dereference it.
     */
    private GoodsDetialBean.GoodsDetialInfo.Chanpin goods;//商品
    private GoodsDetialBean.GoodsDetialInfo.Peisong peisong;//配送信息
    /**
     * guige drives the spec, price and stock display for most type codes, while guigeSecond is
     * used for types "3" and "4" in handleDetail, showGoodsInfo and the buy intent.
     */
    private GoodsDetialBean.GoodsDetialInfo.Guige guige;// 商品规格
    private GoodsDetialBean.GoodsDetialInfo.Guige guigeSecond;// 商品规格
    private Guigedetail guigeDetail;

    private String goodsId = "";//商品Id
    private String goodsType = "";
    /**
     * Variant entries matched by id against guige or guigeSecond in showGoodsInfo to find the
     * current price, colour text and stock.
     */
    private List<GoodsDetialBean.Goods> goodsList = new ArrayList<GoodsDetialBean.Goods>();
    /**
     * When the response supplies this list, handleDetail builds the web view HTML from it instead
     * of from the product's own detail HTML.
     */
    private List<String> detailImages = new ArrayList<>();
    /**
     * Spec id sent with addToCart and the buy intent; it starts from the spec in the response and
     * is replaced when the spec popup's OK button is pressed.
     */
    private String colorId = "";// 颜色ID
    private String extraText = "";
    /**
     * Rebuilt from scratch on each city selection and shown in tv_end.
     */
    private String selectedArea = "";
    /**
     * Default shown as the sales figure until handleDetail replaces it with the response value.
     */
    private String totalSales = "0";
    /**
     * The raw comma-separated description, handed unchanged to moreDialog; tv_miaoshu instead
     * shows a paired layout built from it.
     */
    private String descriptionText = "";
    /**
     * For type 9 the buy button is visible only when this equals "1".
     */
    private String miangouFlag = "0";

    private int statusFlag = 0;
    private int extraCount = 0;
    /**
     * Set from the city picker and passed to requestFreight; a level that comes back null leaves
     * its previous name in place.
     */
    private String cityName;
    private String provinceName;
    private String districtName;

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.rl_free)
    RelativeLayout rl_free;
    @BindView(R.id.rl_number)
    RelativeLayout rl_number;

    @BindView(R.id.rl_current)
    RelativeLayout rl_current;

    @BindView(R.id.rl_freight)
    RelativeLayout rl_freight;

    @BindView(R.id.rl_imgMiaoshu)
    RelativeLayout rl_imgMiaoshu;
    @BindView(R.id.img_miaoshu)
    ImageView img_miaoshu;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;

    @BindView(R.id.rl_spec)
    RelativeLayout rl_spec;

    @BindView(R.id.rl_videoView)
    RelativeLayout rl_videoView;

    /**
     * Created in initViews; the cart and spec popups share popupClickListener, the description
     * dialog uses moreClickListener.
     */
    private CartPopupWindow cartPopup;
    private ColorPopupWindow specPopup;
    private ContentPopupWindow moreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // initViews, which reads tv_number_value and webView and configures videoView.
        setContentView(R.layout.activity_goods_detial);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("");
        // The title is cleared on the toolbar itself before it becomes the support action bar.
        initToolbar(toolbar);

        initViews();
        // Runs after initViews because the detail callback relies on the popups, the web view and
        // the video view it configured.
        loadData();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The up arrow delivers android.R.id.home to onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mean_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After handling home or share the call still falls through to the superclass, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                shareGoods();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initViews() {
        // All four values are read once here; a login during this activity's lifetime is not
        // picked up because nothing re-reads them.
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        miangouFlag = StringPrefs.getString("velmevik", "miangou");

        // Both extras are passed to the detail request; goodsId is reused later by requestFreight.
        goodsId = getIntent().getStringExtra("goods");
        goodsType = getIntent().getStringExtra("type");

        // Seeds the quantity from the layout's initial text; text that is not an integer would
        // throw NumberFormatException here.
        number = Integer.parseInt(tv_number_value.getText().toString());

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the HTML that handleDetail loads into this view.
        webSettings.setJavaScriptEnabled(true);

        // The listener fields are instance initializers, so they already exist when onCreate
        // reaches this line.
        moreDialog = new ContentPopupWindow(this, moreClickListener);
        cartPopup = new CartPopupWindow(this, popupClickListener);
        specPopup = new ColorPopupWindow(this, popupClickListener);

        videoView.setMediaController(new MediaController(this));
        // Two separate VideoListener instances serve as the prepared and completion callbacks;
        // onPrepared starts playback.
        videoView.setOnPreparedListener(new VideoListener());
        videoView.setOnCompletionListener(new VideoListener());

        cityPicker = new CityPickerView();
        cityPicker.init(this);
        CityConfig config = new CityConfig.Builder().build();
        cityPicker.setConfig(config);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Clearing first makes each selection replace the shown text instead of appending;
                // for names A, B and C the result is "A B C " with a trailing space.
                if (!selectedArea.isEmpty()) {
                    selectedArea = "";
                }
                if (province != null) {
                    provinceName = province.getName();
                    selectedArea += provinceName + " ";
                }
                if (city != null) {
                    cityName = city.getName();
                    selectedArea += cityName + " ";
                }
                if (district != null) {
                    districtName = district.getName();
                    selectedArea += districtName + " ";
                }

                tv_end.setText(selectedArea);
                // Only province and city are sent for freight; the district appears only in
                // tv_end.
                requestFreight(provinceName,cityName);

            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(getApplicationContext(), "");
            }

        });
    }

    public void loadData() {
        requestGoodsDetail();
    }


    @OnClick({R.id.tv_end, R.id.tv_select,
            R.id.img_jia, R.id.img_jian, R.id.btn_more,
            R.id.btn_cart, R.id.btn_buy})
    public void onClick(View view) {
        // Created up front for all cases but used only by the cart and buy branches.
        Intent intent = new Intent();
        switch (view.getId()) {

//            收货地址 城市选择
            case R.id.tv_end:
                cityPicker.showCityPicker();
                break;
//            调用 规格选择框
            case R.id.tv_select:
                // Both popups are anchored to the root view R.id.goods_main and centred on the
                // screen.
                specPopup.showAtLocation((View) findViewById(R.id.goods_main), Gravity.CENTER, 0, 0);
                break;
//            数量减 num - 1
            case R.id.img_jian:
                // Decrement floors at zero: text "0" gives -1, which is clamped back to 0.
                number = Integer.parseInt(tv_number_value.getText().toString());
                number = number - 1;
                if (number <= 0) {
                    number = 0;
                }
                tv_number_value.setText("" + number);
                break;
//            数量加 num + 1
            case R.id.img_jia:
                // Increment is capped by guige.getShengyu when guige is present: with text "5" and
                // a value of "5", the result 6 is clamped to 5; without guige there is no upper
                // bound.
                number = Integer.parseInt(tv_number_value.getText().toString());
                number = number + 1;
                if (guige != null) {
                    int shengyu = Integer.parseInt(guige.getShengyu());
                    if (number > shengyu) {
                        number = shengyu;
                    }
                }
                tv_number_value.setText("" + number);
                break;
//            查看详细商品描述
            case R.id.btn_more:
                // The dialog receives the raw description string, not the paired text shown on the
                // page.
                moreDialog.setDescription(descriptionText);
                moreDialog.showAtLocation((View) findViewById(R.id.goods_main),
                        Gravity.CENTER, 0, 0);
                break;

//        添加到购物车按钮
            case R.id.btn_cart:
                // Not logged in goes to LoginActivity; otherwise the cart request is sent with the
                // current colorId and quantity.
                if (TextUtils.isEmpty(userId)) {
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    addToCart();
                }
                break;
//            立即购买
            case R.id.btn_buy:
                if (TextUtils.isEmpty(userId)) {//未登录
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getApplicationContext(), OrderSubmitActivity.class);
                    // Types "3" and "4" send guigeSecond as the "guige" extra, all other types
                    // send guige; every other extra is identical, and "sum" carries the quantity
                    // text.
                    if (goods.getType().equals("3") || goods.getType().equals("4")) {
                        intent.putExtra("payType", "Submit");
                        intent.putExtra("goods_type", goodsType);
                        intent.putExtra("goods", goods);
                        intent.putExtra("guige", guigeSecond);
                        intent.putExtra("yanseid", colorId);
                        intent.putExtra("yanse", tv_spec_value.getText().toString());
                        intent.putExtra("sum", tv_number_value.getText().toString());
                    } else {
                        intent.putExtra("payType", "Submit");
                        intent.putExtra("goods_type", goodsType);
                        intent.putExtra("goods", goods);
                        intent.putExtra("guige", guige);
                        intent.putExtra("yanseid", colorId);
                        intent.putExtra("yanse", tv_spec_value.getText().toString());
                        intent.putExtra("sum", tv_number_value.getText().toString());
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 商品详细内容
     */
    private void requestGoodsDetail() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog is dismissed by handleDetail on success, by the non-login error branch, or by
        // onFailure.
        progressDialog.show();
        ShopApi.getNewProductDetail(userName, goodsId, goodsType, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                if (isDestroyed()) {//页面已关闭，onDestroy 已释放 webView
                    return;
                }
                // handleDetail belongs to this anonymous callback, so it reads and writes the
                // activity's fields directly; the response is cast to GoodsDetialBean unchecked.
                handleDetail((GoodsDetialBean) response);
            }


            @Override
            public void onFailure(String code, String msg) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The toast uses the activity context after finish, which is still valid at this
                // point.
                GoodsDetialActivity.this.finish();
                ToastUtils.showToast(GoodsDetialActivity.this,
                        "");
            }

            public void handleDetail(GoodsDetialBean detialBean) {
                // Code "1" fills the page, "37" or "38" clears the stored login and logs out, and
                // any other code closes the page with the server message.
                if (detialBean.getCode().equals("1")) {//成功获取数据
                    // These assignments must come before showBanner and showGoodsInfo, which read
                    // goods, guige, guigeSecond, goodsList and totalSales.
                    goods = detialBean.getData().getChanpin();
                    peisong = detialBean.getData().getPeisong();
                    guige = detialBean.getData().getGuige();
                    guigeSecond = detialBean.getData().getGuiges();
                    goodsList = detialBean.getData().getGoods();
                    detailImages = detialBean.getData().getXiangqing();
                    totalSales = detialBean.getData().getZongxiaoliang();

                    // The initial colorId comes from the same spec object the buy button will
                    // send: guigeSecond for types "3" and "4", guige otherwise.
                    if (goods.getType().equals("3") || goods.getType().equals("4")) {
                        if (guigeSecond != null) {
                            colorId = guigeSecond.getId();
                        }
                    } else {
                        if (guige != null) {
                            colorId = guige.getId();
                        }
                    }

                    showBanner();//首图轮番显示
                    showGoodsInfo();

                    if (goods.getMiaoshu() != null && !goods.getMiaoshu().isEmpty()) {
                        rl_miaoshu.setVisibility(View.VISIBLE);
                        descriptionText = goods.getMiaoshu();
                        // The description is split on commas and laid out two items per line
                        // separated by spaces: "a,b,c" becomes "a" + spaces + "b\n" followed by
                        // "c" + spaces.
                        List<String> miaoshuList = Arrays.asList(descriptionText.split(","));
                        if (miaoshuList != null && miaoshuList.size() > 0) {
                            StringBuilder strBuilder = new StringBuilder();
                            for (int i = 0; i < miaoshuList.size(); i = i + 2) {
                                strBuilder.append(miaoshuList.get(i));
                                strBuilder.append("         ");
                                if ((i + 1) < miaoshuList.size()) {
                                    strBuilder.append(miaoshuList.get(i + 1) + "\n");
                                }
                            }
                            tv_miaoshu.setText(strBuilder);
                        } else {
                            tv_miaoshu.setText(goods.getMiaoshu());
                        }
                    }
                    if (detialBean.getData().getZongxiaoliang() != null) {
                        // Shows the response's sales figure; showGoodsInfo has already set this
                        // from totalSales, which holds the same value.
                        tv_sell_value.setText(detialBean.getData().getZongxiaoliang() + "");
                    } else {
                        tv_sell_value.setText("");
                    }

                    String content = "";
                    // Each image URL becomes one full-width img tag, HTML-escaped with htmlEncode
                    // so that quotes inside a URL cannot end the src attribute; two URLs give two
                    // tags in a row.
                    if (detailImages != null) {
                        for (int i = 0; i < detailImages.size(); i++) {
                            content = content + "<img src=\"" + TextUtils.htmlEncode(String.valueOf(detailImages.get(i))) + "\" width=\"100%\">";
                        }
                        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    } else {
                        // Without the image list, the product's own detail HTML is used, with
                        // fixed 790px widths widened to 100%.
                        if (goods.getXiangqing() != null) {
                            content = goods.getXiangqing();

                            int width_index = content.indexOf("width=\"790px\"");//先查找是否有此字段
                            if (width_index > 0) {
                                content = content.replaceAll("width=\"790px\"", "width=\"100%\"");
                            }

                            int imgs_index = content.indexOf("<img src=");//先查找是否有此字段
                            if (imgs_index >= 0) {
                                // Every img tag gets a full-width attribute, and its src is
                                // prefixed with a fixed host so that relative image paths resolve;
                                // with a null base URL nothing else would resolve them.
                                content = content.replaceAll("img src=\"", "img width=\"100%\" src=\"http://www.shop.example");
                            }

                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    }

                    // 视频播放
                    if (detialBean.getData().getChanpin().getPic7() != null && !detialBean.getData().getChanpin().getPic7().isEmpty()) {
                        // A non-empty pic7 is both shown as a video here and added to the banner
                        // by showBanner; playback begins in VideoListener.onPrepared.
                        rl_videoView.setVisibility(View.VISIBLE);

                        Uri videoUri = Uri.parse(detialBean.getData().getChanpin().getPic7());
                        videoView.setVideoURI(videoUri);
                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                } else if (detialBean.getCode().equals("37") || detialBean.getCode().equals("38")) {//清除登录信息并退出登录
                    ToastUtils.showToast(getApplicationContext(), detialBean.getMessage());
                    // Clearing the "velmevik" prefs removes the token and user values that
                    // initViews reads.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    GoodsDetialActivity.this.finish();
                    ToastUtils.showToast(GoodsDetialActivity.this, detialBean.getMessage());
                }
            }

        });
    }

    /**
     * 首图组数据 Banner_Imgs
     */
    private void showBanner() {
        // The null check covers a previous instance's onDestroy having nulled the shared static
        // list.
        if (bannerImages == null) {
            bannerImages = new ArrayList<>();
        }
        if (bannerImages.size() > 0) {
            bannerImages.clear();
        }

        // Images are added in pic1 to pic7 order, skipping null or empty values; only pic1 and
        // pic3 set gives a two-image banner.
        if (goods.getPic1() != null && !goods.getPic1().isEmpty()) {
            bannerImages.add(goods.getPic1());
        }
        if (goods.getPic2() != null && !goods.getPic2().isEmpty()) {
            bannerImages.add(goods.getPic2());
        }
        if (goods.getPic3() != null && !goods.getPic3().isEmpty()) {
            bannerImages.add(goods.getPic3());
        }
        if (goods.getPic4() != null && !goods.getPic4().isEmpty()) {
            bannerImages.add(goods.getPic4());
        }
        if (goods.getPic5() != null && !goods.getPic5().isEmpty()) {
            bannerImages.add(goods.getPic5());
        }
        if (goods.getPic6() != null && !goods.getPic6().isEmpty()) {
            bannerImages.add(goods.getPic6());
        }
        if (goods.getPic7() != null && !goods.getPic7().isEmpty()) {
            bannerImages.add(goods.getPic7());
        }
        // The banner is configured and started in one chain each time detail data arrives.
        banner.setImages(bannerImages)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    /**
     * 商品信息,根据不同的goods_type,显示不同的商品页面
     */
    private void showGoodsInfo() {
        tv_name_value.setText(goods.getName());
        tv_name_value.setText(goods.getName());
        if (goods.getType() != null) {
            // Dots are removed before parsing, so "6" gives 6 but "1.0" gives 10 and takes the
            // case 10 branch; a null type skips the switch, and a non-numeric type throws
            // NumberFormatException.
            switch (Integer.parseInt(goods.getType().replace(".",""))) {

                // Type 1 uses guige for the market price and the popup, then looks up the
                // goodsList entry whose id equals guige's id for the current price, colour and
                // stock.
                case 1:
                    rl_select.setVisibility(View.VISIBLE);
                    rl_spec.setVisibility(View.VISIBLE);
                    btn_cart.setVisibility(View.VISIBLE);//加入购物车显示

                    tv_market.setText("");
                    tv_market_value.setText(guige.getShichang() + "");
                    specPopup.bind(guige, goods.getType(), goodsList);

                    rl_imgMiaoshu.setVisibility(View.VISIBLE);
                    img_miaoshu.setImageResource(R.mipmap.chaozhifanli);
                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    if (goodsList.size() > 0) {
                        for (int i = 0; i < goodsList.size(); i++) {

                            if (goodsList.get(i).getId().equals(guige.getId())) {

                                // The current price row is shown only when the entry has a jiangli
                                // value and a money value other than "0.00"; otherwise it is
                                // hidden.
                                if (goodsList.get(i).getJiangli() != null && goodsList.get(i).getMoney() != null
                                        && !goodsList.get(i).getMoney().equals("0.00")) {
                                    rl_current.setVisibility(View.VISIBLE);
                                    tv_current.setText("");
                                    // Jiangli values 1 to 4 all show the same money text; any
                                    // other value leaves the row visible with tv_current_value
                                    // unchanged.
                                    switch (Integer.parseInt(goodsList.get(i).getJiangli().replace(".",""))) {

                                        case 1:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                        case 2:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                        case 3:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                        case 4:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                    }
                                } else {
                                    rl_current.setVisibility(View.GONE);
                                }
                                tv_sell_value.setText(totalSales + "");
                                tv_spec_value.setText(goodsList.get(i).getYanse());
                                tv_kucun.setText("" + goodsList.get(i).getShengyu() + "");
                            }
                        }
                    }

                    break;
                // Types 8 and 10 hide the cart and spec rows and take prices and stock from goods
                // itself instead of a spec object.
                case 8:
                case 10:
                    btn_cart.setVisibility(View.GONE);
                    rl_imgMiaoshu.setVisibility(View.GONE);
                    rl_select.setVisibility(View.GONE);
                    rl_spec.setVisibility(View.GONE);

                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    tv_market.setText("");
                    tv_market_value.setText(goods.getYuanjia() + "");
                    // setFlags replaces the paint's whole flag set with strike-through plus
                    // anti-aliasing, so the market price appears crossed out.
                    tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_market_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    rl_current.setVisibility(View.VISIBLE);
                    tv_current.setText("");
                    tv_current_value.setText(goods.getXianjia() + "");

                    tv_sell_value.setText(totalSales + "");
                    tv_kucun.setText("" + goods.getKucun() + "");

                    break;
                // Type 6 reads the current price, colour and stock straight from guige without
                // consulting goodsList.
                case 6:
                    btn_cart.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.VISIBLE);
                    rl_spec.setVisibility(View.VISIBLE);

                    rl_imgMiaoshu.setVisibility(View.GONE);

                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    specPopup.bind(guige, goods.getType(), goodsList);

                    tv_market.setText("");
                    tv_market_value.setText(guige.getShichang() + "");
                    tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_market_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    rl_current.setVisibility(View.VISIBLE);
                    tv_current.setText("");
                    tv_current_value.setText(guige.getMoney() + "");

                    tv_sell_value.setText(totalSales + "");
                    tv_spec_value.setText(guige.getYanse());
                    tv_kucun.setText("" + guige.getShengyu() + "");
                    break;
                // Type 7 shows the spec and image description rows but hides the current price
                // row.
                case 7:
                    btn_cart.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.VISIBLE);
                    rl_spec.setVisibility(View.VISIBLE);
                    rl_imgMiaoshu.setVisibility(View.VISIBLE);
                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    img_miaoshu.setImageResource(R.mipmap.zhuanyongjin);

                    specPopup.bind(guige, goods.getType(), goodsList);

                    tv_market.setText("");
                    tv_market_value.setText(guige.getShichang() + "");

                    rl_current.setVisibility(View.GONE);

                    tv_sell_value.setText(totalSales + "");
                    tv_spec_value.setText(guige.getYanse());
                    tv_kucun.setText("" + guige.getShengyu() + "");
                    break;

                // Type 3 matches goodsList against guigeSecond; the colour text comes from the
                // matched entry, but stock comes from guigeSecond.
                case 3:
                    btn_cart.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.VISIBLE);
                    rl_spec.setVisibility(View.VISIBLE);
                    specPopup.bind(guigeSecond, goods.getType(), goodsList);

                    tv_market.setText("");
                    tv_market_value.setText(guigeSecond.getShichang() + "");

                    rl_imgMiaoshu.setVisibility(View.VISIBLE);
                    img_miaoshu.setImageResource(R.mipmap.xingyunchoujiang);
                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    // 查找当前规格的现价
                    if (goodsList.size() > 0) {
                        for (int i = 0; i < goodsList.size(); i++) {

                            if (goodsList.get(i).getId().equals(guigeSecond.getId())) {

                                if (goodsList.get(i).getJiangli() != null && goodsList.get(i).getMoney() != null
                                        && !goodsList.get(i).getMoney().equals("0.00")) {
                                    rl_current.setVisibility(View.VISIBLE);
                                    tv_current.setText("");
                                    switch (Integer.parseInt(goodsList.get(i).getJiangli().replace(".",""))) {

                                        case 1:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                        case 2:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                        case 3:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                        case 4:
                                            tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                            break;
                                    }
                                } else {
                                    rl_current.setVisibility(View.GONE);
                                }
                                tv_sell_value.setText(totalSales + "");
                                tv_spec_value.setText(goodsList.get(i).getYanse());
                                tv_kucun.setText("" + guigeSecond.getShengyu() + "");

                            }
                        }
                    }
                    break;
                // Type 4 is like type 3 except the image description row is hidden and the money
                // text is shown without checking the jiangli value.
                case 4:
                    btn_cart.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.VISIBLE);
                    rl_spec.setVisibility(View.VISIBLE);
                    specPopup.bind(guigeSecond, goods.getType(), goodsList);

                    tv_market.setText("");
                    tv_market_value.setText(guigeSecond.getShichang() + "");

                    rl_imgMiaoshu.setVisibility(View.GONE);
                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    // 查找当前规格的现价
                    if (goodsList.size() > 0) {
                        for (int i = 0; i < goodsList.size(); i++) {

                            if (goodsList.get(i).getId().equals(guigeSecond.getId())) {

                                if (goodsList.get(i).getJiangli() != null && goodsList.get(i).getMoney() != null
                                        && !goodsList.get(i).getMoney().equals("0.00")) {
                                    rl_current.setVisibility(View.VISIBLE);
                                    tv_current.setText("");
                                    tv_current_value.setText(goodsList.get(i).getMoney() + "");
                                } else {
                                    rl_current.setVisibility(View.GONE);
                                }
                                tv_sell_value.setText(totalSales + "");
                                tv_spec_value.setText(goodsList.get(i).getYanse());
                                tv_kucun.setText("" + guigeSecond.getShengyu() + "");

                            }
                        }
                    }
                    break;
                // Type 5 keeps the cart button but hides the spec rows and both quantity buttons,
                // so the quantity stays at its initial value.
                case 5:
                    btn_cart.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.GONE);
                    rl_spec.setVisibility(View.GONE);
                    rl_imgMiaoshu.setVisibility(View.GONE);

                    tv_market.setText("");
                    tv_market_value.setText(goods.getYuanjia() + "");

                    tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_market_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    rl_current.setVisibility(View.VISIBLE);
                    tv_current.setText("");
                    tv_current_value.setText(goods.getXianjia() + "");

                    tv_sell_value.setText(totalSales + "");

                    tv_kucun.setText("" + goods.getKucun() + "");

                    img_jian.setVisibility(View.GONE);
                    img_jia.setVisibility(View.GONE);
                    break;
                // Type 9 hides the cart button; whether buying is possible depends on miangouFlag.
                case 9:
                    btn_cart.setVisibility(View.GONE);
                    rl_select.setVisibility(View.GONE);
                    rl_spec.setVisibility(View.GONE);
                    rl_imgMiaoshu.setVisibility(View.GONE);
                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    if (miangouFlag != null && miangouFlag.equals("1")) {
                        btn_buy.setVisibility(View.VISIBLE);
                    } else {
                        btn_buy.setVisibility(View.GONE);
                    }

                    tv_market.setText("");
                    tv_market_value.setText(goods.getYuanjia() + "");

                    tv_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_market_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    rl_current.setVisibility(View.VISIBLE);
                    tv_current.setText("");
                    tv_current_value.setText(goods.getXianjia() + "");

                    tv_sell_value.setText(totalSales + "");

                    tv_kucun.setText("" + goods.getKucun() + "");

                    break;
                // Other type codes use guige for price, colour and stock and hide the current
                // price row.
                default:
                    btn_cart.setVisibility(View.VISIBLE);
                    rl_select.setVisibility(View.VISIBLE);
                    rl_spec.setVisibility(View.VISIBLE);

                    rl_imgMiaoshu.setVisibility(View.GONE);
                    img_jian.setVisibility(View.VISIBLE);
                    img_jia.setVisibility(View.VISIBLE);

                    specPopup.bind(guige, goods.getType(), goodsList);

                    tv_market.setText("");
                    tv_market_value.setText(guige.getShichang() + "");

                    rl_current.setVisibility(View.GONE);

                    tv_sell_value.setText(totalSales + "");
                    tv_spec_value.setText(guige.getYanse());
                    tv_kucun.setText("" + guige.getShengyu() + "");

                    break;

            }
        }
        // With a start city, the freight row shows it together with the user's location held by
        // App as the destination; otherwise the row is hidden.
        if (goods.getScity() != null) {
            rl_freight.setVisibility(View.VISIBLE);
            tv_start.setText(goods.getScity());
            tv_end.setText(App.getInstance().province + " " + App.getInstance().city);
        } else {
            rl_freight.setVisibility(View.GONE);
        }

        // The initial freight text is set only when both values are present; handleFreight, by
        // contrast, uses whichever of the two is non-null.
        if (peisong.getYoufei() != null && peisong.getFahuotime() != null) {
            tv_freight.setText("" + peisong.getYoufei() + "   " + peisong.getFahuotime() + "");
        }
    }


    /**
     * 购物车弹出框及规格选择框
     * 事件返回不同功能结果
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.btn_pay:

                    Intent intent = new Intent();
                    // The tab to open is passed through the App instance rather than as an intent
                    // extra.
                    App.getInstance().tabIndex = 2;
                    intent.setClass(getApplicationContext(), MainActivity.class);
                    startActivity(intent);

                    if (cartPopup.isShowing()) {
                        cartPopup.dismiss();
                    }
                    break;
                case R.id.btn_goods:
                    if (cartPopup.isShowing()) {
                        cartPopup.dismiss();
                    }
                    break;

                case R.id.btn_ok:
                    // OK copies the popup's selected id, colour and stock into colorId and the
                    // text views; the next cart or buy action uses this colorId.
                    colorId = specPopup.getSelectedId();
                    tv_spec_value.setText(specPopup.getColor());
                    tv_kucun.setText("" + specPopup.getStock() + "");

                    if (specPopup.isShowing()) {
                        specPopup.dismiss();
                    }
                    break;
                case R.id.btn_canal:
                    if (specPopup.isShowing()) {
                        specPopup.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 查看详细商品描述弹出框
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 商品添加到购物车
     */
    private void addToCart() {

        // Sends the current colorId and quantity text; a "1" reply opens the cart popup, which
        // offers going to the cart tab or staying.
        ShopApi.addToCart(token, userName, goods.getId(), colorId, tv_number_value.getText().toString(),
                goods.getType(), new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleAddToCart((BaseBean) response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.showToast(GoodsDetialActivity.this,
                                "");
                    }

                    public void handleAddToCart(BaseBean baseBean) {
                        // Same code handling as handleDetail: "37" or "38" clears the stored login
                        // and logs out.
                        if (baseBean.getCode().equals("1")) {//信息判断成功
                            cartPopup.showAtLocation((View) findViewById(R.id.goods_main),
                                    Gravity.CENTER, 0, 0);
                        } else if (baseBean.getCode().equals("37") || baseBean.getCode().equals("38")) {//清除登录信息并退出登录
                            ToastUtils.showToast(getApplicationContext(), baseBean.getMessage());
                            StringPrefs.clearAll("velmevik");
                            AppManager.getInstance().logout(getApplicationContext());
                        } else {
                            ToastUtils.showToast(GoodsDetialActivity.this, baseBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The shared static list is cleared and nulled only when it has entries; an empty list is
        // left in place.
        if (bannerImages !=null && bannerImages.size() >0) {
            bannerImages.clear();
            bannerImages = null;
        }

        goods = null;
        peisong = null;
        guige = null;
        guigeDetail = null;


        // Child views are removed before destroy, and the field is nulled afterwards, which is why
        // the detail callback checks isDestroyed before touching webView.
        webView.removeAllViews();
        webView.destroy();
        webView = null;

        super.onDestroy();
    }

    /**
     * 计算运费,检测是否可达
     */
    private void requestFreight(String scity,String ecity) {

        ShopApi.getShopsByCity(token, goodsId, scity, ecity,
                tv_number_value.getText().toString(), goods.getType(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleFreight((Peisongbean) response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.showToast(GoodsDetialActivity.this,
                                "");
                        if (cityPicker.isShow()) {
                            cityPicker.hide();
                        }
                    }

                    public void handleFreight(Peisongbean peisongBean) {
                        if (peisongBean.getCode().equals("1")) {
                            // A "1" reply replaces the stored delivery info with the new city's
                            // data.
                            peisong = peisongBean.getData();

                            String freight = "";

                            // The text is built from whichever parts are present: fee "10" and no
                            // time gives "10", and both give "10", three spaces, then the time.
                            if (peisong.getYoufei() != null) {
                                freight = "" + peisong.getYoufei();
                            }

                            if (peisong.getFahuotime() != null) {
                                freight = freight + "   " + peisong.getFahuotime() + "";
                            }
                            tv_freight.setText(freight);
                            // The picker is hidden on every outcome, success, error code or
                            // failure, so the user is never left in it after a request.
                            if (cityPicker.isShow()) {
                                cityPicker.hide();
                            }
                        } else {
                            ToastUtils.showToast(GoodsDetialActivity.this, peisongBean.getMessage());
                            if (cityPicker.isShow()) {
                                cityPicker.hide();
                            }
                        }
                    }

                });
    }

    /**
     * 分享商品
     */
    private void shareGoods() {
        ShareHelper shareHelper = new ShareHelper();
        // Unlike showGoodsInfo, the type is parsed without removing dots; a type with a dot throws
        // NumberFormatException here.
        int type = Integer.parseInt(goods.getType());
        String productId = "";
        String picUrl = goods.getPic1();

        // Types 1, 3, 4, 5, 6 and 7 all share the product id; any other type shares an empty
        // productId.
        switch (type) {
            case 1:
                productId = "" + goods.getId();
                break;
            case 3:
            case 4:
                productId = "" + goods.getId();
                break;
            case 5:
                productId = "" + goods.getId();
                break;
            case 6:
                productId = "" + goods.getId();
                break;
            case 7:
                productId = "" + goods.getId();
                break;
        }

        // Without pic1 the overload without a picture argument is used; otherwise pic1 is passed
        // as the share image.
        if (picUrl == null) {
            shareHelper.share(this, this, "点击查看详情",
                    "【我推荐】告诉你一个超棒的赚钱秘籍，我已经赚了70元了",
                    productId).openShare(this, false);
        } else {
            shareHelper.share(this, this, "点击查看详情",
                    picUrl,
                    "【我推荐】告诉你一个超棒的赚钱秘籍，我已经赚了70元了",
                    productId).openShare(this, false);
        }

    }

    /**
     * One class serves as both callbacks; completion does nothing, so the video stops after one
     * playthrough.
     */
    class VideoListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
        @Override
        public void onCompletion(MediaPlayer mp) {

        }

        /**
         * setBackground needs API 16, hence the annotation on this method.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPrepared(MediaPlayer mp) {
            videoView.start();
            // Removing the background once the video is prepared lets the video frames show
            // through.
            videoView.setBackground(null);
        }
    }


}
