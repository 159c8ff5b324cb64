/*
 * Lists goods in a RecyclerView; each row shows a picture, a name, a code and three buttons.
 * setGoods replaces the adapter's own list and addGoods appends to it, and both redraw every row.
 * All three button taps go to one OnItemClickListener, which gets the tapped button and the row's
 * current position and tells the actions apart by that view. A listing flag equal to "1" labels
 * the toggle 下架 and hides edit and delete; any other value labels it 上架 and shows them.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.bean.TradeBean;

import java.util.ArrayList;
import java.util.List;

public class GoodManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Row buttons get click handlers during binding only if this is non-null, so it must be set
     * before rows are bound to take effect.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    /**
     * The adapter owns this list: setGoods and addGoods copy the entries in rather than keeping
     * the caller's list.
     */
    private List<TradeBean.Goodsinfo> goods=new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public GoodManagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the current goods stay. An empty list clears all rows.
     */
    public void setGoods(List<TradeBean.Goodsinfo> list) {
        if (list!=null) {
            goods.clear();
            goods.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list makes addAll throw NullPointerException.
     */
    public void addGoods(List<TradeBean.Goodsinfo> list) {
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public GoodViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.good_manager_item, parent, false);
        return new GoodViewHolder(v);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GoodViewHolder) {
            if (itemClickListener != null) {
                ((GoodViewHolder) holder).lowerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, not taken from binding, so it
                        // matches the row's place even if rows moved after binding.
                        int position = holder.getLayoutPosition();
                        itemClickListener.onItemClick(((GoodViewHolder) holder).lowerButton, position);
                    }
                });

                ((GoodViewHolder) holder).editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getLayoutPosition();
                        itemClickListener.onItemClick(((GoodViewHolder) holder).editButton, position);
                    }
                });

                ((GoodViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getLayoutPosition();
                        itemClickListener.onItemClick(((GoodViewHolder) holder).deleteButton, position);
                    }
                });
            }

            // Here position is the bind position and indexes goods directly. For example, the
            // third row reads goods.get(2).
            TradeBean.Goodsinfo good=goods.get(position);
            // fit plus centerCrop scales the picture to fill the ImageView's size, and default_img
            // shows until the load finishes.
            Picasso.with(context).load(good.getShop_pic()).fit().centerCrop()
                    .placeholder(R.mipmap.default_img).into(((GoodViewHolder) holder).imageView);
            ((GoodViewHolder) holder).nameView.setText(good.getName());
            ((GoodViewHolder) holder).codeView.setText(good.getBianma());
            //是否上架，1上架
            if (good.getSjziying().equals("1")) {
                ((GoodViewHolder) holder).lowerButton.setText("下架");
                ((GoodViewHolder) holder).deleteButton.setVisibility(View.GONE);
                ((GoodViewHolder) holder).editButton.setVisibility(View.GONE);
            }
            else {
                ((GoodViewHolder) holder).lowerButton.setText("上架");
                ((GoodViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
                ((GoodViewHolder) holder).editButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getItemCount() {
        // The row count is the goods list size, so it changes only through setGoods or addGoods.
        return goods.size();
    }

    /**
     * view is the tapped button itself (lower, edit or delete), not the row, so one callback
     * serves all three actions.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface  OnItemLongClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * An inner holder that looks up the six row views once, so binding can reuse them.
     */
    class GoodViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private ImageView imageView;
        private TextView codeView;
        private Button lowerButton;
        private Button editButton;
        private Button deleteButton;

        /**
         * This is private, so instances come only from createItemViewHolder.
         */
        private GoodViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name_value);
            imageView = itemView.findViewById(R.id.img_goods);
            codeView = itemView.findViewById(R.id.tv_code_value);
            lowerButton = itemView.findViewById(R.id.btn_lower);
            editButton = itemView.findViewById(R.id.btn_edit);
            deleteButton = itemView.findViewById(R.id.btn_del);
        }
    }
}
