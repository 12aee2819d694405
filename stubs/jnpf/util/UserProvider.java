package jnpf.util;

import javax.servlet.http.HttpServletRequest;

import jnpf.base.UserInfo;

import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the platform's sign-in service: the current user is the one named by the
 * request header Authorization (no header, or no request: admin). No token is checked.
 */
@Component
public class UserProvider {

    public UserInfo get() {
        String user = null;
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes != null) {
            HttpServletRequest request = attributes.getRequest();
            user = request.getHeader("Authorization");
        }
        if (user == null || user.trim().isEmpty()) {
            user = "admin";
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setId(user);
        userInfo.setUserId(user);
        userInfo.setUserName(user);
        return userInfo;
    }

    /**
     * Stand-in: there are no sessions to end.
     */
    public void removeOnLine(String userId) {
    }
}
