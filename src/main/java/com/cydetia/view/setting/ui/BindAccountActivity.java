/*
 * Shows which phone and WeChat accounts are bound to the signed-in user and lets the user bind
 * either or unbind WeChat. processLogic creates the WeChat API handle and fetches the account
 * list, which sets wxFlag, phoneFlag and the "done" labels; onClickEvent reads those flags to
 * choose between binding and unbinding. Phone binding runs through a WebActivity page started for
 * a result, after which onActivityResult refetches the accounts. WeChat binding sends an auth
 * request, and the code comes back through onBinded, because wxLogin registers this activity as a
 * listener on the application. DJCacheUtil keeps wx_name and wx_username between the account fetch
 * and the unbind dialog.
 */
package com.cydetia.view.setting.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.cydetia.android.base.exception.AppException;
import com.cydetia.android.base.util.StringUtil;
import com.cydetia.mobile.android.framework.component.dialog.DialogUtil;
import com.cydetia.mobile.android.framework.handler.DataCallbackHandler;
import com.cydetia.mobile.android.framework.handler.def.DefaultDataCallbackHandler;
import com.cydetia.mobile.android.framework.provider.httpClient.HttpClientFactory;
import com.cydetia.mobile.android.framework.service.BaseServiceFactory;
import com.cydetia.mobile.android.tools.ToastUtil;
import com.cydetia.mobile.android.tools.log.Logger;
import com.cydetia.mobile.esn.model.common.MBasicTransInfo;
import com.cydetia.mobile.esn.model.common.MReturnObject;
import com.cydetia.mobile.esn.model.personInfo.MPersonAccount;
import com.cydetia.view.contact.service.PersonService;
import com.cydetia.view.edangjian.R;
import com.cydetia.view.login.model.MReturnWXUser;
import com.cydetia.view.login.model.WXUserInfo;
import com.cydetia.view.login.service.WXLoginService;
import com.cydetia.view.login.ui.LoginActivity;
import com.cydetia.view.main.base.BaseTopActivity;
import com.cydetia.view.main.service.ServiceFactory;
import com.cydetia.view.main.util.Configuration;
import com.cydetia.view.other.cache.DJCacheUtil;
import com.cydetia.view.other.component.push.PushCacheManager;
import com.cydetia.view.other.component.push.service.PushService;
import com.cydetia.view.other.component.webview.ui.WebActivity;
import com.cydetia.view.other.libs.wxlogin.listener.IWXBindListener;
import com.cydetia.view.other.util.DJToastUtil;
import com.cydetia.view.other.widget.IconView;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IWXBindListener so that the WeChat auth result reaches onBinded or onCancel once
 * wxLogin has added this activity to the application's listener list.
 */
public class BindAccountActivity extends BaseTopActivity implements IWXBindListener {

	/** 微信信息框 **/
	private LinearLayout ll_wx_bind_show;
	/** 手机号绑定 ***/
	private RelativeLayout bind_phone_rl;
	/** 微信绑定 ***/
	private RelativeLayout bind_wx_rl;
	/**绑定未绑定手机号按钮**/
	private IconView iv_phone_bind;
	/**绑定手机号文字**/
	private TextView tv_phone_done;
	/**绑定微信文字**/
	private TextView tv_wx_done;
	/** 微信登陆服务 */
	private IWXAPI wx_api;
	/**是否绑定标志**/
	private boolean wxFlag = false;
	/**
	 * True once a PHONE account has been found; while it is true, a click on the phone row does
	 * nothing.
	 */
	private boolean phoneFlag = false;
	@Override
	protected void loadLayout() {
		setContentView(R.layout.activity_bind_account);
		// 设置标题
		topbarView.setLeftImage(R.drawable.button_back);
		topbarView.setTitle(R.string.title_bind_account);
	}

	@Override
	protected void findView() {
		ll_wx_bind_show = (LinearLayout)findViewById(R.id.ll_wx_bind_show);
		bind_phone_rl = (RelativeLayout)findViewById(R.id.bind_phone_rl);
		bind_wx_rl = (RelativeLayout)findViewById(R.id.bind_wx_rl);
		iv_phone_bind = (IconView)findViewById(R.id.iv_phone_bind);
		tv_phone_done = (TextView)findViewById(R.id.tv_phone_done);
		tv_wx_done = (TextView)findViewById(R.id.tv_wx_done);
		// Both done labels start hidden and are shown only when an account fetch finds a matching
		// account.
		tv_phone_done.setVisibility(View.GONE);
		tv_wx_done.setVisibility(View.GONE);
		// With the regWeixin switch off, the whole WeChat block is hidden, and processLogic also
		// skips the WeChat scan, so wxFlag stays false.
		if (!Configuration.isWXLoginSupport(mContext, R.string.regWeixin_switch)) {
			ll_wx_bind_show.setVisibility(View.GONE);
		}

	}
	

