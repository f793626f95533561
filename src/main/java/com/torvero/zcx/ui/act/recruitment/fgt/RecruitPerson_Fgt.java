/*
 * Shows a paged list of resume rows with groups of user entries mixed in, and opens a resume
 * screen on a row tap. Pull-to-refresh and load-more set the shared page counter and call
 * requestData, which replaces rows on page 1 and appends them on later pages. Each response
 * carries two arrays, resume and user. Users are packed up to three per group bean and placed
 * after every third resume; any users left over are appended at the end. A failed load-more steps
 * the page back so that page is requested again.
 */
package com.torvero.zcx.ui.act.recruitment.fgt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitPersonAdapter;
import com.torvero.zcx.bean.RecruitPersonBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.ui.act.recruitment.Vita_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecruitPerson_Fgt extends BaseFgt {


    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecruitPersonAdapter adapter;
    /**
     * Next page to request; 1 means the response replaces the rows, and a higher value means it is
     * appended.
     */
    private int page = 1;


    @Override
    public int initLayoutId() {
        return R.layout.recruitment_task_fgt;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this, getView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });


        adapter = new RecruitPersonAdapter();

        // Rows include the group beans built in requestData, so a tap reads getId from whatever
        // bean is at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, Vita_Act.class);
            intent.putExtra("id", "" + this.adapter.getItem(position).getId());
            startActivity(intent);
        });
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 20,
                getResources().getColor(R.color.white)));
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Resetting here means a repeated initData starts again from the first page.
        page = 1;
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().recruit_institution_index(page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                        List<RecruitPersonBean.User> users = JSON.parseArray(json.getString("user")
                                , RecruitPersonBean.User.class);
                        List<RecruitPersonBean> list = JSON.parseArray(json.getString("resume"), RecruitPersonBean.class);
                        // Missing arrays become empty lists, so the merge below works on non-null
                        // lists.
                        if (list == null)
                            list = new ArrayList<>();
                        if (users == null)
                            users = new ArrayList<>();

                        //每4个数据后面插入一个人才列表
                        for (int i = 0; i < list.size(); i++) {
                            // The loop bound reads list.size() each pass, so it sees inserted
                            // groups, and each insertion shifts later rows. With R0 to R9 and
                            // users U0 to U7, groups [U0,U1,U2], [U3,U4,U5] and [U6,U7] go in at
                            // 3, 7 and 11, giving R0 R1 R2 G R3 R4 R5 G R6 R7 R8 G R9.
                            if ((i + 1) % 4 == 0) {
                                RecruitPersonBean bean = new RecruitPersonBean();
                                List<RecruitPersonBean.User> usersList = new ArrayList<>();
                                int size = users.size();
                                // Takes at most three users, always from the front, and removes
                                // each one so the next group starts where this one stopped.
                                for (int j = 0; j < size; j++) {
                                    if(j==3)
                                        break;
                                    RecruitPersonBean.User user = users.get(0);
                                    usersList.add(user);
                                    users.remove(0);
                                }
                                // The group is empty only when no users were left, and then
                                // nothing is inserted.
                                if (usersList != null && !usersList.isEmpty()) {
                                    bean.setUsers(usersList);
                                    list.add(i, bean);
                                }
                                // Once the users run out, the remaining resumes stay in order with
                                // no more groups.
                                if (users.isEmpty())
                                    break;
                            }
                        }

                        //剩余部分
                        if (!users.isEmpty()) {
                            int size = users.size();
                            List<RecruitPersonBean.User> usersList = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                RecruitPersonBean.User user = users.get(i);
                                usersList.add(user);
                                if ((i + 1) % 3 == 0) {

                                    RecruitPersonBean bean = new RecruitPersonBean();

                                    bean.setUsers(usersList);
                                    list.add(bean);
                                    // A new list for the next group, because the previous list now
                                    // belongs to the bean just added.
                                    usersList = new ArrayList<>();
                                }
                            }
                            if (usersList != null && !usersList.isEmpty()) {
                                RecruitPersonBean bean = new RecruitPersonBean();
                                bean.setUsers(usersList);
                                list.add(bean);
                            }
                        }

                        if (page == 1) {
                            adapter.setNewData(list);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }

                        // users is never null here and still holds any appended leftovers, and
                        // list counts the groups too. So loading ends only when the response had
                        // neither resumes nor users; a short page does not end it.
                        if ((users == null || users.isEmpty()) && (list == null || list.isEmpty())) {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        swipeRefresh.setRefreshing(false);
                        // A failed load-more returns page to the one before it, so the next
                        // load-more repeats the failed request; a failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void sendMsg(int what, Object msg) {

    }

    @OnClick(R.id.tv_search)
    public void ButterKnifeClick() {
        Intent intent = new Intent(getContext(), RecrutimentSearch_Act.class);
        intent.putExtra("hasHistory", true);
        intent.putExtra("type", "人才");
        startActivity(intent);
    }
}
