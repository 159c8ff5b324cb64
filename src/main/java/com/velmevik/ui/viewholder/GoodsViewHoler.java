/*
 * Renders a goods card: a Picasso-loaded picture, the name, and price, sales and reward rows whose
 * labels and visibility depend on the goods type. setData resets the strike-through on the market
 * row and then lets one switch case set labels, values and visibility for that type. Cards are
 * recycled, so whatever a case leaves untouched keeps its previous state. Tapping the picture
 * opens GoodsDetialActivity with the goods id and raw type.
 */
package com.velmevik.ui.viewholder;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.velmevik.R;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.ui.activity.GoodsDetialActivity;

public class GoodsViewHoler extends BaseViewHolder<ShouyeBean.ShouyeInfo.Goods> implements View.OnClickListener{


    private TextView nameView;
    private LinearLayout goodsLayout;
    /**
     * This is the goods item from the latest setData, read by onClick to build the detail intent.
     */
    private ShouyeBean.ShouyeInfo.Goods goods;
    private ImageView imageView;
    private TextView marketLabel;
    private TextView marketValue;
    private TextView currentLabel;
    private TextView currentValue;

    private TextView typeView;
    private TextView hongbaoLabel;

    private TextView jiangliValue;
    private TextView hongbaoValue;

    private RelativeLayout currentLayout;
    private RelativeLayout hongbaoLayout;
    private RelativeLayout jiangliLayout;
    private RelativeLayout typeLayout;

    public GoodsViewHoler(ViewGroup parent) {
        super(parent, R.layout.goods_rv_item);

        nameView = $(R.id.tv_goods_name);
        goodsLayout= $(R.id.tgoods);
        imageView = $(R.id.img_goods);

        marketLabel = $(R.id.tv_market);
        marketValue = $(R.id.tv_market_value);

        currentLabel = $(R.id.tv_current);
        currentValue = $(R.id.tv_current_value);

        typeView = $(R.id.tv_type);
        hongbaoLabel = $(R.id.tv_hongbao);
        jiangliValue = $(R.id.tv_jiangli_value);
        hongbaoValue = $(R.id.tv_hongbao_value);

        currentLayout = $(R.id.rl_current);
        hongbaoLayout = $(R.id.rl_hongbao);
        jiangliLayout = $(R.id.rl_jiangli);

        typeLayout = $(R.id.rl_type);

        // Only the picture gets this holder as its click listener in this constructor.
        imageView.setOnClickListener(this);
    }

