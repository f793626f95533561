/*
 * Lists the user's e-books with cover, level icon, title, description, chapter count, creation
 * time and price. Tapping the row opens E_BookDetailAct with the book's id, title and type. The
 * edit icon is shown only while is_comment is 0, and it opens Evaluate_Act for the book's id with
 * 3.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.mine.my_course.Evaluate_Act;

public class MyBookAdapter extends BaseQuickAdapter<Home_Rv_BookBean, BaseViewHolder> {


    public MyBookAdapter() {
        super(R.layout.item_mycoures_book);
    }


    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_BookBean item) {

        GlideUtil.loadNormalImage(item.getThumb(), (ImageView) helper.getView(R.id.img_bookimg));
        GlideUtil.loadNormalImage(item.getLevel_icon(), (ImageView) helper.getView(R.id.img_logo));
        helper.setText(R.id.tv_bookname, item.getTitle())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_num, "共" + item.getLogs() + "章")
                .setText(R.id.tv_datetime, TimeUtils.timeStampFull(item.getCreate_time()));

        // Only the exact string "0.00" counts as free and shows "免费". Any other text, including
        // "0" or "0.0", is shown as a ¥ price, so "12.50" gives "¥12.50".
        if(item.getPrice().equals("0.00")){
            helper.setText(R.id.tv_price,"免费");
        }else {
            helper.setText(R.id.tv_price, "¥" + item.getPrice());
        }


        // is_comment 0 shows the edit icon and registers it as a child-click view; any other value
        // hides it.
        if(item.getIs_comment()==0){
            helper.setGone(R.id.img_edit,true);
            helper.addOnClickListener(R.id.img_edit);
        }else{
            helper.setGone(R.id.img_edit,false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, E_BookDetailAct.class);
                // The id is sent as a String extra, made by appending it to an empty string.
                intent.putExtra("id", item.getId() + "");
                intent.putExtra("title", item.getTitle());
                intent.putExtra("type", 1);  //电子书
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.img_edit)
                .setOnClickListener(v -> Evaluate_Act.start(mContext,String.valueOf(item.getId()),3));
    }




}
