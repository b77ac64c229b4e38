/*
 * Shows a list of people as rows with an avatar and a name, built from KeyValue pairs whose key is
 * the person id and whose value is the display name. getView reuses recycled rows through a
 * ViewHolder tag and loads the avatar from a URL built from the id. Each row opens PersonActivity
 * for that id when tapped.
 */
package com.cydetia.view.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetia.android.base.util.StringUtil;
import com.cydetia.mobile.android.framework.component.imageloader.ImageLoader;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.adapter.MBaseAdapter;
import com.cydetia.view.me.ui.PersonActivity;
import com.cydetia.view.other.component.net.UrlUtil;
import com.cydetia.view.other.model.KeyValue;

import java.util.List;

public class PersonListAdapter extends MBaseAdapter {
    /**
     * Each key is a person id, used for the avatar URL and the personID extra, and each value is
     * the name shown. The list is read by position without copying.
     */
    private List<KeyValue<String, String>> personList;
    private String mAccessToken;
    private String mCommunityID;

    public PersonListAdapter(Context context,String accessToken,String communityID, List<KeyValue<String, String>> personList) {
        super(context);
        this.personList = personList;
        mAccessToken = accessToken;
        mCommunityID = communityID;
    }

    @Override
    public int getCount() {
        return personList.size();
    }

    @Override
    public Object getItem(int position) {
        return personList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final KeyValue<String, String> mUser = personList.get(position);
        // Views are looked up once, when a row is first inflated, and cached in its tag; recycled
        // rows skip the lookups.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_person_list, null);
            holder.adapter_user_name = (TextView) convertView.findViewById(R.id.user_name);
            holder.adapter_user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        
        // The default head is set before any load so that a recycled row does not keep the
        // previous person's avatar. With an empty id, no load starts and the default stays.
        holder.adapter_user_icon.setImageResource(R.drawable.user_head_def);
        if (!StringUtil.isEmpty(mUser.key)) {
            ImageLoader.displayImage(UrlUtil.getPersonAvatarUrl(mUser.key, "1"),holder.adapter_user_icon);
        }

        holder.adapter_user_name.setText(StringUtil.filterNull(mUser.value));
        // The listener is replaced on every bind, so a recycled row opens the person it currently
        // shows rather than the one it showed before.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                
                Intent personIntent = new Intent(mContext, PersonActivity.class);
                personIntent.putExtra("personID", mUser.key);
                mContext.startActivity(personIntent);
            }
        });
        
        return convertView;
    }

    class ViewHolder {
        TextView adapter_user_name;
        ImageView adapter_user_icon;
    }
}
