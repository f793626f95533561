/*
 * Fills a grid of image-and-title cells through the classic getView pattern and reports cell
 * clicks by position to an optional listener. A ViewHolder is created once per inflated view and
 * stored as its tag; later calls fetch it back from the recycled view.
 */
package com.torvero.zcx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmenia.library_base.adapter.MyBaseAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Gv_Bean;
import com.torvero.zcx.common.MyApp;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Gv_Adapter extends MyBaseAdapter<Home_Gv_Bean> {


    public Home_Gv_Adapter(Context context, List<Home_Gv_Bean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh inflate, and the ViewHolder constructor stores itself
        // as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = inflate(R.layout.home_gv_item);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // The click handler is set again on every call, so a reused cell reports its current
        // position; the listener is read at click time, so clicks before setListener are ignored.
        holder.ll_main.setOnClickListener(v -> {
            if(listener != null){
                listener.onItemListener(position);
            }
        });
        Home_Gv_Bean bean = getItem(position);
        holder.tx_tag.setText(bean.getTitle());
        // 加载图片
        GlideUtil.loadImage2(MyApp.getApp(), bean.getImg(), holder.ImageView);
        return convertView;
    }
    class ViewHolder {

        ImageView ImageView;
        TextView tx_tag;
        LinearLayout ll_main;

        public ViewHolder(View mContentView) {

            ImageView = (ImageView) mContentView.findViewById(R.id.img);
            tx_tag = (TextView) mContentView.findViewById(R.id.tv);
            ll_main = (LinearLayout) mContentView.findViewById(R.id.ll_main);
            mContentView.setTag(this);
        }


    }

    private OnItemListener listener;

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnItemListener{
        void onItemListener(int pos);
    }


}
