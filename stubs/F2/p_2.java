// Stand-in for Flutter's MethodChannel.Result.
package F2;

public interface p_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
