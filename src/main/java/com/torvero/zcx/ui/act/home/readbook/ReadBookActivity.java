/*
 * Reads a book chapter by chapter, or shows a purchase panel when the chapter is a trial. initView
 * reads the intent extras. initData then calls requestData, which loads page 1 of the catalog into
 * list, sizes the progress bar and fetches the first chapter. Each chapter fetch goes through
 * requestContent and then setBook, which calls initBook to choose between the pay panel and the
 * reading view before filling in text. The previous and next buttons and the catalog screen
 * (request 10001) all move index and fetch the chapter at list.get(index). toggleMenu and
 * togglePayMenu slide the menus in and out with lazily loaded animations and show or hide the
 * system bars.
 */
package com.torvero.zcx.ui.act.home.readbook;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BookCatalogBean;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.BrightnessUtils;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.SPHelper;
import com.torvero.zcx.tools.SystemBarUtils;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.home.Order_EBook_ConfigAct;
import com.torvero.zcx.ui.dialog.ReadBackgroundDialog;
import com.torvero.zcx.ui.dialog.ReadBrightDialog;
import com.torvero.zcx.ui.dialog.ReadWordDialog;

import java.util.List;

public class ReadBookActivity extends BaseAct {

    @BindView(R.id.head_vLeft)
        /*left*/ ImageView head_vLeft;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    @BindView(R.id.tv_pay_title)
    TextView tv_pay_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
        /*title*/ TextView tv_title;

    @Override
    public int initLayoutId() {
        return R.layout.activity_read;
    }

