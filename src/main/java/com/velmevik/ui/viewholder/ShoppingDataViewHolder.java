/*
 * Drives one shopping-cart row: it shows a cart item with its picture, price, quantity and
 * selection mark, and turns taps into selection changes or server calls. Every action works on the
 * item currently bound. Totals are recomputed through static members of ShoppingFragment, which
 * also supplies the token sent with each request. A quantity button stays disabled until the
 * server answers, and deletion asks for confirmation first.
 */
package com.velmevik.ui.viewholder;

import android.app.Dialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.CartBean;
import com.velmevik.bean.PlusBean;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.fragment.ShoppingFragment;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.PromptDialog;

import java.util.HashMap;

public class ShoppingDataViewHolder extends BaseViewHolder<CartBean.Cartinfo> implements View.OnClickListener {
    private static HashMap<Integer, Integer> countMap = new HashMap<>();
    private TextView title, price, deleteButton;
    private ImageView icon, checkbox, subButton, addButton;
    private CardView productCard;
    private LinearLayout itemLayout, deleteLayout, actionLayout;
    private TextView sumText;
    private CartBean.Cartinfo cartInfo;
    /**
     * Every constructor call overwrites this static reference, so it points at the most recently
     * created holder, not at any particular row.
     */
    public static ShoppingDataViewHolder instance = null;

    public ShoppingDataViewHolder(ViewGroup parent) {
        super(parent, R.layout.itemview_shopping_data);
        instance = this;
        icon = $(R.id.shopping_data_icon);
        productCard = $(R.id.shopping_product_cardview);
        checkbox = $(R.id.checkbox);
        itemLayout = $(R.id.shopping_item);
        title = $(R.id.shopping_data_title);
        price = $(R.id.shopping_data_price);
        deleteLayout = $(R.id.shopping_delete_layout);
        actionLayout = $(R.id.shopping_data_action);
        addButton = $(R.id.shopping_product_sum_add);
        subButton = $(R.id.shopping_product_sum_sub);
        deleteButton = $(R.id.shopping_action_delete);
        sumText = $(R.id.shopping_product_sum);
    }

