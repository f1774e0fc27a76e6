/*
 * Holds a username and password, plus a transient back-reference to the owning UserAccountManager.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

public class UserAccount {
    public String username;
    public String password;
    transient final UserAccountManager owner;

    public UserAccount(UserAccountManager owner) {
        this.owner = owner;
    }
}
