/*
 * Lets the user pick one goods specification in a popup and tracks the pick's id, label, stock and
 * price. bind builds a single attribute row from the given goods list, preselects the bound spec
 * and shows its stock and market price. When the adapter reports a pick through onSelected, the
 * matching goods id is recorded and ShopApi is asked for that product's stock and price to refresh
 * the labels. Callers read the result through getSelectedId, getColor and getStock, and bind must
 * run before any of these or any selection.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.GoodsDetialBean;
import com.velmevik.bean.YanseBean;
import com.velmevik.sku.GoodsAttrsAdapter;
import com.velmevik.sku.SkuCallback;
import com.velmevik.sku.SkuData.SkuAttribute;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商品规格选择弹窗
 */
public class ColorPopupWindow extends PopupWindow implements SkuCallback {
    private Context context;
    private View contentView;
    private RecyclerView typeRecycler;
    private RecyclerView colorRecycler;
    private GoodsAttrsAdapter typeAdapter;
    private GoodsAttrsAdapter colorAdapter;
    /**
     * Holds the one attribute row handed to the adapter; bind clears it first, so rebinding never
     * stacks rows.
     */
    private List<SkuAttribute> typeList = new ArrayList<>();
    private List<SkuAttribute> attrs = new ArrayList<>();
    private List<Object> selectedItems = new ArrayList<>();
    private List<Object> list = new ArrayList<>();
    private List<GoodsDetialBean.Goods> goodsList;
    private TextView currentLabel, marketLabel, hongbaoLabel;
    private TextView marketValue, hongbaoValue, currentValue, stockValue;
    private RelativeLayout hongbaoLayout;
    private Button okButton, cancelButton;
    private String[] colors;
    private String stock;
    /**
     * Id of the current pick: set by bind to the bound spec and replaced in onSelected as soon as
     * a matching goods entry is found, before the network reply arrives.
     */
    private String selectedId;
    private String token = "";
    private GoodsDetialBean.GoodsDetialInfo.Guige spec =null;
    private int type1 = 0;
    private int type2 = 0;

    public ColorPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.chose_color_window, null);
        typeRecycler = contentView.findViewById(R.id.rv_type);
        colorRecycler = contentView.findViewById(R.id.rv_yanse);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        typeRecycler.setLayoutManager(layoutManager1);
        typeRecycler.setFocusable(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        colorRecycler.setLayoutManager(layoutManager);
        colorRecycler.setFocusable(false);

        currentLabel = contentView.findViewById(R.id.tv_current);
        hongbaoLabel = contentView.findViewById(R.id.tv_hongbao);
        marketLabel = contentView.findViewById(R.id.tv_market);
        marketValue = contentView.findViewById(R.id.tv_market_value);
        hongbaoValue = contentView.findViewById(R.id.tv_hongbao_value);
        currentValue = contentView.findViewById(R.id.tv_current_value);
        stockValue = contentView.findViewById(R.id.tv_kucun_value);
        hongbaoLayout = contentView.findViewById(R.id.rl_hongbao);
        okButton = contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(itemsOnClick);
        cancelButton = contentView.findViewById(R.id.btn_canal);
        cancelButton.setOnClickListener(itemsOnClick);
        // 设置弹窗的View
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        Window window = context.getWindow();

        Display display = context.getWindowManager().getDefaultDisplay();

        window.getAttributes();
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的宽
        this.setWidth((int) (display.getWidth() * .8));
        // 设置弹窗可点击
        this.setFocusable(true);

    }

    public String getColor() {
        return color;
    }

    /**
     * Stock as a string: the bound spec's value after bind, then the first record of the last
     * successful lookup.
     */
    public String getStock() {
        return stock;
    }

    /**
     * Label of the current pick; like stock it only changes when a lookup succeeds, so it can lag
     * selectedId while a request is in flight or after one fails.
     */
    private String color;


    /**
     * An empty id shows a prompt toast and yields an empty string, so callers should test for
     * empty before using the result; bind must have run first, since selectedId starts out null.
     */
    public String getSelectedId() {
        if (selectedId.isEmpty()) {
            ToastUtils.showToast(context, "\u8bf7\u9009\u62e9\u5546\u54c1\u89c4\u683c\uff01");
            return "";
        } else {
            return selectedId;
        }
    }

    private String[] types;

    /**
     * Rebinds the popup to a spec and its sibling goods: each call resets the id, token, label and
     * stock, rebuilds the attribute row from the goods labels and installs a new adapter.
     */
    public void bind(final GoodsDetialBean.GoodsDetialInfo.Guige bean, final String token, final List<GoodsDetialBean.Goods> goods) {
        new SkuAttribute();
        goodsList = goods;
        spec = bean;
        selectedId = bean.getId();
        this.token = token;
        color = bean.getYanse();
        stock = bean.getShengyu();
        colors = new String[1];
        types = new String[1];
        typeRecycler.setAdapter(typeAdapter);
        SkuAttribute attribute = new SkuAttribute();
        attribute.setId(0);
        attribute.setName("\u5546\u54c1\u89c4\u683c\uff1a");
        List<String> values = new ArrayList<>();
        // Values keep the goods list order and include repeats; goods labelled A, B, A yield the
        // row A, B, A.
        if (goods.size()>0){
            for (int i = 0;i<goods.size();i++){
                values.add(goods.get(i).getYanse());
            }
        }
        attribute.setValues(values);
        if (typeList.size() > 0) {
            typeList.clear();
        }
        typeList.add(attribute);


        colorAdapter = new GoodsAttrsAdapter(context, typeList, selectedItems);
        colorAdapter.setSkuCallback(this);
        // Preselects the bound spec's label, e.g. A, so the row opens with that value marked.
        types[0] = bean.getYanse();
        colorAdapter.setSelectedValues(types);
        colorRecycler.setAdapter(colorAdapter);

        stockValue.setText(bean.getShengyu());
        marketLabel.setText("\u4ef7\u683c\uff1a");
        marketValue.setText(bean.getShichang() + "\u5143");

    }

    /**
     * Only s[0] is read, since the row built in bind is the only attribute. Each goods entry whose
     * label equals it sets selectedId and fires a lookup, so with repeated labels the last match's
     * id wins and several requests race, the last reply to arrive deciding the shown stock and
     * price.
     */
    @Override
    public void onSelected(final String[] s) {
        if (goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getYanse().equals(s[0])) {
                    selectedId = goodsList.get(i).getId();
                    ShopApi.getProductsByColor(goodsList.get(i).getId(), token, new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            YanseBean bean = (YanseBean) response;
                            // Code "1" marks success; only the first data record is read, and
                            // label and stock are stored together so getColor and getStock stay in
                            // step.
                            if (bean.getCode().equals("1")) {
                                stockValue.setText(bean.getData().get(0).getShengyu());
                                color = s[0];
                                stock = bean.getData().get(0).getShengyu();
                                marketLabel.setText("\u4ef7\u683c\uff1a");
                                marketValue.setText(bean.getData().get(0).getShichang() + "\u5143");
                            } else {
                                // A non-success reply shows the server message and leaves label,
                                // stock and the shown price unchanged, while selectedId already
                                // points at the new entry.
                                ToastUtils.showToast(context, bean.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.showToast(context, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onUnselected(String[] s) {
        // Writing the current text back leaves the display as it was; id, label and stock keep
        // their last values on unselection.
        stockValue.setText(stockValue.getText());

    }
}
