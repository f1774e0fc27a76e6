/*
 * Wraps the caller's listener for a login request. On a successful login it saves the account,
 * password and token through UserAccountManager and registers for push, then hands the response
 * on; failures pass straight through.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.LoginResponseVo;

class LoginResultListener implements HttpResultListener {
    final UserAccountManager owner;
    final String account;
    final String password;
    final HttpResultListener listener;

    LoginResultListener(UserAccountManager owner, String account, String password, HttpResultListener listener) {
        this.owner = owner;
        this.account = account;
        this.password = password;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseResponseVo response) {
        // The response must be a LoginResponseVo, or this cast throws.
        handleLoginResponse((LoginResponseVo) response);
    }

    @Override
    public void onFailed(Exception e, String msg) {
        listener.onFailed(e, msg);
    }

    public void handleLoginResponse(LoginResponseVo response){

        if(response.isSuccess()) {

            UserAccount saveAccount = new UserAccount(owner);
            saveAccount.username = account;
            // Stores the password as the caller gave it, before encryptPassword, so a later
            // automatic login encrypts it again.
            saveAccount.password = password;
            owner.saveAccount(saveAccount);
            owner.saveToken(response.token);

            new PushRegistrar().registerPush(owner.context);
        }

        // Runs even when isSuccess() is false, so the caller must check the result itself.
        listener.onSuccess(response);

        return;
    }
}
