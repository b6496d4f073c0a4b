package com.xx.yy.http;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserLoginInfo {

    @Id(autoincrement = true)
    private Long id;
    private String userName;
    private String userPass;
    private boolean isLogin;
    private String agencyId;
    private String randUserId;
    private String realName;

    @Generated(hash = 999535784)
    public UserLoginInfo(Long id, String userName, String userPass,
                         boolean isLogin, String agencyId, String randUserId,
                         String realName) {
        this.id = id;
        this.userName = userName;
        this.userPass = userPass;
        this.isLogin = isLogin;
        this.agencyId = agencyId;
        this.randUserId = randUserId;
        this.realName = realName;
    }

    @Generated(hash = 1114369618)
    public UserLoginInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public boolean getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getRandUserId() {
        return randUserId;
    }

    public void setRandUserId(String randUserId) {
        this.randUserId = randUserId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
