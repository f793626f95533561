/*
 * Task entry with an id, title, target count, current progress, points and a done flag. Two static
 * factories build fixed sample lists in code. Each call returns a new ArrayList of new objects, so
 * a caller can change them without affecting later calls.
 */
package com.torvero.zcx.bean;

import java.util.ArrayList;
import java.util.List;

public class DayTaskBean {
    private int id;//ID
    private String title;//任务内容
    private int total;//任务数量
    private int current;//当前进度
    private int score;//分数
    private boolean state;//是否完成


    /**
     * The arguments follow field order. Nothing checks that current stays within total, or that
     * state matches current reaching total.
     */
    public DayTaskBean(int id, String title, int total, int current, int score, boolean state) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.current = current;
        this.score = score;
        this.state = state;
    }
    public DayTaskBean() {
    }
    /**
     * 获取任务列表
     */
    public static List<DayTaskBean> getDayTask(){
        // Builds five daily tasks with ids 0 to 4, each with a target of 10 and worth 50 points.
        // Only the last has current equal to total (10 of 10) and is marked done; the others sit
        // at 0, 1, 3 and 2.
        List<DayTaskBean> dayTaskList=new ArrayList<>();
        DayTaskBean mDayTaskBean1=new DayTaskBean(0,"观看课程视频90分钟",10,0,50,false);
        dayTaskList.add(mDayTaskBean1);
        DayTaskBean mDayTaskBean2=new DayTaskBean(1,"邀请好友注册",10,1,50,false);
        dayTaskList.add(mDayTaskBean2);
        DayTaskBean mDayTaskBean3=new DayTaskBean(2,"每天阅读专栏",10,3,50,false);
        dayTaskList.add(mDayTaskBean3);
        DayTaskBean mDayTaskBean4=new DayTaskBean(3,"每天观看电子书",10,2,50,false);
        dayTaskList.add(mDayTaskBean4);
        DayTaskBean mDayTaskBean5=new DayTaskBean(4,"分享内容",10,10,50,true);
        dayTaskList.add(mDayTaskBean5);
        return dayTaskList;
    }
    /**
     * 获取积分任务列表
     */
    public static List<DayTaskBean> getScoreTask(){
        // Builds two tasks, ids 0 and 1, each with total 0 and 50 points and marked not done. The
        // second already has current set to 1.
        List<DayTaskBean> dayTaskList=new ArrayList<>();
        DayTaskBean mDayTaskBean1=new DayTaskBean(0,"完善个人资料",0,0,50,false);
        dayTaskList.add(mDayTaskBean1);
        DayTaskBean mDayTaskBean2=new DayTaskBean(1,"注册APP",0,1,50,false);
        dayTaskList.add(mDayTaskBean2);
        return dayTaskList;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The getter is named isState, following the boolean bean convention.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
