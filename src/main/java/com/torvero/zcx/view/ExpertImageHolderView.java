package com.torvero.zcx.view;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.holder.Holder;
import com.torvero.zcx.tools.GlideUtil;

/**
 * Banner page of the expert screen; each page is a JSON string whose "img" is the picture.
 */
public class ExpertImageHolderView extends Holder<String> {
    private ImageView imageView;

    public ExpertImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = LocalImageHolderView.pageImage(itemView);
    }

    @Override
    public void updateUI(String data) {
        if (imageView == null || data == null) {
            return;
        }
        JSONObject json = JSON.parseObject(data);
        GlideUtil.loadNormalImage(json == null ? null : json.getString("img"), imageView);
    }
}
