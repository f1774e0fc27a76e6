/*
 * Wraps a caller's listener around a registration request. Failures pass straight through to that
 * listener. On a successful response, the entered username and password are saved as a UserAccount
 * through the manager before the response is forwarded.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.RegisterResponseVo;

class RegisterCallback implements HttpResultListener {
    final UserAccountManager owner;
    final String username;
    final String password;
    final HttpResultListener l;

    RegisterCallback(UserAccountManager owner, String username, String password, HttpResultListener l) {
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.l = l;
    }

    @Override
    public void onFailed(Exception e, String error) {
        l.onFailed(e, error);
    }

    @Override
    public void onSuccess(BaseResponseVo rep) {
        handleRegisterResponse((RegisterResponseVo)rep);
    }

    public void handleRegisterResponse(RegisterResponseVo rep) {
        if (rep.isSuccess()) {
            UserAccount account = new UserAccount(owner);
            account.username = username;
            account.password = password;
            // Saving comes before forwarding, so the listener runs after the account is stored.
            owner.saveAccount(account);
        }
        // The response is forwarded whether or not it reports success, so the wrapped listener
        // must check isSuccess itself.
        l.onSuccess(rep);
    }
}