    @Override
    public void setData(ShouyeBean.ShouyeInfo.Goods item) {
        goods = item;
        // fit waits until the ImageView has been measured. Loading into a recycled ImageView
        // cancels its earlier request, so an old image cannot land on the new card. The
        // placeholder shows until the new picture arrives.
        Picasso.with(getContext())
                .load(item.getPic1())
                .fit()
                .centerCrop()
                .placeholder(R.mipmap.default_img)
                .into(imageView);
        // A null name throws NullPointerException here, before the type is examined.
        nameView.setText(item.getName().toString());
        // With a null type, nothing below runs. Labels, strike-through and visibility all stay as
        // an earlier bind left them.
        if (item.getType() != null) {
            // Every dot is removed before parsing, so "3" gives 3 but "1.0" gives 10, landing on
            // the same case as "10". An empty or non-numeric type throws NumberFormatException.
            // The strike-through of an earlier type 5, 6 or 8 to 10 item is cleared first.
            marketLabel.getPaint().setStrikeThruText(false);
            marketValue.getPaint().setStrikeThruText(false);
            // Cases 3, 4 and the default never set marketLabel's text. They keep whatever the
            // layout or a previous bind of this view put there.
            switch(Integer.parseInt(item.getType().replace(".", "")))
            {
                case 3:
                    marketValue.setText(item.getShichang() + "元");
                    currentLabel.setText("销量：");
                    if (item.getXiaoliang() != null) {
                        currentValue.setText(item.getXiaoliang() + "件");
                    } else {
                        currentValue.setText("0 件");
                    }

                    // Type 3 hides the amount row only when money is null. For example, "0.00"
                    // still shows as "0.00元".
                    if (item.getMoney() != null) {
                        hongbaoLayout.setVisibility(View.VISIBLE);
                        hongbaoLabel.setText("参与金额：");
                        hongbaoValue.setText(item.getMoney() + "元");
                    } else {
                        hongbaoLayout.setVisibility(View.GONE);
                    }

                    if (item.getJiangli() != null) {
                        typeView.setVisibility(View.VISIBLE);
                        // Jiangli is parsed with the same dot stripping. For example, "2" shows
                        // "(零钱)" and "1" hides the tag. Any unlisted number leaves the tag visible
                        // with the text from an earlier bind. Non-numeric input throws
                        // NumberFormatException.
                        switch(Integer.parseInt(item.getJiangli().replace(".", "")))
                        {
                            case 1:
                                typeView.setText("");
                                typeView.setVisibility(View.GONE);
                                break;
                            case 2:
                                typeView.setVisibility(View.VISIBLE);
                                typeView.setText("(零钱)");
                                break;
                            case 3:
                                typeView.setVisibility(View.VISIBLE);
                                typeView.setText("(整钱)");
                                break;
                            case 4:
                                typeView.setVisibility(View.VISIBLE);
                                typeView.setText("(红包)");
                                break;
                            default:
                        }
                    } else {
                        typeView.setVisibility(View.GONE);
                    }
                    break;

                // A hongbao value is appended after the price. For example, shichang "99" and
                // hongbao "5" show "99元 (可用红包：5)". The "(红包)" tag is always shown for this type.
                case 4:
                    if (item.getHongbao() != null) {
                        marketValue.setText(item.getShichang() + "元 (可用红包：" + item.getHongbao() + ")");
                    } else {
                        marketValue.setText(item.getShichang() + "元");
                    }
                    currentLabel.setText("销量：");
                    if (item.getXiaoliang() != null) {
                        currentValue.setText(item.getXiaoliang() + "件");
                    } else {
                        currentValue.setText("0 件");
                    }
                    // Unlike type 3, a money value of exactly "0.00" hides the row. So does null.
                    if (item.getMoney() != null && !item.getMoney().equals("0.00")) {
                        hongbaoLayout.setVisibility(View.VISIBLE);
                        hongbaoLabel.setText("返：");
                        hongbaoValue.setText(item.getMoney() + "元");
                    } else {
                        hongbaoLayout.setVisibility(View.GONE);
                    }
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText("(红包)");
                    break;

                // Type 5 takes its prices from yuanjia and xianjia and hides both the sales row
                // and the tag.
                case 5:
                    nameView.setText(item.getName().toString());
                    marketLabel.setText("原价：");
                    marketValue.setText(item.getYuanjia()+"元");
                    // setFlags replaces every paint flag with strike-through plus anti-alias. The
                    // reset at the top of the next bind removes only the strike-through.
                    marketLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    marketValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    currentLabel.setText("现价：");
                    currentValue.setText(item.getXianjia() + "元");
                    hongbaoLayout.setVisibility(View.GONE);
                    typeView.setVisibility(View.GONE);
                    break;

                case 6:
                    marketLabel.setText("原价：");
                    // Type 6 takes its struck-out original price from shichang, not from yuanjia
                    // as types 5 and 8 to 10 do.
                    marketValue.setText(item.getShichang() + "元");
                    marketLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    marketValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    currentLabel.setText("特惠价：");
                    // Type 6 shows getMoney as the price and reuses the hongbao row for sales.
                    currentValue.setText(item.getMoney() + "元");

                    hongbaoLayout.setVisibility(View.VISIBLE);
                    hongbaoLabel.setText("销量：");
                    // A null xiaoliang is not checked here, so it is shown as "null件".
                    hongbaoValue.setText(item.getXiaoliang() + "件");
                    typeView.setVisibility(View.GONE);
                    break;

                // Types 8, 9 and 10 share one layout: a struck-out yuanjia, the current xianjia,
                // and sales in the hongbao row.
                case 8:
                case 9:
                case 10:
                    marketLabel.setText("原价：");
                    marketValue.setText(item.getYuanjia() + "元");

                    marketLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    marketValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
                    currentLabel.setText("现价：");
                    currentValue.setText(item.getXianjia() + "元");
                    hongbaoLayout.setVisibility(View.VISIBLE);
                    hongbaoLabel.setText("销量：");
                    hongbaoValue.setText(item.getXiaoliang() + "件");
                    typeView.setVisibility(View.GONE);
                    break;

                // Every parsed type not listed above lands here, for example 1, 7 or 11. It
                // matches type 3 except for the "返：" label and the hiding of a "0.00" amount.
                default:
                    marketValue.setText(item.getShichang() + "元");
                    currentLabel.setText("销量：");
                    if (item.getXiaoliang() != null) {
                        currentValue.setText(item.getXiaoliang() + "件");
                    } else {
                        currentValue.setText("0 件");
                    }

                    if (item.getMoney() != null && !item.getMoney().equals("0.00")) {
                        hongbaoLayout.setVisibility(View.VISIBLE);
                        hongbaoLabel.setText("返：");
                        hongbaoValue.setText(item.getMoney() + "元");
                    }else {
                        hongbaoLayout.setVisibility(View.GONE);
                    }

                    if (item.getJiangli() != null) {
                        typeView.setVisibility(View.VISIBLE);
                        switch(Integer.parseInt(item.getJiangli().replace(".", "")))
                        {
                            case 1:
                                typeView.setText("");
                                typeView.setVisibility(View.GONE);
                                break;
                            case 2:
                                typeView.setVisibility(View.VISIBLE);
                                typeView.setText("(零钱)");
                                break;
                            case 3:
                                typeView.setVisibility(View.VISIBLE);
                                typeView.setText("(整钱)");
                                break;
                            case 4:
                                typeView.setVisibility(View.VISIBLE);
                                typeView.setText("(红包)");
                                break;
                            default:
                        }
                    } else {
                        typeView.setVisibility(View.GONE);
                    }
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The detail screen gets the type string as received, with any dots, not the parsed
        // number.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_goods:
            // The tgoods case shares the picture's action, but it runs only if that layout gets a
            // listener.
            case R.id.tgoods:
                intent.putExtra("goods", goods.getId());
                intent.putExtra("type", goods.getType());
                intent.setClass(getContext(), GoodsDetialActivity.class);
                getContext().startActivity(intent);
                break;
            default:
        }
    }


}
