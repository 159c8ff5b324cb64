/*
 * Runs the shopping cart screen: it loads the stored user's cart, lists it in an EasyRecyclerView
 * and handles select-all, delete-selected and checkout. Most state is static: the adapter, the
 * view references, the cart lists and a separate instance. Other classes therefore reach it
 * through static methods such as removeCartItem, resetTotals, getTotalPrice and getSelectedCount.
 * onCreate must run first, because it creates the adapter that onCreateView attaches and that
 * onResume and every static helper read. loadCart only starts a request, and its callback later
 * fills the adapter, the item count and the bottom bar. Price and quantity totals are always
 * recomputed from the selected flags on the adapter's items.
 */
package com.velmevik.ui.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;
import com.velmevik.adapter.ShoppingDataAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.CartBean;
import com.velmevik.ui.activity.LoginActivity;
import com.velmevik.ui.activity.OrderSubmitActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DoubleFormatter;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.ui.viewholder.ShoppingDataViewHolder;
import com.velmevik.widget.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends Fragment {
    /**
     * A separate object created when the class loads; removeCartItem calls refreshCart on it, and
     * that works because refreshCart touches only the static adapter and views.
     */
    public static ShoppingFragment instance = new ShoppingFragment();
    /**
     * While set, the next tap that would deselect all is swallowed once and the flag goes back to
     * false.
     */
    public static boolean ignoreNextToggle = false;
    /**
     * The last cart list the server returned, which is also handed to the adapter.
     */
    private static List<CartBean.Cartinfo> cartList = new ArrayList<>();
    /**
     * Rebuilt by collectSelectedItems just before a delete or a checkout.
     */
    private static List<CartBean.Cartinfo> selectedCartList = new ArrayList<>();
    private static Context context;
    /**
     * Set in onCreate; the static helpers dereference it without a null check, except resetTotals.
     */
    private static ShoppingDataAdapter adapter;

    public static ImageView checkAllView;
    private static TextView totalCountText;
    private static EasyRecyclerView recyclerView;
    private static TextView editText;
    public static TextView priceText;
    public static TextView countText;
    private static LinearLayout deleteAllLayout;
    private static LinearLayout calculateLayout;
    private static LinearLayout endActionLayout;
    private boolean resumed = false;
    @BindView(R.id.check_all)
    ImageView check_all;
    @BindView(R.id.ll_check_all)
    LinearLayout ll_check_all;

    /**
     * When true, the next select-all tap selects every item; it starts true and flips on each tap
     * that is handled.
     */
    private boolean allSelected = true;


    private String userId;
    private static String userName;
    public static String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(getActivity());
        // Writes the static field through this, so the latest onCreate decides which context the
        // static helpers use.
        this.context = getContext();
        adapter = new ShoppingDataAdapter(context);
    }

    @Override
    public void onResume() {
        // Before a response arrives the adapter is empty, so the error view shows until loadCart
        // fills it.
        if (adapter.getCount() == 0) {
            recyclerView.showError();
        }
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        ButterKnife.bind(this, view);
        // A retained fragment keeps this object when the activity is recreated: onCreate is
        // skipped but onCreateView runs again.
        setRetainInstance(true);
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        // With no stored user id, it opens the login screen and skips the cart request; the views
        // are still wired below.
        if (TextUtils.isEmpty(userId)) {
            Intent toLogin = new Intent();
            toLogin.setClass(getActivity(), LoginActivity.class);
            startActivity(toLogin);
        } else {
            loadCart();
        }
        checkAllView = check_all;
        totalCountText = view.findViewById(R.id.shopping_toal_data);
        editText = view.findViewById(R.id.shopping_edit);
        recyclerView = view.findViewById(R.id.shopping_list_data);
        endActionLayout = view.findViewById(R.id.shop_end_action);
        priceText = view.findViewById(R.id.shopping_spend);
        countText = view.findViewById(R.id.shopping_data_count_sum);
        deleteAllLayout = view.findViewById(R.id.shopping_delete_all_layout);
        calculateLayout = view.findViewById(R.id.shopping_calculate_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setErrorView(R.layout.shopping_no_data_error);
        return view;
    }


    /**
     * The count is shown in brackets, so 3 lines gives "(3)". An empty cart shows the error view
     * and hides the bottom bar.
     */
    public void refreshCart() {
        adapter.notifyDataSetChanged();
        String countString = String.valueOf(adapter.getCount());
        totalCountText.setText("(" + countString + ")");
        if (adapter.getCount() == 0) {
            recyclerView.showError();
            endActionLayout.setVisibility(View.GONE);
        } else {
            if (endActionLayout.getVisibility() == View.GONE) {
                endActionLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String getTotalPrice() {
        double total = 0;
        List<CartBean.Cartinfo> cartInfos = adapter.getData();
        for (int i = 0; i < cartInfos.size(); i++) {
            if (cartInfos.get(i).isSelected()) {
                total += Double.parseDouble(cartInfos.get(i).getShoptotal());
            }
        }
        return DoubleFormatter.formatDouble(total);
    }

    /**
     * Sums quantities, not lines: two selected lines of 2 and 3 give 5.
     */
    public static int getSelectedCount() {
        List<CartBean.Cartinfo> cartInfos = adapter.getData();
        int total = 0;
        for (int i = 0; i < cartInfos.size(); i++) {
            if (cartInfos.get(i).isSelected()) {
                total += Integer.parseInt(cartInfos.get(i).getShopnum());
            }
        }
        return total;
    }

    /**
     * Only the icon and the flags change here; click updates the price and count labels
     * afterwards.
     */
    public void selectAll() {
        check_all.setImageResource(R.mipmap.charge_chosen);
        List<CartBean.Cartinfo> cartInfos = adapter.getData();
        for (int i = 0; i < cartInfos.size(); i++) {
            cartInfos.get(i).setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }

    public void deselectAll() {
        check_all.setImageResource(R.mipmap.charge_unchosen);
        List<CartBean.Cartinfo> cartInfos = adapter.getData();
        for (int i = 0; i < cartInfos.size(); i++) {
            cartInfos.get(i).setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.ll_check_all, R.id.shopping_delete_all_layout, R.id.shopping_pay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_check_all:
                // The first tap selects everything and shows the real totals; the next tap clears
                // the selection and sets both labels to "0".
                if (allSelected) {
                    allSelected = false;
                    selectAll();
                    priceText.setText(getTotalPrice());
                    countText.setText(String.valueOf(getSelectedCount()));
                } else {
                    if (!allSelected && ignoreNextToggle) {
                        // allSelected stays false, so the tap after this one deselects as usual.
                        ignoreNextToggle = false;
                        return;
                    }
                    deselectAll();
                    allSelected = true;
                    priceText.setText(String.valueOf("0"));
                    countText.setText(String.valueOf("0"));
                }
                break;
            case R.id.shopping_delete_all_layout:
                // The prompt quotes the total quantity selected, not the number of lines.
                if (getSelectedCount() > 0) {
                    new PromptDialog.PromptDialogBuilder(context)
                            .setTitle("提示")
                            .setTitleColor(R.color.white)
                            .setStyle(3)
                            .setMessage("确定删除这" + String.valueOf(getSelectedCount()) + "件商品吗?")
                            .setMessageTextSize(20.0F)
                            .setFirstButton("确定", new PromptDialog.PromptButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, int position) {
                                    // Both labels go back to "0" before the list redraws; each selected
                                    // line is deleted as its row's 删除 does.
                                    resetTotals();
                                    dialog.dismiss();
                                    // The selection is read from the item flags before the loop,
                                    // so each selected line is deleted exactly once through the
                                    // row holder.
                                    collectSelectedItems();
                                    for (CartBean.Cartinfo item : selectedCartList) {
                                        ShoppingDataViewHolder.instance.deleteCartItem(item);
                                    }

                                    // After the deletions the list redraws, and an empty cart
                                    // falls back to the error view.
                                    adapter.notifyDataSetChanged();
                                    if (adapter.getCount() == 0) {
                                        recyclerView.showError();
                                    }
                                }
                            })
                            .setSecondButton("取消", new PromptDialog.PromptButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, int position) {
                                    dialog.dismiss();
                                }
                            })
                            .show2();
                } else {
                    Toast.makeText(context, "没有选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shopping_pay:
                if (getSelectedCount() > 0) {
                    collectSelectedItems();
                    // Checkout also needs the count label, with any "￥" removed, to be non-zero; a
                    // label of "0" left by resetTotals or a deselect stops it even when items are
                    // selected.
                    if (!(Double.parseDouble(countText.getText().toString().replace("￥", "")) == 0)) {
                        Intent toOrder = new Intent();
                        toOrder.setClass(getActivity(), OrderSubmitActivity.class);
                        toOrder.putExtra("payType", "gouwuche");
                        // selectedCartList is always the ArrayList created with the class, so the
                        // Serializable cast holds for the list itself.
                        toOrder.putExtra("cartlist", (Serializable) selectedCartList);
                        startActivity(toOrder);
                    }
                } else {
                    Toast.makeText(context, "没有选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears and refills the shared list in adapter order, keeping only items whose selected flag
     * is set.
     */
    private static void collectSelectedItems() {
        List<CartBean.Cartinfo> cartInfos = adapter.getData();
        if (selectedCartList.size() > 0) {
            selectedCartList.clear();
        }
        for (int i = 0; i < cartInfos.size(); i++) {
            if (cartInfos.get(i).isSelected()) {
                selectedCartList.add(cartInfos.get(i));
            }
        }

    }

    /**
     * Does nothing before onCreate has created the adapter; otherwise both labels read "0".
     */
    public static void resetTotals() {
        if (adapter != null) {
            List<CartBean.Cartinfo> cartInfos = adapter.getData();
            priceText.setText(String.valueOf("0"));
            countText.setText(String.valueOf("0"));
        }

    }

    private void loadCart() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.show();
        // Uses the token and user name read from prefs in onCreateView.
        ShopApi.getCart(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onCartLoaded((CartBean) result);
            }

            public void onCartLoaded(CartBean bean) {
                if (bean.getCode().equals("1")) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    cartList = bean.getData();
                    // A filled adapter is cleared and refilled, and the bottom bar is made
                    // visible. An empty one is filled, and if it is still empty the error view
                    // shows and the bar hides.
                    if (adapter.getCount() != 0) {

                        adapter.clear();
                        adapter.setData(cartList);
                        if (endActionLayout.getVisibility() == View.GONE) {
                            endActionLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        adapter.setData(cartList);
                        if (adapter.getCount() == 0) {
                            recyclerView.showError();
                            endActionLayout.setVisibility(View.GONE);
                        }

                    }
                    // The header count follows the adapter, so 4 lines shows "(4)".
                    totalCountText.setText("(" + String.valueOf(adapter.getCount()) + ")");

                } else if (bean.getCode().equals("37") || bean.getCode().equals("38")) {
                    // In this branch the user is told, the "velmevik" prefs are cleared and
                    // AppManager logs out.
                    ToastUtils.showToast(getActivity(), bean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getActivity());
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtils.showToast(getActivity(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The adapter keeps whatever it held before, so a failed reload leaves the old
                // cart on screen.
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }


    /**
     * Removes the item at its adapter position. A null item skips the removal but still refreshes
     * the count and empty state through instance.
     */
    public static void removeCartItem(CartBean.Cartinfo item) {
        if (item != null) {
            int position = adapter.getPosition(item);
            adapter.remove(position);
        }
        instance.refreshCart();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }
}
