// Stand-in for RongCloud's io.rong.imkit.fragment.ConversationListFragment: lists the connected user's conversations with a ConversationListAdapter.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Lists the connected user's conversations from the in-process client and reloads them whenever
 * that client reports a change while the fragment is resumed. Unlike the library's fragment, it
 * has no layout of its own and no server or database behind it.
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ConversationListAdapter mAdapter;
    private ListView mListView;
    private final Runnable refresh = () -> {
        if (getActivity() != null) getActivity().runOnUiThread(this::refreshList);
    };

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
        if (mListView != null) mListView.setAdapter(adapter);
    }

    public ConversationListAdapter onResolveAdapter(Context context) { return new ConversationListAdapter(context); }

    /** Default view: a bare ListView. A subclass may inflate its own layout; its first ListView is used. */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ListView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = findList(view);
        if (mListView == null) return;
        if (mAdapter == null) mAdapter = onResolveAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeListener(refresh);
        refreshList();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    /** Reloads the rows from the in-memory client. */
    public void refreshList() {
        if (mAdapter == null) return;
        mAdapter.clear();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) mAdapter.add(UIConversation.obtain(c));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation c = mAdapter.getItem(position);
        RongIM.ConversationListBehaviorListener l = RongContext.getInstance().getConversationListBehaviorListener();
        if (l != null && l.onConversationClick(getContext(), view, c)) return;
        RongIM.getInstance().startConversation(getContext(), c.getConversationType(), c.getConversationTargetId(), c.getUIConversationTitle());
    }
}
