/*
 * Builds each row of a person-profile list. For every MPersonComplete item, getView inflates a
 * fresh row and fills three containers: a business card from getCard, a basic-info block from
 * getBasic and a contact block from getContact. Each helper inflates its own layout, fills labels
 * from the model and wires click handlers that start dial, SMS, mail or in-app web activities
 * through the stored context. getBasic and getContact return null when no field holds a value, and
 * getView then shows a shared "no info" notification instead. The isMe flag, fixed at
 * construction, decides whether empty fields keep their rows and whether the edit and "more"
 * controls appear.
 */
package com.cydetia.view.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetia.android.base.util.StringUtil;
import com.cydetia.mobile.esn.model.personInfo.MPersonBasic;
import com.cydetia.mobile.esn.model.personInfo.MPersonCard;
import com.cydetia.mobile.esn.model.personInfo.MPersonComplete;
import com.cydetia.mobile.esn.model.personInfo.MPersonConn;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.main.util.Configuration;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.component.webview.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoAdapter extends BaseAdapter {
    /**
     * Used for every layout inflation and resource lookup, and for startActivity in every click
     * handler built below.
     */
    private Context mContext;
    private String mCommunityID;
    private String mAccessToken;
    /**
     * The adapter keeps the list reference passed to the constructor rather than a copy, and
     * getCount, getItem and getView all index straight into it by position.
     */
    private List<MPersonComplete> mInfos;

    /**
     * True when the profile shown is the viewer's own. In that case empty contact and basic fields
     * can keep their rows as blank slots, the edit label is shown, and the "more" link may appear.
     */
    boolean isMe = false;

    public PersonInfoAdapter(Context context, String accessToken, String communityID, ArrayList<MPersonComplete> infoList,
            boolean isMe) {
        this.mContext = context;
        this.mCommunityID = communityID;
        this.mAccessToken = accessToken;
        this.mInfos = infoList;
        this.isMe = isMe;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MPersonComplete mPersonAll = mInfos.get(position);
        ViewHolder holder;
        // A new row is inflated on every call and convertView is not reused. This keeps the
        // addView calls below appending into empty containers, since a recycled row would already
        // hold the previous item's card, basic and contact views.
        convertView = View.inflate(mContext, R.layout.view_person_info_all, null);
        holder = new ViewHolder();

        holder.person_info_cards = (LinearLayout) convertView
                .findViewById(R.id.person_info_cards);

        final MPersonCard card = mPersonAll.getCard();
        // A null card hides the whole card container; otherwise getCard builds exactly one card
        // view for this row.
        if (card != null) {
            holder.person_info_cards.setVisibility(View.VISIBLE);
            View cardView = getCard(mContext, card);
            holder.person_info_cards.addView(cardView);
        } else {
            holder.person_info_cards.setVisibility(View.GONE);
        }

        holder.person_basic_info = (LinearLayout) convertView
                .findViewById(R.id.person_basic_info);
        holder.modify_info = (TextView) convertView.findViewById(R.id.modify_info);
        holder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
        holder.rl_more = (RelativeLayout) convertView.findViewById(R.id.rl_more);
        holder.tv_more.setText(mContext.getResources().getString(R.string.btn_info_more));
        holder.tv_more.setTextColor(mContext.getResources().getColor(R.color.color_3268b8));
        // The "more" link appears only for the viewer's own profile when the count's filled column
        // equals 1. Integer.equals compares by value and returns false for null, so a null
        // filledCol falls to the hidden branch. getCount() itself is dereferenced, so each item
        // must carry a count.
        if (isMe && new Integer(1).equals(mPersonAll.getCount().getFilledCol())) {
            holder.rl_more = (RelativeLayout) convertView.findViewById(R.id.rl_more);
            holder.rl_more.setVisibility(View.VISIBLE);
            holder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
            holder.tv_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // The target URL comes from a form id read from the cache under the key
                    // "ColInfoFormID_" followed by the community id, which is also read from the
                    // cache. Configuration turns that id into the page WebActivity loads as
                    // web_url.
                    intent.putExtra("web_url",Configuration.getQueryInformationUrl(mContext, DJCacheUtil.read( "ColInfoFormID_" + DJCacheUtil.readCommunityID())));
                    intent.putExtra("category", 15);
                    intent.putExtra("title", mContext.getResources().getString(R.string.title_see_more));
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.rl_more.setVisibility(View.GONE);
        }
        // Only visibility is set for the edit label here; no click handler is attached to it in
        // this adapter.
        if (isMe) {
            // 设置修改资料
            holder.modify_info.setVisibility(View.VISIBLE);
        } else {
            holder.modify_info.setVisibility(View.GONE);
        }

        holder.person_contact_info = (LinearLayout) convertView
                .findViewById(R.id.person_contact_info);
        // getPerson() is dereferenced without a check, so every item must carry a person object
        // even when its basic or contact parts are null.
        final MPersonBasic personBasic = mPersonAll.getPerson().getPersonBasic();
        if (personBasic != null) {
            
            View basicView = getBasic(mContext, personBasic);
            // getBasic returns null when none of its four fields holds a value. The container then
            // shows the "no info" notification instead of an empty block. For example, an own
            // profile with a blank name, null sex, blank birth and blank description still gets
            // the notification.
            if (basicView == null) {
                
                View notificationView = View.inflate(mContext, R.layout.view_notification, null);
                TextView messageTV = (TextView) notificationView.findViewById(R.id.messageTV);
                messageTV.setText(mContext.getResources().getString(R.string.person_no_info));
                holder.person_basic_info.setVisibility(View.VISIBLE);
                holder.person_basic_info.addView(notificationView);
            }else{
                 
                holder.person_basic_info.addView(basicView);
            }
        } else {
            
            // With no basic model at all, the same notification is shown, so this case looks the
            // same as a model whose fields are all empty.
            View notificationView = View.inflate(mContext, R.layout.view_notification, null);
            TextView messageTV = (TextView) notificationView.findViewById(R.id.messageTV);
            messageTV.setText(mContext.getResources().getString(R.string.person_no_info));
            holder.person_basic_info.setVisibility(View.VISIBLE);
            holder.person_basic_info.addView(notificationView);
        }
        // The contact section is built whether or not basic info exists.
        final MPersonConn personConn = mPersonAll.getPerson().getPersonConn();
        // getContact returns null both for a null personConn and for one whose fields are all
        // empty, so this single null check covers both cases.
        View contactView = getContact(mContext, personConn);
        if (contactView == null) {
                
            View notificationView = View.inflate(mContext, R.layout.view_notification, null);
            TextView messageTV = (TextView) notificationView.findViewById(R.id.messageTV);
            messageTV.setText(mContext.getResources().getString(R.string.person_no_info));
            holder.person_contact_info.setVisibility(View.VISIBLE);
            holder.person_contact_info.addView(notificationView);
        }else{
                
            holder.person_contact_info.addView(contactView);
        }

        return convertView;
    }

    /**
     * "联系方式"界面内容
     */
    private View getContact(Context context, final MPersonConn personConn) {
        // A null model returns at once, and getView replaces it with the notification.
        if (personConn == null) {
            return null;
        }else {
            // This flag is set only by fields that actually hold a value; rows kept visible for
            // isMe with empty values do not count. For example, with isMe true and every field
            // empty, each row goes through its empty branch, the flag stays false, and the method
            // returns null even though rows were made visible.
            boolean haveContact = false;
            View personView = View.inflate(mContext, R.layout.view_person_contact, null);

            LinearLayout home_tel_ll = (LinearLayout) personView.findViewById(R.id.home_tel_ll);
            TextView home_tel = (TextView) personView.findViewById(R.id.home_tel);

            if (!StringUtil.isEmpty(personConn.getPhone())) {
                haveContact = true;
                home_tel_ll.setVisibility(View.VISIBLE);
                home_tel.setText(personConn.getPhone());
            } else if (isMe) {
                home_tel_ll.setVisibility(View.VISIBLE);
                home_tel.setVisibility(View.GONE);
            } else {
                home_tel_ll.setVisibility(View.GONE);
            }

            // 手机
            LinearLayout person_mobile_ll = (LinearLayout) personView
                    .findViewById(R.id.person_mobile_ll);
            TextView person_mobile = (TextView) personView.findViewById(R.id.person_mobile);
            TextView card_send_msg = (TextView) personView.findViewById(R.id.card_send_msg);

            // The mobile row does two things. Tapping the number dials it directly with
            // ACTION_CALL, which on Android needs the CALL_PHONE permission. Tapping the
            // send-message label opens an SMS composer addressed to the same number with an empty
            // body.
            if (!StringUtil.isEmpty(personConn.getMobile())) {
                
                haveContact = true;
                person_mobile_ll.setVisibility(View.VISIBLE);
                person_mobile.setText(personConn.getMobile());

                person_mobile.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                + personConn.getMobile()));
                        mContext.startActivity(intent);
                    }
                });
                card_send_msg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Uri uri = Uri.parse("smsto:" + personConn.getMobile());
                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        it.putExtra("sms_body", "");
                        mContext.startActivity(it);
                    }
                });
            } else {
                
                // An own profile with no mobile keeps the row but hides both the number and the
                // send-message label, so no dial or SMS action is offered without a number.
                if (isMe) {
                    
                    person_mobile_ll.setVisibility(View.VISIBLE);
                    person_mobile.setVisibility(View.GONE);
                    card_send_msg.setVisibility(View.GONE);
                } else
                    person_mobile_ll.setVisibility(View.GONE);
            }

            // 邮箱
            LinearLayout person_email_ll = (LinearLayout) personView
                    .findViewById(R.id.person_email_ll);
            TextView person_email = (TextView) personView.findViewById(R.id.person_email);
            if (!StringUtil.isEmpty(personConn.getEmail())) {
                haveContact = true;
                person_email_ll.setVisibility(View.VISIBLE);
                person_email.setText(personConn.getEmail());
                person_email.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // 调用邮件服务发送邮件
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.putExtra(android.content.Intent.EXTRA_EMAIL,
                                new String[] {
                                    personConn.getEmail()
                        });
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                        // The wildcard type lets the chooser offer any app that handles
                        // ACTION_SEND, with the address passed as an EXTRA_EMAIL array of one
                        // entry.
                        intent.setType("*/*");
                        mContext.startActivity(Intent.createChooser(intent, mContext
                                .getResources().getString(R.string.person_email_choose)));
                    }
                });
            } else if (isMe) {
                person_email_ll.setVisibility(View.VISIBLE);
                person_email.setVisibility(View.GONE);
            } else {
                person_email_ll.setVisibility(View.GONE);
            }

            // QQ
            LinearLayout person_qq_ll = (LinearLayout) personView.findViewById(R.id.person_qq_ll);
            TextView person_qq = (TextView) personView.findViewById(R.id.person_qq);
            // The rows from here to the end of the method have no isMe branch of their own. When
            // the value is empty and isMe is true, the row keeps whatever visibility the layout
            // gives it and its text is left unset.
            if (!StringUtil.isEmpty(personConn.getQq())) {
                haveContact = true;
                person_qq_ll.setVisibility(View.VISIBLE);
                person_qq.setText(personConn.getQq());
            } else if (!isMe) {
                person_qq_ll.setVisibility(View.GONE);
            }

            // QQ
            LinearLayout person_qq2_ll = (LinearLayout) personView.findViewById(R.id.person_qq2_ll);
            TextView person_qq2 = (TextView) personView.findViewById(R.id.person_qq2);

            if (!StringUtil.isEmpty(personConn.getQq2())) {
                haveContact = true;
                person_qq2_ll.setVisibility(View.VISIBLE);
                person_qq2.setText(personConn.getQq2());
            } else if (!isMe) {
                person_qq2_ll.setVisibility(View.GONE);
            }

            // MSN
            LinearLayout person_msn_ll = (LinearLayout) personView.findViewById(R.id.person_msn_ll);
            TextView person_msn = (TextView) personView.findViewById(R.id.person_msn);
            if (!StringUtil.isEmpty(personConn.getMsn())) {
                haveContact = true;
                person_msn_ll.setVisibility(View.VISIBLE);
                person_msn.setText(personConn.getMsn());
            } else if (!isMe) {
                person_msn_ll.setVisibility(View.GONE);
            }

            // Skype
            LinearLayout person_skype_ll = (LinearLayout) personView.findViewById(R.id.person_skype_ll);
            TextView person_skype = (TextView) personView.findViewById(R.id.person_skype);
            if (!StringUtil.isEmpty(personConn.getSkype())) {
                haveContact = true;
                person_skype_ll.setVisibility(View.VISIBLE);
                person_skype.setText(personConn.getSkype());
            } else if (!isMe) {
                person_skype_ll.setVisibility(View.GONE);
            }

            // sina_微博
            LinearLayout person_sina_ll = (LinearLayout) personView
                    .findViewById(R.id.person_sina_ll);
            TextView person_sina = (TextView) personView.findViewById(R.id.person_sina);
            if (!StringUtil.isEmpty(personConn.getSinaWb())) {
                haveContact = true;
                person_sina_ll.setVisibility(View.VISIBLE);
                person_sina.setText(personConn.getSinaWb());
            } else if (!isMe) {
                person_sina_ll.setVisibility(View.GONE);
            }

            // tencent_微博
            LinearLayout person_tencent_ll = (LinearLayout) personView
                    .findViewById(R.id.person_tencent_ll);
            TextView person_tencent = (TextView) personView.findViewById(R.id.person_tencent);
            if (!StringUtil.isEmpty(personConn.getTencentWb())) {
                haveContact = true;
                person_tencent_ll.setVisibility(View.VISIBLE);
                person_tencent.setText(personConn.getTencentWb());
            } else if (!isMe) {
                person_tencent_ll.setVisibility(View.GONE);
            }

            // weixin_微信
            LinearLayout person_weixin_ll = (LinearLayout) personView
                    .findViewById(R.id.person_weixin_ll);
            TextView person_weixin = (TextView) personView.findViewById(R.id.person_weixin);
            if (!StringUtil.isEmpty(personConn.getWeixin())) {
                haveContact = true;
                person_weixin_ll.setVisibility(View.VISIBLE);
                person_weixin.setText(personConn.getWeixin());
            } else if (!isMe) {
                person_weixin_ll.setVisibility(View.GONE);
            }
            // The inflated view is returned only if at least one field had a value; otherwise the
            // caller shows the notification.
            if(haveContact)
            {
                return personView;
            }else {
                return null;
            }
        }
    }

    /**
     * "个人信息"界面内容
     */
    private View getBasic( Context context, MPersonBasic personBasic) {
        // Same pattern as getContact: the view is returned only if some field was filled. Unlike
        // getContact, it has no null guard, so the caller must pass a non-null personBasic.
        boolean haveBasic = false;
        View personView = View.inflate(mContext, R.layout.view_person_basic, null);

        // 姓名
        LinearLayout user_name_ll = (LinearLayout) personView.findViewById(R.id.user_name_ll);
        TextView user_name = (TextView) personView.findViewById(R.id.user_name);
        if (!StringUtil.isEmpty(personBasic.getpName())) {
            haveBasic = true;
            user_name_ll.setVisibility(View.VISIBLE);
            user_name.setText(personBasic.getpName());
        } else if (!isMe) {
            user_name_ll.setVisibility(View.GONE);
        }

        // 性别
        LinearLayout user_sex_ll = (LinearLayout) personView.findViewById(R.id.user_sex_ll);
        TextView user_sex = (TextView) personView.findViewById(R.id.user_sex);
        // Sex is a boxed number. A value of 1 shows the male string, any other non-null value
        // shows the female string, and null hides the row unless isMe. Because the check is for
        // null, a present value counts as filled whatever it is.
        if (personBasic.getSex() != null) {
            haveBasic = true;
            user_sex_ll.setVisibility(View.VISIBLE);
            if (personBasic.getSex() == 1) {
                user_sex.setText(mContext.getResources().getString(R.string.person_male));
            } else {
                user_sex.setText(mContext.getResources().getString(R.string.person_femail));
            }
        } else if (!isMe) {
            user_sex_ll.setVisibility(View.GONE);
        }

        // 出生日期
        LinearLayout user_birthday_ll = (LinearLayout) personView
                .findViewById(R.id.user_birthday_ll);
        TextView user_birthday = (TextView) personView.findViewById(R.id.user_birthday);

        if (!StringUtil.isEmpty(personBasic.getBirth())) {
            haveBasic = true;
            user_birthday_ll.setVisibility(View.VISIBLE);
            // Only the text before the first space is shown, so "A B" is displayed as "A". A value
            // without spaces is shown whole.
            user_birthday.setText(personBasic.getBirth().split(" ")[0]);
        } else if (!isMe) {
            user_birthday_ll.setVisibility(View.GONE);
        }

        // 个人介绍
        LinearLayout user_intro_ll = (LinearLayout) personView.findViewById(R.id.user_intro_ll);
        TextView user_intro = (TextView) personView.findViewById(R.id.user_intro);
        if (!StringUtil.isEmpty(personBasic.getDesc())) {
            
            haveBasic = true;
            user_intro_ll.setVisibility(View.VISIBLE);
            user_intro.setText(personBasic.getDesc());
        } else if (!isMe) {
            
            user_intro_ll.setVisibility(View.GONE);
        }
        
        if(haveBasic)
        {
            return personView;
        }else {
            return null;
        }
    }

    /**
     * 名片
     */
    private View getCard( Context context, final MPersonCard card) {
        // Unlike getBasic and getContact, this method always returns its view and ignores isMe.
        // Each empty card field hides only its own label, so a card with every field empty still
        // produces a view. The icon is left as the layout sets it.
        View personCard = View.inflate(mContext, R.layout.view_person_card, null);

        ImageView communityIcon = (ImageView) personCard.findViewById(R.id.community_icon);
        TextView community_name = (TextView) personCard.findViewById(R.id.community_name);
        TextView person_pos = (TextView) personCard.findViewById(R.id.person_pos);
        TextView person_dept = (TextView) personCard.findViewById(R.id.person_dept);

        TextView person_email = (TextView) personCard.findViewById(R.id.person_email);

        TextView person_tel = (TextView) personCard.findViewById(R.id.person_tel);
        final TextView person_mobile = (TextView) personCard.findViewById(R.id.person_mobile);
        TextView card_send_msg = (TextView) personCard.findViewById(R.id.card_send_msg);

        TextView person_address = (TextView) personCard.findViewById(R.id.person_address);
        TextView community_net = (TextView) personCard.findViewById(R.id.community_net);

        // 头像，默认显示
        // 公司名称
        if (StringUtil.isEmpty(card.getCompany())) {
            community_name.setVisibility(View.GONE);
        } else {
            community_name.setVisibility(View.VISIBLE);
            community_name.setText(card.getCompany());
        }

        // 职位
        if (StringUtil.isEmpty(card.getPos())) {
            person_pos.setVisibility(View.GONE);
        } else {
            person_pos.setVisibility(View.VISIBLE);
            person_pos.setText(card.getPos());
        }

        // 部门
        if (StringUtil.isEmpty(card.getDep())) {
            person_dept.setVisibility(View.GONE);
        } else {
            person_dept.setVisibility(View.VISIBLE);
            person_dept.setText(card.getDep());
        }

        // Email
        if (StringUtil.isEmpty(card.getEmail())) {
            person_email.setVisibility(View.GONE);
        } else {
            person_email.setVisibility(View.VISIBLE);
            person_email.setText(card.getEmail());

            person_email.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // 调用邮件服务发送邮件
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                    intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
                        card.getEmail()
                    });
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "");

                    intent.setType("*/*");
                    // The second setType replaces the first, so the intent is sent with type
                    // plain/text.
                    intent.setType("plain/text");

                    mContext.startActivity(Intent.createChooser(intent, mContext.getResources()
                            .getString(R.string.person_email_choose)));
                }
            });
        }

        // 电话
        if (StringUtil.isEmpty(card.getPhone())) {
            person_tel.setVisibility(View.GONE);
        } else {
            person_tel.setVisibility(View.VISIBLE);
            person_tel.setText(card.getPhone());
            // Tapping the office phone also dials directly with ACTION_CALL, like the mobile
            // number below.
            person_tel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                            + card.getPhone()));
                    mContext.startActivity(intent);
                }
            });
        }

        // 手机
        if (StringUtil.isEmpty(card.getMobile())) {
            // The mobile number and the send-message label are shown or hidden together, so the
            // SMS action only appears when there is a number.
            person_mobile.setVisibility(View.GONE);
            card_send_msg.setVisibility(View.GONE);
        } else {
            person_mobile.setVisibility(View.VISIBLE);
            card_send_msg.setVisibility(View.VISIBLE);
            person_mobile.setText(card.getMobile());
            person_mobile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                            + card.getMobile()));
                    mContext.startActivity(intent);
                }
            });

            card_send_msg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The SMS recipient is read back from the label's text, which was set from
                    // card.getMobile() just above; this is why person_mobile is final.
                    Uri uri = Uri.parse("smsto:" + person_mobile.getText().toString());
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    it.putExtra("sms_body", "");
                    mContext.startActivity(it);
                }
            });
        }

        // 地址
        if (StringUtil.isEmpty(card.getAddr())) {
            person_address.setVisibility(View.GONE);
        } else {
            person_address.setVisibility(View.VISIBLE);
            person_address.setText(card.getAddr());
        }

        // 网址
        if (StringUtil.isEmpty(card.getWeb())) {
            community_net.setVisibility(View.GONE);
        } else {
            community_net.setVisibility(View.VISIBLE);
            community_net.setText(card.getWeb());
            community_net.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    if (card.getWeb().startsWith("http://") || card.getWeb().startsWith("https://")) {
                        intent.putExtra("web_url", card.getWeb());
                    } else {
                        intent.putExtra("web_url", "http://" + card.getWeb());
                    }
                    mContext.startActivity(intent);
                }
            });
        }

        return personCard;
    }

    /**
     * Groups one row's views for a single getView call. It is never stored as a tag, since rows
     * are always freshly inflated.
     */
    class ViewHolder {
        LinearLayout person_info_cards, person_basic_info;
        LinearLayout person_contact_info;
        RelativeLayout rl_more;
        public TextView modify_info;
        TextView tv_more;
    }
}
