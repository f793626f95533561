// Stand-in for RongCloud's io.rong.imlib.model.MessageContent: base of message bodies, with the sender info attached to it.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
}
