/*
 * Binds one saved address to a list row and handles its three tap targets. Tapping the row returns
 * the address fields as RESULT_OK to the running AddressListActivity and closes it. The delete
 * icon asks for confirmation and then sends a delete request. A successful response removes the
 * item from the activity's shared adapter. The edit icon opens AddAdressActivity with the address.
 * All of this reaches AddressListActivity through its static instance, token and adapter fields,
 * so the holder works only while that activity is alive and those fields are set.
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
import com.velmevik.bean.AddressBean;
import com.velmevik.bean.BaseBean;
import com.velmevik.ui.my.address.AddAdressActivity;
import com.velmevik.ui.my.address.AddressListActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.velmevik.widget.PromptDialog;

public class AddressViewHoler extends BaseViewHolder<AddressBean.AddressInfo> implements View.OnClickListener {

    private TextView userNameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView streetView;
    private TextView setDefaultView;
    private ImageView normalImageView;
    private ImageView deleteImageView;
    private ImageView editImageView;
    private LinearLayout addressLayout;

    /**
     * This is the item from the latest setData. The click handlers read it at click time, so a
     * recycled row acts on whatever it currently shows.
     */
    private AddressBean.AddressInfo address;


    /**
     * The layout is inflated by the base class, and the $ lookups below find views inside it by
     * id.
     */
    public AddressViewHoler(ViewGroup parent) {
        super(parent, R.layout.common_address_list_item);
        userNameView = $(R.id.common_user_name);
        phoneView = $(R.id.common_user_phone);
        addressView = $(R.id.common_address);
        streetView = $(R.id.common_street);
        setDefaultView = $(R.id.set_default);
        normalImageView = $(R.id.img_nomal);
        deleteImageView = $(R.id.img_address_del);
        editImageView = $(R.id.img_address_edit);
        addressLayout  = $(R.id.ll_address);

    }
    @Override
    public void setData(AddressBean.AddressInfo item) {
        super.setData(item);
        address = item;
        userNameView.setText(item.getName());
        phoneView.setText(item.getPhone());
        // Province, city and county are joined with no separator, so "A", "B" and "C" display as
        // "ABC".
        addressView.setText(item.getProv()+item.getCity()+item.getCount());
        streetView.setText(item.getStreet());
        // The holder itself is the listener for all three views. Setting the listeners again on
        // each bind is harmless, since it only replaces the same listener.
        addressLayout.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);
        editImageView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_address:
                Intent intent = new Intent();
                // The returned extras use the keys the caller reads. The county value comes from
                // getCount and the street goes under "detial". username comes from getUsername,
                // whereas the row displays getName.
                intent.putExtra("id",address.getId());
                intent.putExtra("username",address.getUsername());
                intent.putExtra("phone",address.getPhone());
                intent.putExtra("prov",address.getProv());
                intent.putExtra("city",address.getCity());
                intent.putExtra("county",address.getCount());
                intent.putExtra("detial",address.getStreet());
                // The result is set before finish so that AddressListActivity's caller receives it
                // in onActivityResult.
                AddressListActivity.instance.setResult(Activity.RESULT_OK, intent);
                AddressListActivity.instance.finish();
                break;
            case R.id.img_address_del:
                new PromptDialog.PromptDialogBuilder(getContext())
                        .setTitle("提示")
                        .setTitleColor(R.color.white)
                        .setStyle(3)
                        .setMessage("确定删除该地址吗?")
                        .setMessageTextSize(20.0F)
                        .setFirstButton("确定", new PromptDialog.PromptButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, int position) {
                                // The request is asynchronous, so the dialog closes at once. Any
                                // list change happens later, in the callback.
                                deleteAddress(address);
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
            case R.id.img_address_edit:
                Intent editIntent = new Intent();
                editIntent.setClass(getContext(), AddAdressActivity.class);
                // putSerializable compiles only because AddressInfo is Serializable. The editor
                // gets a copy of the whole bean under "CommonAddressBean", plus edittype 1.
                editIntent.putExtra("edittype",1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CommonAddressBean",address);
                editIntent.putExtras(bundle);
                // The editor is started without requesting a result, so any edits it makes do not
                // flow back into this row.
                getContext().startActivity(editIntent);
                break;
        }
    }

    /**
     * addressInfo is final so the callback can capture it. Its adapter position is looked up when
     * the response arrives, not when the tap happened, so removals in the meantime do not shift
     * it.
     */
    public void deleteAddress(final AddressBean.AddressInfo addressInfo){
        ShopApi.deleteAddress(AddressListActivity.token, addressInfo.getId(), new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                handleResult(result);

            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure code and message are ignored, and a fixed network-error toast is
                // shown instead.
                ToastUtils.showToast(getContext(), "网络异常,请稍后重试！");
            }

            public void handleResult(BaseBean result) {
                // Code "15" removes the item from the shared adapter and refreshes its empty view.
                // Codes "37" and "38" clear the "velmevik" preferences and log out. Any other code
                // only shows the server message.
                if (result.getCode().equals("15")){
                    int postion=AddressListActivity.adapter.getPosition(addressInfo);
                    AddressListActivity.adapter.remove(postion);
                    AddressListActivity.adapter.refreshEmptyView(true);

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
