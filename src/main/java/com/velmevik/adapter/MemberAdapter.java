/*
 * Shows members in a RecyclerView; each row holds a user name, a star-grade label and a formatted
 * time. setMembers replaces the adapter's own list and addMembers appends to it, and both redraw
 * every row. The RecyclerView overrides pass the work to createMemberHolder and bindMemberHolder.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.bean.MemberBean;
import com.velmevik.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list, and callers' entries are copied into it.
     */
    private List<MemberBean.MemberInfo> members=new ArrayList<>();

    public  MemberAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setMembers(List<MemberBean.MemberInfo> list) {
        // A null list is ignored and the current rows stay, while an empty list clears them.
        if (list != null) {
            members.clear();
            members.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addMembers(List<MemberBean.MemberInfo> list) {
        // A null list makes addAll throw NullPointerException.
        members.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createMemberHolder(parent,viewType);
    }

    public MemberViewHolder createMemberHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row while parent still provides its
        // layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.member_list_item, parent, false);
        return new MemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds holders only through
        // createMemberHolder.
        bindMemberHolder((MemberViewHolder) holder, position);
    }

    public void bindMemberHolder(MemberViewHolder holder, final int position) {
        if (holder instanceof MemberViewHolder) {
            MemberBean.MemberInfo member = members.get(position);
            holder.nameView.setText(member.getUsername());
            // The grade string is parsed as an integer, so "3" shows 三星用户 and "0" shows 普通用户. A
            // non-numeric grade makes parseInt throw NumberFormatException. A number outside 0 to
            // 5 matches no case and leaves typeView's text as it was.
            switch (Integer.parseInt(member.getDengji())) {
                case 0:
                    holder.typeView.setText("普通用户");
                    break;
                case 1:
                    holder.typeView.setText("一星用户");
                    break;
                case 2:
                    holder.typeView.setText("二星用户");
                    break;
                case 3:
                    holder.typeView.setText("三星用户");
                    break;
                case 4:
                    holder.typeView.setText("四星用户");
                    break;
                case 5:
                    holder.typeView.setText("五星用户");
                    break;
                default:
                    break;
            }
            // The raw time value goes to DateUtils.formatDate unchanged, with null as the second
            // argument.
            holder.timeView.setText(DateUtils.formatDate(member.getTime(), null));
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * A static holder, so it keeps no reference to the adapter. It looks up the row's four views
     * once.
     */
    static class MemberViewHolder extends RecyclerView.ViewHolder{
        protected RelativeLayout itemLayout;
        protected TextView nameView;
        protected TextView typeView;
        protected TextView timeView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            nameView = itemView.findViewById(R.id.tv_username);
            typeView = itemView.findViewById(R.id.tv_type);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
