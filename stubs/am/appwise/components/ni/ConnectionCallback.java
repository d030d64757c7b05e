// Stand-in for the NoInternetDialog library: told of each change of the connection.
package am.appwise.components.ni;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
