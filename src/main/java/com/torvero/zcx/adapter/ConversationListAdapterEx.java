/*
 * Renders each Rong IM conversation row in a custom layout. Title, last-message content, date and
 * avatar come from the UIConversation, and then any entry of userBeanList at the same position
 * overrides the name and avatar. newView inflates the row and stores its child views in a
 * ViewHolder set as the view's tag. bindView reads that tag back, so it only works on views that
 * newView created. Clicks and long clicks on the row container go to the listener stored by
 * setOnPortraitItemClick; with no listener, a click does nothing and a long click is not consumed.
 */
package com.torvero.zcx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvero.zcx.R;
import com.torvero.zcx.bean.UserBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapterEx extends ConversationListAdapter {
    Context context;

    public ConversationListAdapterEx(Context context) {
        super(context);
        this.context = context;
        userBeanList = new ArrayList<>();
    }

    /**
     * Entries are matched to rows by adapter position, not by conversation, so the list has to be
     * kept in the same order as the conversations. Rows past the end of the list get no override.
     */
    public List<UserBean> userBeanList;

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_dialog_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.cl_main = view.findViewById(R.id.cl_main);
        holder.iv_head = (ImageView) view.findViewById(R.id.iv_head);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_title);
        holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View v, int position, final UIConversation data) {
        UserBean userBean = null;
        // The size check keeps get from going out of bounds; with three beans, a row at position 5
        // keeps userBean null and shows only conversation data.
        if (userBeanList.size() > position) {
            userBean = userBeanList.get(position);
        }
        ViewHolder holder = (ViewHolder) v.getTag();
        if (data != null) {
            // Discussion conversations have their unread type changed to REMIND_ONLY on the data
            // object itself, before the row is filled.
            if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
                data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
            }
            // On a null content or title, the TextView is cleared so a recycled row does not keep
            // its earlier text.
            if (data.getConversationContent() != null) {
                holder.tv_content.setText(data.getConversationContent());
            } else {
                holder.tv_content.setText("");
            }
            if (data.getUIConversationTitle() != null) {
                holder.tv_name.setText(data.getUIConversationTitle());
            } else {
                holder.tv_name.setText("");
            }
            // Only the date part of the conversation time is shown, formatted by
            // AppUtil.getDateTime with the given pattern.
            holder.tv_time.setText(AppUtil.getDateTime(data.getUIConversationTime(), "yyyy-MM-dd"));
            if (data.getIconUrl() != null) {
                // The avatar is sized to 40 by 40 through EqualsImageView before the icon URL is
                // loaded as a circle.
                EqualsImageView.setImageView(holder.iv_head, 40, 40);
                GlideUtil.loadCircleImage3(data.getIconUrl().toString(), holder.iv_head);
            } else {
                if (data.getMessageContent() != null) {
                    if (data.getMessageContent().getUserInfo() != null) {
                        if (data.getMessageContent().getUserInfo().getPortraitUri() != null) {

                        }
                    }
                }
            }
        }
        // This runs after the conversation fields are set, so a UserBean's name and face replace
        // the conversation title and icon for that row.
        if (userBean != null) {
            holder.tv_name.setText(userBean.getName());
            EqualsImageView.setImageView(holder.iv_head, 40, 40);
            GlideUtil.loadCircleImage3(userBean.getFace(), holder.iv_head);
        }
        holder.cl_main.setTag(position);
        // Each bind sets a new listener that captures this bind's data, so a recycled row reports
        // the conversation it now shows.
        holder.cl_main.setOnClickListener(v1 -> {
            if (mOnPortraitItemClick != null) {
                mOnPortraitItemClick.onPortraitItemClick(v1, data);
            }
        });
        holder.cl_main.setOnLongClickListener(view -> {
            if (mOnPortraitItemClick != null) {
                // The long-click callback receives the whole row view v, while the click callback
                // receives the container view v1.
                return mOnPortraitItemClick.onPortraitItemLongClick(v, data);
            }
            // Without a listener the long click is left unconsumed.
            return false;
        });
    }

    /**
     * Stays null until setOnPortraitItemClick is called; both row handlers check it before use.
     */
    private OnPortraitItemClick mOnPortraitItemClick;

    /**
     * Overridden so that the listener stored in this class is the one the row handlers in bindView
     * call.
     */
    @Override
    public void setOnPortraitItemClick(ConversationListAdapter.OnPortraitItemClick onPortraitItemClick) {
        mOnPortraitItemClick = onPortraitItemClick;
    }

    /**
     * Holds the row's child views so that bindView can reach them through the tag without calling
     * findViewById again.
     */
    class ViewHolder {
        View cl_main;
        ImageView iv_head;
        TextView tv_name, tv_time, tv_content;
    }
}
