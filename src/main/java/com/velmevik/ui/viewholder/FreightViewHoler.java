/*
 * Binds one shipping template to a list row and handles taps in the same way the address holder
 * does. Tapping the row returns the template's id and name as RESULT_OK to the running
 * FreightActivity and closes it. The delete icon confirms and then calls the delete-template API.
 * The edit icon opens AddFreightActivity with the bean. It depends on FreightActivity's static
 * instance, token and adapter fields, so that activity must be alive while rows are tapped.
 */
package com.velmevik.ui.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.MobanBean;
import com.velmevik.ui.my.address.AddressListActivity;
import com.velmevik.ui.my.trade.AddFreightActivity;
import com.velmevik.ui.my.trade.FreightActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.PromptDialog;

public class FreightViewHoler extends BaseViewHolder<MobanBean.MobanInfo> implements View.OnClickListener {

    protected LinearLayout freightLayout;
    protected ImageView deleteView;
    protected ImageView editView;

    protected TextView modelValueView;
    protected TextView sendTypeView;
    protected TextView sendAddressView;
    protected TextView firstNumView;
    protected TextView firstMoneyView;
    protected TextView secondNumView;
    protected TextView secondMoneyView;

    /**
     * This is the template from the latest setData, read by the click handlers at click time.
     */
    private MobanBean.MobanInfo mobanInfo;

    public FreightViewHoler(ViewGroup parent) {
        super(parent, R.layout.freight_item);

        freightLayout= $(R.id.ll_freight);
        deleteView = $(R.id.img_freight_del);
        editView = $(R.id.img_freight_edit);

        modelValueView = $(R.id.model_value);
        sendTypeView = $(R.id.send_type_value);
        sendAddressView = $(R.id.send_address_value);
        firstNumView = $(R.id.frist_mub_value);
        firstMoneyView = $(R.id.frist_money_value);
        secondNumView = $(R.id.tow_mub_value);
        secondMoneyView = $(R.id.tow_money_value);
    }
    @Override
    public void setData(MobanBean.MobanInfo item) {
        super.setData(item);
        mobanInfo = item;
        modelValueView.setText(item.getMoban());
        // Only a baoyou value of exactly "1" shows the template's city. Any other value shows the
        // fixed text "中国". A null baoyou throws NullPointerException before any text is set.
        if (item.getBaoyou().equals("1")){
            sendAddressView.setText(item.getYcity());
        } else {
            sendAddressView.setText("中国");
        }
        // The first and second quantity and fee values are displayed as returned, with no units or
        // formatting added.
        firstNumView.setText(item.getMorennum());
        firstMoneyView.setText(item.getMorenmoney());
        secondNumView.setText(item.getMorenzeng());
        secondMoneyView.setText(item.getMorenzmoney());
        deleteView.setOnClickListener(this);
        editView.setOnClickListener(this);
        freightLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_freight:
                Intent intent = new Intent();
                // Only the id and the template name go back to the caller, not the fees.
                intent.putExtra("id",mobanInfo.getId());
                intent.putExtra("moban",mobanInfo.getMoban());
                FreightActivity.instance.setResult(Activity.RESULT_OK, intent);
                FreightActivity.instance.finish();
                break;
            case R.id.img_freight_del:
                new PromptDialog.PromptDialogBuilder(getContext())
                        .setTitle("提示")
                        .setTitleColor(R.color.white)
                        .setStyle(3)
                        .setMessage("确定删除模板吗?")
                        .setMessageTextSize(20.0F)
                        .setFirstButton("确定", new PromptDialog.PromptButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, int position) {
                                // The delete request is asynchronous, and the dialog is dismissed
                                // without waiting for it.
                                deleteMoban(mobanInfo);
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
            case R.id.img_freight_edit:
                Intent editIntent = new Intent();
                editIntent.setClass(getContext(), AddFreightActivity.class);
                editIntent.putExtra("edittype",1);
                Bundle bundle = new Bundle();
                // The whole bean is passed, Serializable, under the key "Bean" together with
                // edittype 1.
                bundle.putSerializable("Bean",mobanInfo);
                editIntent.putExtras(bundle);
                // With REORDER_TO_FRONT, an AddFreightActivity already in the task is brought
                // forward instead of a new one being created. That existing instance receives
                // these extras through onNewIntent rather than onCreate.
                editIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getContext().startActivity(editIntent);
                break;
        }
    }

    /**
     * The request uses FreightActivity's static token. info is final so the callback can capture
     * it.
     */
    private void deleteMoban(final MobanBean.MobanInfo info){
        ShopApi.deleteShippingTemplate(FreightActivity.token, info.getId(), new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                handleResult(result);

            }

            @Override
            public void onFailure(String code, String msg) {
                // The server's failure code and message are dropped in favour of a fixed
                // network-error toast.
                ToastUtils.showToast(getContext(), "网络异常,请稍后重试！");
            }

            public void handleResult(BaseBean result) {
                // Success here is code "1", unlike "15" for addresses. Codes "37" and "38" clear
                // the "velmevik" preferences and log out.
                if (result.getCode().equals("1")) {
                    int postion = FreightActivity.adapter.getPosition(info);
                    // The position is resolved when the response arrives. Unlike the address
                    // holder, no empty-view refresh follows the removal.
                    FreightActivity.adapter.remove(postion);
                } else if (result.getCode().equals("37") || result.getCode().equals("38")) {
                    ToastUtils.showToast(getContext(), result.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getContext());
                } else {
                    ToastUtils.showToast(getContext(), result.getMessage());
                }
            }
        });
    }
}
