/*
 * Singleton list of activities in the order they were added, with the last entry as the top. Every
 * method is synchronized on the one instance, so only one thread changes or reads the list at a
 * time. currentActivity returns the last entry, getTopActivity skips activities that are
 * finishing, and killActivity finishes activities that match a given class exactly.
 */
package com.melmenia.library_base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈：BaseActivity 在 onCreate 入栈、onDestroy 出栈。栈顶为最后打开的 Activity。
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> stack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first moves an activity that is added again to the top instead of listing it
        // twice.
        stack.remove(activity);
        stack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    /** 栈顶（最后打开、仍在栈中）的 Activity，没有则为 null */
    public synchronized Activity currentActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** 栈顶中尚未 finish 的 Activity；都在 finish 中时退回栈顶 */
    public synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) {
                return stack.get(i);
            }
        }
        // Reached when every activity is finishing or the list is empty; an empty list gives null.
        return currentActivity();
    }

    /** 关闭给定类的所有 Activity */
    public synchronized void killActivity(Class<?>... classes) {
        // Loops over a copy because entries are removed from the stack inside the loop.
        for (Activity activity : new ArrayList<>(stack)) {
            for (Class<?> cls : classes) {
                // Uses exact class equality, so subclasses of a given class are not matched.
                if (activity.getClass().equals(cls)) {
                    stack.remove(activity);
                    activity.finish();
                    break;
                }
            }
        }
    }

}
