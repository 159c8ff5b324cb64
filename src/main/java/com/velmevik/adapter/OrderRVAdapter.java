/*
 * Backs a RecyclerView of orders, one order_list_item card per order with shop image, shop name,
 * order number, quantity, price, a status label, a total and one action button. setOrders replaces
 * the internal list and addOrders appends to it, and each then notifies the view.
 * onCreateViewHolder and onBindViewHolder forward to the public inflateViewHolder and
 * bindViewHolder, which build the holder's view references and fill them from the order at the
 * position. Clicks on the card and on its button both go to one OnItemClickListener, which is told
 * the tapped view and the current position.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.bean.orderBean;
import com.velmevik.utils.DoubleFormatter;

import java.util.ArrayList;
import java.util.List;

public class OrderRVAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    //model数据模型
    private List<orderBean.orderinfo> orders = new ArrayList<>();
    /**
     * Points at the action button of the row bound most recently, not at the button of any row the
     * user tapped.
     */
    public Button currentButton;

    //item点击接口定义
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    /**
     * Must be set before any card or button is clicked, because the click handlers call it without
     * a null check.
     */
    private OnItemClickListener itemClickListener;

    //item长按接口的定义
    public interface OnItemLongClickListener{

    }
    private OnItemLongClickListener itemLongClickListener;

    //构造函数
    public OrderRVAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }


    /**
     * A null list is ignored. Otherwise the list is cleared and refilled in place, so a list
     * obtained from getOrders sees the change.
     */
    public void setOrders(List<orderBean.orderinfo> orders) {
        if (orders != null) {
            this.orders.clear();
            this.orders.addAll(orders);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy; changing it without notifying leaves the
     * RecyclerView out of step with its data.
     */
    public List<orderBean.orderinfo> getOrders() {
        return orders;
    }

    public void addOrders(List<orderBean.orderinfo> orders) {
        // Callers must pass a non-null list; ArrayList.addAll throws NullPointerException on null.
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only place holders are created.
        bindViewHolder((OrderViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * inflate view holder
     *
     * @param parent group
     * @param viewType type
     * @return holder
     */
    public OrderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params and
        // leaves adding it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.order_list_item, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * bind view holder
     *
     * @param holder view holder
     * @param position position the position of model data.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void bindViewHolder(final OrderViewHolder holder, int position) {

        //设置事件监听
        if (holder instanceof OrderViewHolder) {
            //设置item事件监听
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after items are inserted or moved above this one.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemLayout, position);
                }
            });

            //设置按钮事件监听
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.actionButton, position);
                }
            });

            // Status is compared as text: "0", "1", "2" and "3" each set a label and a button
            // text, and any other value leaves the texts the recycled holder last showed.
            orderBean.orderinfo model = orders.get(position);

            if (model.getStatus().toString().equals("1")) {
                holder.orderType.setText("已购买");
                holder.actionButton.setText("删除订单");
            }

            if (model.getStatus().toString().equals("0")) {
                holder.orderType.setText("待发货");
                holder.actionButton.setText("取消订单");
            }

            if (model.getStatus().toString().equals("2")) {
                holder.orderType.setText("待收货");
                holder.actionButton.setText("确认收货");
            }

            if (model.getStatus().toString().equals("3")) {
                holder.orderType.setText("已取消");
                holder.actionButton.setText("删除订单");
            }
            //图片加载
            Picasso.with(context).load(model.getPic1())
                    .fit()
                    .centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .into(holder.sellerImage);
            holder.orderNo.setText(model.getIndentid());
            holder.number.setText("X "+model.getShopnum());
            holder.sellerName.setText(model.getShopname());
            holder.productPrice.setText("￥"+model.getTotal());
            currentButton= holder.actionButton;

            // The total is the goods total plus shipping, both parsed from strings; "12.5" and "6"
            // give 18.5 before formatting. A string that is not a number makes parseDouble throw
            // NumberFormatException.
            double amoutDouble = Double.parseDouble(model.getTotal())+Double.parseDouble(model.getYoufei());
            holder.total.setText("共"+model.getShopnum()+"件商品   合计：￥"+ DoubleFormatter.formatDouble(amoutDouble));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.itemLongClickListener = listener;
    }

    /**
     * Looks up every view of one card once, when the holder is created, so binding only has to set
     * values.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout itemLayout;
        protected ImageView sellerImage;
        protected TextView sellerName;
        protected TextView orderType;
        protected TextView number;
        protected TextView productPrice;
        protected TextView orderNo;
        protected TextView total;
        protected Button actionButton;

        public OrderViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item);
            sellerImage = itemView.findViewById(R.id.img_seller);
            sellerName = itemView.findViewById(R.id.tv_seller_name);
            orderType = itemView.findViewById(R.id.tv_order_type);
            number = itemView.findViewById(R.id.tv_number);
            productPrice = itemView.findViewById(R.id.tv_product_price);
            orderNo = itemView.findViewById(R.id.tv_order_no);
            total = itemView.findViewById(R.id.tv_total);
            actionButton =  itemView.findViewById(R.id.button);

        }
    }
}
