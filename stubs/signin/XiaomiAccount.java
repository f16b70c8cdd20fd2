// Stand-in for the Xiaomi account SDK (a third-party sign-in service, not served): no Xiaomi
// account is signed in on this device.
package signin;

public class XiaomiAccount {
    public static String authorize() {
        throw new IllegalStateException("No Xiaomi account on this device");
    }
}
