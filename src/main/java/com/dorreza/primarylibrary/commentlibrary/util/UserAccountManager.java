/*
 * Holds the user's session for the whole app as a lazily created singleton on the application
 * context. Login and registration send the password through encryptPassword to CommonAppModel, and
 * on a successful login LoginResultListener writes the account back via saveAccount and saveToken.
 * The account is stored as Gson JSON and the token as a plain string, both through PrefsUtil,
 * which lets autoLoginWithSavedAccount sign in again later. WeChat sign-in is a separate two-step
 * path: sendWechatAuth, then wechatLogin with the returned code.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LoginTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LoginReq;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LoginResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RegisterResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.WebChartLoginResponseVo;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UserAccountManager {

    private static UserAccountManager instance;

    private Gson gson;

    /**
     * Package-visible so LoginResultListener can pass it to PushRegistrar.
     */
    Context context;

    private UserAccountManager(Context context){
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * Creates the instance on first call, so FFApplication.instance must already be set by then.
     */
    public static UserAccountManager getInstance(){
        if(null == instance){
            instance = new UserAccountManager(FFApplication.instance.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns "" when no token has been saved or after clearAccount.
     */
    public String getToken() {

        return PrefsUtil.getString(context, "Token", "");
    }

    /**
     * Appends one of two fixed strings, picked by whether the environment is 0, before encrypting,
     * so the same password is sent differently in each environment.
     */
    public String encryptPassword(String password){
        if(EnvConfig.getInstance().getEnvironment() == 0) {
            return EncryptUtil.encrypt(password + "0a3e6fcf915336c7636a134db99deb388828579a50648e05ccf7150607d60d4793d9a38debe7dc3983803bfaf16239065a56f5a022b1e80574af97a5c3db82e0886d5d1edac9994e5d1a24a1e283742147cdeda6b93637a9ac9ccf3df3a5eb7dde8b88affd192c650e34fb3475144fd5323ff2712b19518f82239b8dcc2270df79ec9d8c8c065cb22d21c130d9e24ca6c9499e9a0baad24ce6106ade279bfbd8");
        }
        else {
            return EncryptUtil.encrypt(password + "9f791af6380bedcbfb3b7c4d6fa8f0b8d2f394010f524ff3010c46df6095d99e0569b80c1222ea71199a1451a5d4139b030e9cd7982ac91d3bbf7df69a702864f60e2ff08f43c88317a669e67a2ee13bbe59f9c7ddf24bb0bcb304b88cc670575a9a7eba76b4b22607fb2012feed45a971f0abb34a418cfcf62a94149bbb858bce8c8b23f0f1c3aad1b183e8b605ba9fcffb44b6feeb43626da078ec68b60ada");
        }
    }

    public void manualLogin(String account, String password, HttpResultListener<LoginResponseVo> callback) {
        login(LoginTypeEnum.MANUAL_LOGIN.getNo(), account, password, callback);
    }

    public void autoLogin(String userAccount, String password, HttpResultListener<LoginResponseVo>callback) {
        login(LoginTypeEnum.AUTOMATIC_LOGON.getNo(), userAccount, password, callback);
    }

    /**
     * The request carries the encrypted password while the listener keeps the plain one, which is
     * what gets saved for the next automatic login.
     */
    public void login(int usualType, final String account, final String password, final HttpResultListener<LoginResponseVo> callback) {

        LoginReq req = new LoginReq();
        req.account = account;
        req.password = encryptPassword(password);
        req.loginType = usualType;

        CommonAppModel.userLogin(req, new LoginResultListener(this, account, password, callback));
    }

    public void register(int registerType, String mobilePhoneNumber, final String password, String captcha, final HttpResultListener<RegisterResponseVo> callback) {

        // The plain password and phone number are handed to RegisterCallback along with the
        // caller's listener.
        CommonAppModel.userRegisterOrUpdatepwd( registerType,  mobilePhoneNumber, encryptPassword(password),  captcha,  "", new RegisterCallback(this, mobilePhoneNumber, password, callback));
    }

    /**
     * With no saved account the callback fails at once, on this thread, with a null exception, so
     * callers must not assume e is set.
     */
    public void autoLoginWithSavedAccount(HttpResultListener<LoginResponseVo> callback) {
        UserAccount saveAccount = getSavedAccount();

        if(saveAccount != null)
            autoLogin(saveAccount.username, saveAccount.password, callback);
        else {
            callback.onFailed(null, "no Account");
        }
    }

    public UserAccount getSavedAccount() {
        String accountStr = PrefsUtil.getString(context, UserAccount.class.getName(), "");

        // Gson returns null for the empty default, which is how a missing or cleared account
        // becomes null here.
        return gson.fromJson(accountStr, UserAccount.class);
    }

    public void saveAccount(UserAccount account) {
        String accountStr = gson.toJson(account);
        PrefsUtil.putString2(context, UserAccount.class.getName(), accountStr);
    }

    public void saveToken(String token) {

        PrefsUtil.putString2(context, "Token", token);
    }

    /** Forgets the saved account and token. */
    public void clearAccount() {
        PrefsUtil.putString2(context, UserAccount.class.getName(), "");
        saveToken("");
    }

    /** Saves the account name and password used for the next automatic login. */
    public void saveAccountCredentials(String username, String password) {
        UserAccount account = new UserAccount(this);
        account.username = username;
        account.password = password;
        saveAccount(account);
    }

    /** Signs in with the code the WeChat app handed back (see WXEntryActivity). */
    public void wechatLogin(String code, HttpResultListener<WebChartLoginResponseVo> callback) {
        // Unlike login, nothing is saved here; the response goes straight to the caller.
        CommonAppModel.webChartLogin(code, callback);
    }

    /**
     * Asks the WeChat app for a sign-in code; its answer comes back through WXEntryActivity. The
     * app id is the setting starplan.wechat.appid.
     */
    public void sendWechatAuth() {
        FFApplication app = FFApplication.instance;
        // The API object is created once and kept on the application, so later calls reuse it.
        if (app.wxApi == null) {
            app.wxApi = WXAPIFactory.createWXAPI(context, System.getProperty("starplan.wechat.appid", ""), true);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with its answer, letting the receiver match it to this
        // request.
        req.state = "wechat_sdk_login";
        app.wxApi.sendReq(req);
    }
}
