/*
 * Identity of the logged-in user, which the audit columns are filled from.
 */
package jnpf.base;

import lombok.Data;

/**
 * 当前登录用户
 */
@Data
public class UserInfo {

    private String id;

    private String userId;

    private String userName;
}
