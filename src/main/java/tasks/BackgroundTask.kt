/*
 * Computes MainActivity.callForMap(supplier) on whichever thread runs the task, then posts the map
 * to result.success through runOnUiThread, so the reply leaves from the main thread. Any index
 * other than 17 does nothing and never replies.
 */
package tasks

import com.norverix.cekhp.nasabah.MainActivity
import io.flutter.plugin.common.MethodChannel

/**
 * The executor's unit of work. Index 17 computes callForMap(supplier) on the executor thread and
 * hands the map to result.success on the main thread.
 */
class BackgroundTask(val activity: MainActivity, val supplier: () -> Any?, val result: MethodChannel.Result, val index: Int) : Runnable {
    override fun run() {
        when (index) {
            17 -> {
                val map = MainActivity.callForMap(supplier)
                activity.runOnUiThread { result.success(map) }
            }
        }
    }
}