	@Override
	protected void setListener() {
		topbarView.setLeftClickListener(this);
		bind_phone_rl.setOnClickListener(this);
		bind_wx_rl.setOnClickListener(this);
		
	}

	/**
	 * 事件处理
	 * 
	 * @param v
	 * @see com.cydetia.view.main.base.BaseTopActivity#onClickEvent(android.view.View)
	 */
	@Override
	protected void onClickEvent(View v) {
		switch (v.getId()) {
		// 左上角返回按钮
		case R.id.topbar_left:
			this.finish();
			break;
		case R.id.bind_phone_rl:
			if (!phoneFlag) {
				// 未绑定 ，去绑定
				Intent intent = new Intent(mContext, WebActivity.class);
				intent.putExtra("category", 18);
				// No separator is added before "access_toekn=", so the configured bind-phone path
				// must already end in a way that lets the token and community ID join as query
				// text.
				intent.putExtra("web_url",Configuration.getWebUrl(mContext,R.string.url_goToWeixinBindPhone) 
						+ "access_toekn=" + DJCacheUtil.readToken() + "&companyID=" + DJCacheUtil.readCommunityID());
				intent.putExtra("title", getResources().getString(R.string.bind_account_phone));
				// onActivityResult tests the result code against this same 4112, so the phone
				// status refreshes only if the web page finishes with that code.
				startActivityForResult(intent, 4112);
			}
			break;
		case R.id.bind_wx_rl:
			// wx_api is created in processLogic, so this branch relies on that method having run
			// before the click.
			if (!wxFlag) {
				//未绑定，去绑定
				if (wx_api.isWXAppInstalled() && wx_api.isWXAppSupportAPI()) {
					// 直接调起授权登陆页面
					wxLogin();
				} else {
					DJToastUtil.showMessage(mContext, mContext.getResources()
							.getString(R.string.bind_account_nonsupport_wechat));
				}
			}else {
				// 已经绑定，是否解绑
				ArrayList<String> items = new ArrayList();
				items.add(getResources().getString(R.string.bind_account_unbind));
				// The alert lists a single unbind item, so index 0 in the item listener is always
				// that option. The title quotes the nickname cached as wx_name.
				DialogUtil.showAlert(mContext,
						getResources().getString(R.string.bind_account_already_bind) + "\""+ DJCacheUtil.read("wx_name") + "\"",
						items, getResources().getString(R.string.btn_cancel),
						new DialogUtil.OnDialogItemClickListener() {

							@Override
							public void onDialogItemClick(int which) {
								switch (which) {
								case 0:
									// This second confirmation has two buttons: the cancel button
									// only dismisses, and only the unbind button calls the server.
									DialogUtil
											.showAlert(
													mContext,
													mContext.getResources()
															.getString(
																	R.string.prompt_bind_suggest),
													getResources()
															.getString(
																	R.string.btn_cancel),
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
														}
													},
													getResources()
															.getString(
																	R.string.bind_account_unbind),
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// 执行解除绑定操作
															WXLoginService wx = ServiceFactory.getWXLoginInfoService(mContext);
															// "wx_username" is cached by processLogic, when it
															// finds a WECHAT account; onBinded runs it again.
															wx.unBindWX(DJCacheUtil.read("wx_username"),
																	new DefaultDataCallbackHandler<Void,Void, MReturnWXUser<WXUserInfo>>() {
																
																@Override
																public boolean onPreExecute() {
																	progressShow(getResources().getString(R.string.processing_account_unbinding));
																return super.onPreExecute();
																}
																
																@Override
																public void onSuccess(MReturnWXUser<WXUserInfo> result) {
																	// On success the local state becomes unbound before
																	// the message is checked, so a user who still has
																	// another way to log in stays on this screen with
																	// WeChat shown as unbound.
																	if (result.isSuccess()) {
																		//解绑成功
																		ToastUtil.showMessage(mContext,
																			getResources().getString(R.string.bind_account_unbind_success));
																		//修改登录缓存状态
																		DJCacheUtil.keepBoolean(mContext, "wxLogined", false);
																		// 修改按钮状态
																		tv_wx_done.setVisibility(View.GONE);
																		//更新当前状态
																		wxFlag = false;
																		//判断是否是仅能微信登录
																		if (result.getMessage().equals("0")) {
																			stopPushService();
																			Intent intent = new Intent(mContext, LoginActivity.class);
																			startActivity(intent);
																			// 清除session服务，关闭原来同步服务
																			HttpClientFactory.removeSession();
																			mApplication.exitApp(DJCacheUtil.ClearType.ClearTypeAll);
																			//解绑需要重新同步
																			BaseServiceFactory.getSynchService(mContext).basic(
																					new DefaultDataCallbackHandler<Void, Void, MBasicTransInfo>() {
																						public void onSuccess(MBasicTransInfo result) {
																							super.onSuccess(result);
																						};
																						
																						@Override
																						public void onError(
																								AppException e) {
																						}
																					});
																			
																		}
																	}else {
																		//解绑失败
																		ToastUtil.showMessage(mContext,
																				getResources().getString(R.string.bind_account_unbind_failed));
																	}
																	// super.onSuccess runs for both outcomes, after the
																	// toast and the state changes.
																	super.onSuccess(result);
																}
																@Override
																public void onHandleFinal() {
																	// Hides the progress that onPreExecute showed.
																	progressHide();
																	super.onHandleFinal();
																}
															});
															
															// The dialog is dismissed as soon as the request is
															// started, not when it finishes.
															dialog.dismiss();
														}
													}, false);
									break;
								default:
									break;
								}
							}
						}, new DialogInterface.OnCancelListener() {
							
							// Cancelling the first alert only dismisses it and changes no state.
							@Override
							public void onCancel(DialogInterface dialog) {
								dialog.dismiss();
							}
						});
				
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 微信一键登陆
	 */
	private void wxLogin() {
		// 注册验证监听
		mApplication.getWxListeners().add(this);
		// The progress stays up while WeChat is in front. onStart hides it when the user comes
		// back, and onCancel and the onBinded callbacks hide it too.
		progressShow(getResources().getString(R.string.processing_binding), false);
		final SendAuth.Req req = new SendAuth.Req();
		// The scope and the state "bind" go out with the auth request; the resulting code is
		// delivered to onBinded.
		req.scope = "snsapi_userinfo";
		req.state = "bind";
		wx_api.sendReq(req);
	}
	
	/**
	 * Hiding progress on every start clears the dialog that wxLogin left up while WeChat was in
	 * front.
	 */
	protected void onStart() {
		progressHide();
		super.onStart();
	}


	@Override
	protected void processLogic() {
		// 注册到微信
		wx_api = WXAPIFactory.createWXAPI(this, Configuration.getWeChat(mContext));
		PersonService personService = ServiceFactory.getPersonService(mContext);
		personService.findAccounts(new DataCallbackHandler<Void, Void, List<MPersonAccount>>() {
			
			@Override
			public boolean onPreExecute() {
				progressShow(getResources().getString(R.string.processing_info_getting));
				return super.onPreExecute();
			}
			
			@Override
			public void onSuccess(List<MPersonAccount> personInfos) {
				//判断是否有微信解绑服务
				if (Configuration.isWXLoginSupport(mContext,R.string.regWeixin_switch)) {
					// 有微信服务
					for (int i = 0; i < personInfos.size(); i++) {
						if (personInfos.get(i).getType().equals("WECHAT")) {
							// 绑定了微信
							
							DJCacheUtil.keep("wx_name", personInfos.get(i).getNickName());
							DJCacheUtil.keep("wx_username", personInfos.get(i).getUsername());
							// 显示按钮
							tv_wx_done.setVisibility(View.VISIBLE);
							//更新状态
							wxFlag = true;
							break;
						}else{
							tv_wx_done.setVisibility(View.GONE);
							//更新状态
							wxFlag = false;
						};
					}
				} 
				
				// The same scan for PHONE: for [WECHAT, PHONE], index 0 sets unbound, then index 1
				// sets bound and stops. The bind icon is visible only while the state is unbound.
				for (int i = 0; i < personInfos.size(); i++) {
					if (personInfos.get(i).getType().equals("PHONE")) {
						//绑定了手机
						// 更改按钮状态
						tv_phone_done.setVisibility(View.VISIBLE);
						iv_phone_bind.setVisibility(View.GONE);
						//更新状态
						phoneFlag = true;
						break;
					}else {
						tv_phone_done.setVisibility(View.GONE);
						iv_phone_bind.setVisibility(View.VISIBLE);
						//更新状态
						phoneFlag = false;
					}
				}
				super.onSuccess(personInfos);
			}
			
			// Hides the progress that onPreExecute showed.
			public void onHandleFinal() {
				progressHide();
				super.onHandleFinal();
			}
		});
		
	}


	@Override
	public String getPageID() {
		return null;
	}
	
	/**
	 * 解绑后关闭推送服务，先向服务器注销推送设备，再关闭推送业务
	 */
	private void stopPushService(){
    	// The server is asked to remove the device only when a push user ID is cached, and the
    	// local stopWork below runs either way. The removal is asynchronous, so stopWork can run
    	// before it completes.
    	String baiduUserID = PushCacheManager.getInstance(mContext).getBDUserID();
    	if (!StringUtil.isEmpty(baiduUserID)) {
			PushService pushService = ServiceFactory.getThePushService(mContext);
			pushService.removePushDevice(baiduUserID, new DataCallbackHandler<Void, Void, Void>() {
						@Override
						public void onSuccess(Void result) {
							super.onSuccess(result);
							Logger.D(SettingActivity.class.toString(), "取消离线推送成功");
						}

						@Override
						public void onError(AppException e) {
							super.onError(e);
						}
					});
		}
		PushManager.stopWork(mContext);
    }

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//获取绑定状态返回
		if (resultCode == 4112) {
			PersonService personService = ServiceFactory.getPersonService(mContext);
			personService.findAccounts(new DataCallbackHandler<Void, Void, List<MPersonAccount>>() {

				@Override
				public void onSuccess(
						List<MPersonAccount> personInfos) {
					for (int i = 0; i < personInfos.size(); i++) {
						if (personInfos.get(i).getType().equals("PHONE")) {
							//绑定了手机
							// 更改按钮状态
							tv_phone_done.setVisibility(View.VISIBLE);
							iv_phone_bind.setVisibility(View.GONE);
							//更新状态
							phoneFlag = true;
							break;
						}else {
							tv_phone_done.setVisibility(View.GONE);
							iv_phone_bind.setVisibility(View.VISIBLE);
							//更新状态
							phoneFlag = false;
						}
					}
					super.onSuccess(personInfos);
				}
			});
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 绑定微信回调接口
	 * @see com.cydetia.view.other.libs.wxlogin.listener.IWXBindListener#onBinded(java.lang.String)
	 */
	@Override
	public void onBinded(String code) {
		// 获取code以及服务
		WXLoginService wx = ServiceFactory.getWXLoginInfoService(mContext);
		// The code from WeChat is sent with the company key. On success, a message that is not
		// blank is taken as the nickname and saved as wx_name.
		wx.bindWX(code, Configuration.getCompanyKey(mContext),
				new DataCallbackHandler<Void, Void, MReturnObject>() {
			@Override
			public boolean onPreExecute() {
				progressShow(getResources().getString(R.string.processing_binding),false);
				return super.onPreExecute();
			}
			@Override
			public void onSuccess(MReturnObject object) {
				if (object.isSuccess()) {
					//绑定成功
					if (StringUtil.isNotBlank(object.getMessage())) {
						// 保存微信昵称
						DJCacheUtil.keep("wx_name",object.getMessage());
					}
					tv_wx_done.setVisibility(View.VISIBLE);
					progressHide();
					//更新状态
					wxFlag = true;
					//更新登录缓存
					DJCacheUtil.keepBoolean(mContext, "wxLogined",true);
					// 重新获取账号，缓存微信用户名以便解绑
					processLogic();
				}else {
					//更新状态
					wxFlag = false;
					progressHide();
					//绑定失败，如果原因是绑定了其他账号
					if (object.getFailType() == 0) {
						ToastUtil.showMessage(mContext,
								R.string.text_bind_wechat_fail2);
					}else {
						//服务器错误
						ToastUtil.showMessage(mContext,
								R.string.text_bind_wechat_fail);
					}
					
				}
				
				super.onSuccess(object);
			}

			@Override
			public void onError(AppException e) {
				// A network error only hides the progress, and wxFlag keeps its value.
				progressHide();
				super.onError(e);
			}
		});
	}

	/**
	 * 用户取消
	 * @see com.cydetia.view.other.libs.wxlogin.listener.IWXBindListener#onCancel()
	 */
	@Override
	public void onCancel() {
		//取消
		progressHide();
	}

}