    @Override
    public void setData(CartBean.Cartinfo data) {
        super.setData(cartInfo);
        // The bound item is kept because onClick and the quantity callbacks read it after binding.
        cartInfo = data;
        Picasso.with(getContext())
                .load(cartInfo.getPic1())
                .fit()
                .centerCrop()
                .placeholder(R.mipmap.default_img)
                .into(icon);
        // Listeners are attached on every bind. The holder receives all these clicks and tells
        // them apart by view id in onClick.
        productCard.setOnClickListener(this);
        itemLayout.setOnClickListener(this);
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        title.setText(data.getShopname());
        price.setText("￥" + data.getShopmoney());
        sumText.setText(String.valueOf(data.getShopnum()));
        deleteLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        // The mark is reset from the item's own flag on each bind, so a reused row shows this
        // item's state.
        if (data.isSelected()) {
            checkbox.setImageResource(R.mipmap.charge_chosen);
        } else {
            checkbox.setImageResource(R.mipmap.charge_unchosen);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the row flips the item's selected flag and swaps the mark. The fragment
            // totals are recomputed after the flag changes, so they include the new state.
            case R.id.shopping_item:
                if (cartInfo.isSelected()) {
                    checkbox.setImageResource(R.mipmap.charge_unchosen);
                    cartInfo.setSelected(false);
                    ShoppingFragment.priceText.setText(String.valueOf(ShoppingFragment.getTotalPrice()));
                    ShoppingFragment.countText.setText(String.valueOf(ShoppingFragment.getSelectedCount()));
                } else {
                    checkbox.setImageResource(R.mipmap.charge_chosen);
                    cartInfo.setSelected(true);
                    ShoppingFragment.priceText.setText(String.valueOf(ShoppingFragment.getTotalPrice()));
                    ShoppingFragment.countText.setText(String.valueOf(ShoppingFragment.getSelectedCount()));
                }
                break;
            case R.id.shopping_product_sum_sub:
                // Only quantities above 1 can be lowered. A row showing "3" sends "2", while a row
                // showing "1" sends nothing and leaves its button enabled.
                if (Integer.parseInt(sumText.getText().toString()) > 1) {
                    // The button stays unclickable until the server answers, so repeated taps do
                    // not send overlapping requests.
                    subButton.setClickable(false);
                    decreaseCount(cartInfo.getId(), String.valueOf(Integer.parseInt(sumText.getText().toString()) - 1));
                }
                break;
            case R.id.shopping_product_sum_add:
                // Adding has no upper limit here: a row showing "4" disables the add button and
                // asks the server for "5".
                addButton.setClickable(false);
                increaseCount(cartInfo.getId(), String.valueOf(Integer.parseInt(sumText.getText().toString()) + 1));
                break;
            case R.id.shopping_action_delete:
                // Deletion goes through a two-button dialog. Only the first button calls
                // deleteCartItem, and both buttons dismiss the dialog.
                new PromptDialog.PromptDialogBuilder(getContext())
                        .setTitle("提示")
                        .setTitleColor(R.color.white)
                        .setStyle(3)
                        .setMessage("确定删除该商品吗?")
                        .setMessageTextSize(20.0F)
                        .setFirstButton("确定", new PromptDialog.PromptButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, int position) {
                                deleteCartItem(cartInfo);
                                dialog.dismiss();
                            }
                        })
                        .setSecondButton("取消", new PromptDialog.PromptButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, int position) {
                                dialog.dismiss();
                            }
                        })
                        .show2();
                break;
        }
    }

    /**
     * Asks the server to remove the given item, using the fragment's token. The item is captured
     * as a parameter, so the result applies to it even if the row is rebound before the reply.
     * Code "1" removes it from the fragment, any other code shows the server's message, and a
     * network failure shows a fixed message.
     */
    public void deleteCartItem(final CartBean.Cartinfo cartInfo) {
        ShopApi.removeFromCart(ShoppingFragment.token, cartInfo.getId(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleCartResult((CartBean) response);
            }

            public void handleCartResult(CartBean response) {
                if (response.getCode().equals("1")) {
                    ShoppingFragment.removeCartItem(cartInfo);
                } else {
                    ToastUtils.showToast(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailure(String error, String message) {
                ToastUtils.showToast(getContext(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Sends the new quantity for the item with the given id; sum is the full new quantity as text,
     * not an increment. On code "1" the item takes the server's sum, shoptoal and hongbao values,
     * and the fragment totals are refreshed. Success, an error code and a failure all make the add
     * button clickable again.
     */
    private void increaseCount(String id, String sum) {
        // The answer goes to the item tapped, even if this row is bound to another one meanwhile.
        final CartBean.Cartinfo item = cartInfo;
        ShopApi.increaseCartQuantity(ShoppingFragment.token, id, sum, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handlePlusResult((PlusBean) response);
            }

            public void handlePlusResult(PlusBean response) {
                if (response.getCode().equals("1")) {
                    addButton.setClickable(true);
                    // The visible quantity changes only if the row still shows the same item, but
                    // the item object is updated either way.
                    if (item == cartInfo) sumText.setText(response.getData().getSum());
                    item.setShopnum(response.getData().getSum());
                    item.setShoptotal(response.getData().getShoptoal());
                    item.setHongbao(response.getData().getHongbao());
                    ShoppingFragment.priceText.setText(String.valueOf(ShoppingFragment.getTotalPrice()));
                    ShoppingFragment.countText.setText(String.valueOf(ShoppingFragment.getSelectedCount()));
                } else {
                    addButton.setClickable(true);
                    ToastUtils.showToast(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailure(String error, String message) {
                addButton.setClickable(true);
                ToastUtils.showToast(getContext(), "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Mirrors increaseCount for lowering the quantity: it captures the bound item, sends the new
     * quantity, and on each outcome re-enables the minus button instead of the plus button.
     */
    private void decreaseCount(String id, String sum) {
        final CartBean.Cartinfo item = cartInfo;
        ShopApi.decreaseCartQuantity(ShoppingFragment.token, id, sum, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handlePlusResult((PlusBean) response);
            }

            public void handlePlusResult(PlusBean response) {
                if (response.getCode().equals("1")) {
                    subButton.setClickable(true);
                    // Same rebinding guard as in increaseCount: the text changes only while this
                    // row still shows the item that was tapped.
                    if (item == cartInfo) sumText.setText(response.getData().getSum());
                    item.setShopnum(response.getData().getSum());
                    item.setShoptotal(response.getData().getShoptoal());
                    item.setHongbao(response.getData().getHongbao());
                    ShoppingFragment.priceText.setText(String.valueOf(ShoppingFragment.getTotalPrice()));
                    ShoppingFragment.countText.setText(String.valueOf(ShoppingFragment.getSelectedCount()));
                } else {
                    subButton.setClickable(true);
                    ToastUtils.showToast(getContext(), response.getMessage());
                }
            }

            @Override
            public void onFailure(String error, String message) {
                subButton.setClickable(true);
                ToastUtils.showToast(getContext(), "网络异常,请稍后重试！");
            }
        });
    }
}
