/*
 * Dispatches Flutter method calls by name to the activity's volume, sensor, key-event and tone
 * helpers and replies through the MethodChannel result. The index given at construction picks the
 * dispatcher, and only 18 has one. That branch casts target to MainActivity, so a target of any
 * other type fails there with ClassCastException. Calls that return nothing reply with null once
 * their action has run. measureTone instead hands the result to the activity's runAsync, which
 * answers later.
 */
package app.bridge

import android.content.Context
import android.hardware.SensorManager
import android.media.AudioManager
import com.norverix.cekhp.nasabah.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The method-call handler of a channel; index 18 serves MainActivity's channel.
 */
class CallbackAdapter(val target: Any, val index: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (index) {
            // Any index other than 18 answers notImplemented for every method name.
            18 -> onNativeCall(target as MainActivity, call, result)
            else -> result.notImplemented()
        }
    }

    private fun onNativeCall(activity: MainActivity, call: MethodCall, result: MethodChannel.Result) {
        // Each branch casts the arguments to the type it expects, so a call whose Dart side sends
        // another type throws before any reply.
        val arg = call.arguments
        // Looked up on every call, even for methods that never use it.
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (call.method) {
            "getDataString" -> result.success(activity.dataString)
            "hasPermission" -> result.success(activity.hasPermission(arg as String))
            "getVolumePercent" -> result.success(MainActivity.getVolumePercent(audio, arg as Int))
            "boostVolumeIfLow" -> result.success(MainActivity.boostVolumeIfLow(audio, arg as Int))
            "hasSensor" -> result.success(
                MainActivity.hasSensor(activity, activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager, arg as Int)
            )
            "registerSensor" -> result.success(activity.registerSensor(arg as Int))
            "getSensorValues" -> result.success(activity.sensorValues[arg as Int])
            "unregisterSensor" -> {
                activity.unregisterSensor(arg as Int)
                result.success(null)
            }
            "setVolumeKeysEnabled" -> {
                activity.volumeKeysEnabled = arg as Boolean
                result.success(null)
            }
            "getVolumeKeyCounts" -> result.success(mapOf("up" to activity.volumeUpCount, "down" to activity.volumeDownCount))
            "startKeyReceiver" -> {
                activity.startKeyReceiver()
                result.success(null)
            }
            "getKeyEvents" -> result.success(
                mapOf("count" to activity.eventCount, "value" to activity.lastEventValue, "time" to activity.lastEventTime)
            )
            "stopKeyReceiver" -> {
                activity.stopKeyReceiver()
                result.success(null)
            }
            "playTone" -> {
                val tone = arg as Map<*, *>
                activity.playTone(tone["frequency"] as Int, tone["durationMs"] as Int)
                result.success(null)
            }
            "measureTone" -> {
                val tone = arg as Map<*, *>
                // No reply is sent here: runAsync receives result and is the only place that
                // answers this call.
                activity.runAsync(result) { activity.measureTone(tone["frequency"] as Int, tone["durationMs"] as Int) }
            }
            else -> result.notImplemented()
        }
    }
}