    @BindView(R.id.tv_next_chapter)
    TextView tvNextChapter;
    @BindView(R.id.tv_pre_chapter)
    TextView tvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar readSbChapterProgress;

    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.tv_background)
    TextView tvBackground;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;

    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.cl_pay)
    ConstraintLayout cl_pay;
    @BindView(R.id.cl_top)
    ConstraintLayout toolbar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_read_title)
    TextView tvReadTitle;
    @BindView(R.id.tv_read)
    public TextView tvRead;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /*底部背景颜色更换dialog*/
    ReadBackgroundDialog bgDialog;
    //底部字体大小更换dialog
    ReadWordDialog wordDialog;
    //底部亮度调节dialog
    ReadBrightDialog brightDialog;

    /**
     * The book passed in the "item" extra; it supplies the trial cover thumbnail and the purchase
     * check.
     */
    private Home_Rv_BookBean item;
    /**
     * Not changed in this class; while true, the navigation bar is shown and hidden together with
     * the status bar.
     */
    private boolean isFullScreen = true;

    /**
     * Position in list of the chapter on screen; it starts at 0, the first chapter that
     * requestData fetches.
     */
    private int index=0;
    /**
     * Catalog rows from page 1 only, so chapter navigation can reach only chapters on that page.
     */
    public List<BookCatalogBean> list;

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        head_vLeft.setOnClickListener(this);
        tv_title.setText(""+getIntent().getStringExtra("title"));
        item= (Home_Rv_BookBean) getIntent().getSerializableExtra("item");
    }

    /**
     * Runs on every chapter load. type 2 with is_buy 0 shows the pay panel in place of the text.
     * Any other pair shows the reading view, creates the background, font and brightness dialogs
     * that onViewClick opens, and applies the saved background colour, the saved text size (18 sp
     * by default) and the saved brightness. When no brightness was saved, the automatic screen
     * brightness is used.
     */
    private void initBook(int type,int is_buy){
        if (type==2&&is_buy==0){//试读
            cl_pay.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }else {
            cl_pay.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            readSbChapterProgress.setEnabled(false);
            head_vLeft.setOnClickListener(this);
            brightDialog = new ReadBrightDialog(this);
            wordDialog = new ReadWordDialog(this);
            bgDialog = new ReadBackgroundDialog(this);
            String bg = SPHelper.getInstence(context).getString("shared_read_bg");
            if (AppUtil.isNoEmpty(bg)) {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" strings, so the saved value
                // must be in that form.
                int bgColor = Color.parseColor(bg);
                llContent.setBackgroundColor(bgColor);
            }
            int sp = SPHelper.getInstence(context).getInt("shared_read_text_size", 18);
            tvRead.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) sp);
            //根据上次退出应用时保存的值来设定亮度, 是否跟随系统
            int bright = SPHelper.getInstence(context).getInt("shared_read_brightness", BrightnessUtils.getAutoScreenBrightness(this));
            BrightnessUtils.setBrightness(this, bright);
        }
        // Queued on the scroll view so the system bars are hidden only after the current UI pass.
        scrollView.post(() -> {
            hideSystemBar();
        });
    }

    @Override
    public void initData() {
        if (getIntent()!=null && AppUtil.isNoEmpty(getIntent().getStringExtra("title"))){
            getIntent().getStringExtra("title");
        }
        if (getIntent()!=null && AppUtil.isNoEmpty(getIntent().getStringExtra("content"))){
            getIntent().getStringExtra("content");
        }
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().book_catalog(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("id"), 1)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // Converts the untyped response through Gson JSON text and parses it with
                        // fastjson into catalog rows.
                        ReadBookActivity.this.list=JSON.parseArray(new Gson().toJson(entity),BookCatalogBean.class);
                        if (ReadBookActivity.this.list!=null && !ReadBookActivity.this.list.isEmpty()){
                            // With one chapter the bar's max is 1, and setBook sets progress
                            // index+1 = 1, so the bar shows full. With N chapters the max is N-1
                            // and progress equals index; for example, 5 chapters give max 4 and
                            // the third chapter gives progress 2.
                            if (ReadBookActivity.this.list.size()==1){
                                readSbChapterProgress.setMax(ReadBookActivity.this.list.size());
                            }else {
                                readSbChapterProgress.setMax(ReadBookActivity.this.list.size()-1);
                            }
                            requestContent(""+list.get(0).getId());
                        }else {
                            // An empty catalog still opens the reading view, with no chapter text.
                            initBook(1,0);
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // The server's no-data message is handled like an empty catalog; any other
                        // error gets only the default handling.
                        if (e.equals("暂无数据")){
                            initBook(1,0);
                        }
                    }
                });
    }

    /**
     * Fetches one chapter by its catalog id with the cached uid and renders it through setBook.
     */
    private void requestContent(String id){
        HttpAnswerRepository.getInstance().catalog_detail(ACache.get(context).getAsString("uid"),id)
                .safeSubscribe(new DefaultLoadingSubscriber<BookCatalogBean>() {
                    @Override
                    public void _onNext(BookCatalogBean entity) {
                        setBook(entity);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_content:
                toggleMenu(true);
                break;
            case R.id.ll_pay:
                togglePayMenu(true);
                break;
            case R.id.tv_background:
                toggleMenu(true);
                bgDialog.show();
                break;
            case R.id.tv_brightness:
                toggleMenu(true);
                brightDialog.show();
                break;
            case R.id.tv_catalog:
                toggleMenu(true);
                Intent intent=new Intent(this,BookCatalogActivity.class);
                intent.putExtra("id",getIntent().getStringExtra("id"));
                intent.putExtra("title",""+getIntent().getStringExtra("title"));
                // The catalog screen returns the tapped row position, which onActivityResult reads
                // under request code 10001.
                startActivityForResult(intent,10001);
                break;
            case R.id.tv_next_chapter:
                // index is moved first and rolled back when it passes the last row, so it stays
                // within list.
                index++;
                if (list!=null && list.size()-1>=index){
                    requestContent(""+list.get(index).getId());
                }else {
                    index--;
                    MyToast.show(context,"已经是最后一章了");
                }
                break;
            case R.id.tv_pre_chapter:
                // When the first chapter is already shown, the decrement is undone and only a
                // toast is shown.
                index--;
                if (index<0){
                    index++;
                    MyToast.show(context,"已经是第一章了");
                }else {
                    requestContent(""+list.get(index).getId());
                }
                break;
            case R.id.tv_word:
                toggleMenu(true);
                wordDialog.show();
                break;
            case R.id.tv_pay://立即购买
                // The purchase branch runs only when needsLogin returns false. A book whose item
                // is already marked bought gets a toast instead of the order screen.
                if (!AnswerDetailsActivity.needsLogin(context)){
                    if (item!=null && item.getIs_buy()==1){
                        MyToast.show("已购买");
                    }else {
                        Intent intent1=new Intent();
                        intent1.putExtra("item",item);
                        startAct(intent1, Order_EBook_ConfigAct.class);
                    }
                }
                break;
        }
    }

    private void setBook(BookCatalogBean bean){
        // initBook runs before the trial check so the right panel is visible before its views are
        // filled.
        initBook(bean.getType(),bean.getIs_buy());
        if (bean.getType()==2&&bean.getIs_buy()==0){//试读
            tv_pay_title.setText(bean.getTitle());
            EqualsImageView.setImageView(iv_pay,120,165);
            // The cover comes from the item extra and not from the chapter bean; the price label
            // gets only the currency sign.
            GlideUtil.loadNormalImage(item.getThumb(),iv_pay);
            tv_price.setText("¥");
            // An open menu is closed so the pay panel is not covered by it.
            if (llBottom.getVisibility()==View.VISIBLE){
                toggleMenu(true);
            }
        }else {
            if (list!=null && list.size()==1){
                //设置初始进度
                readSbChapterProgress.setProgress(index+1);
            }else {
                //设置初始进度
                readSbChapterProgress.setProgress(index);
            }
            // Chapter content arrives as HTML and is rendered as styled text.
            Spanned result = Html.fromHtml(bean.getContent());
            tvRead.setText( result );
            tvReadTitle.setText(bean.getTitle());
        }
    }

    /**
     * Uses the bottom menu's visibility as the open or closed state. Closing starts the out
     * animations, hides both bars and, when a navigation bar is present, clears clMain's bottom
     * margin; the status bar is hidden only if hideStatusBar is set. Opening reverses each step
     * and sets the bottom margin to the navigation bar height so the menu is not drawn under it.
     */
    private void toggleMenu(boolean hideStatusBar) {
        initMenuAnim();
        if (llBottom.getVisibility() == View.VISIBLE) {
            //关闭
            toolbar.startAnimation(mTopOutAnim);
            llBottom.startAnimation(mBottomOutAnim);

            toolbar.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            if (SystemBarUtils.getNavigationBarHeight(context)!=0) {
                // The cast assumes clMain sits inside a FrameLayout.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clMain.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                clMain.setLayoutParams(lp);
            }
            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            toolbar.startAnimation(mTopInAnim);
            llBottom.startAnimation(mBottomInAnim);
            showSystemBar();
            if (SystemBarUtils.getNavigationBarHeight(context)!=0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clMain.getLayoutParams();
                lp.setMargins(0, 0, 0, SystemBarUtils.getNavigationBarHeight(context));
                clMain.setLayoutParams(lp);
            }
        }
    }

    /**
     * Same pattern as toggleMenu but for the pay screen: only the top toolbar slides, and there is
     * no margin change.
     */
    private void togglePayMenu(boolean hideStatusBar) {
        initMenuAnim();
        if (toolbar.getVisibility() == View.VISIBLE) {
            //关闭
            toolbar.startAnimation(mTopOutAnim);
            toolbar.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.startAnimation(mTopInAnim);
            showSystemBar();
        }
    }

    private void showSystemBar() {
        SystemBarUtils.showUnStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.showUnStableNavBar(this);
        }
    }

    private void hideSystemBar() {
        SystemBarUtils.hideStableStatusBar(this);
        if (isFullScreen) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    /**
     * Loads all four animations once; mTopInAnim serves as the marker that they are already
     * loaded.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null)
            return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the catalog screen carry "position"; a missing extra falls back to the
        // first chapter.
        if (requestCode==10001 && data!=null){
            index=data.getIntExtra("position",0);
            requestContent(""+list.get(index).getId());
        }
    }
}
