// Stand-in for Flutter's FlutterEngine: c is its Dart executor. No Dart runs here.
package x2;

public class c_2 {
    public final DartExecutor c = new DartExecutor();
}
