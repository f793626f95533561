package com.torvero.zcx.bean;

import java.util.List;

public class ShoppingBean {

    public List<ClassifyBean> classify;
    public List<GoodsBean> goods;


    /**
     * Each group pairs a classify_name with its own goods_data list.
     */
    public static class GoodsBean {
        /**
         * classify_name : 科技类
         */

        public String classify_name;
        public List<GoodsDataBean> goods_data;

        public static class GoodsDataBean {

            /**
             * id : 1
             * shop_uid : 4  #店铺uid
             * spec_type : 1 #规格类型 1单规格，2多规格
             * level_id : 1 #会员id
             * classify_id : 10 #分类id
             * name : iPhone X #商品名称
             * cover_img : #商品封面
             * icon : #商品图片
             * price : 12888.00 #商品售价
             * discounts_price : 11888.00 #会员价
             * sales_num : 0 #销量
             * stock_num : 14 #库存
             */

            public String id;
            public String shop_uid;
            /**
             * A String, so compare it with "1" or "2" rather than with ints.
             */
            public String spec_type;
            public String level_id;
            public String classify_id;
            public String name;
            public String cover_img;
            public String icon;
            public String price;
            public String discounts_price;
            /**
             * sales_num and stock_num are ints, while the prices in this class stay Strings.
             */
            public int sales_num;
            public int stock_num;
        }
    }
}
