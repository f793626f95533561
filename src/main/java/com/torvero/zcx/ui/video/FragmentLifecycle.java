/*
 * Lets a host forward fragment, activity and back-press events to an implementing player.
 */
package com.torvero.zcx.ui.video;

/*生命周期回调接口*/
public interface FragmentLifecycle {
    void onFragmentPause();

    void onFragmentResume();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();
}
