package jnpf.base.util;

/**
 * Stand-in for the platform's sign-in service: there are no online sessions to remove.
 */
public class RemoveUtil {

    public static void removeOnline(String userId) {
    }
}
