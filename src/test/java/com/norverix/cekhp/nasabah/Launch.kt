/*
 * Drives MainActivity under Robolectric from text steps that Launch reads from the calls property,
 * printing one echo for each. A step starting with @ plays the device (keys, sensors, volume,
 * microphone, permissions, links) and idles the main looper; any other step is a channel method
 * call whose reply is appended. All steps share one Host, so state carries over.
 */
package com.norverix.cekhp.nasabah

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.view.KeyEvent
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import kotlin.math.PI
import kotlin.math.sin

/**
 * The host's part: starts MainActivity as Android would (ACTION_VIEW with the link when given),
 * then plays the Dart side on `cekhp/native` and the phone's side.
 */
class Host(link: String?) {
    /**
     * setup() drives the activity through create and resume, so its engine is configured before
     * the first call.
     */
    val controller = Robolectric.buildActivity(
        MainActivity::class.java,
        if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)) else Intent(Intent.ACTION_MAIN)
    ).setup()
    val activity: MainActivity = controller.get()
    val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensors = shadowOf(sensorManager)

    // Sends a call as the Dart side would and waits for its reply; errors and a missing method
    // come back as text.
    fun call(method: String, argument: Any?): Any? {
        // A fresh object marks no reply yet, since null is a valid success value.
        val pending = Any()
        var reply: Any? = pending
        MethodChannel(activity.flutterEngine.dartExecutor.binaryMessenger, activity.channelName).invokeMethod(method, argument, object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode: $errorMessage" }
            override fun notImplemented() { reply = "not implemented" }
        })
        // The answer may come from posted work, so the looper is idled, with short sleeps for
        // other threads, until a callback replaces the marker.
        while (reply === pending) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return reply
    }

    fun step(text: String): String {
        // Splits into at most three parts, the last kept whole: "@event 1 0.5,9.8,1" gives @event,
        // 1 and 0.5,9.8,1.
        val parts = text.trim().split(Regex("\\s+"), 3)
        val value = parts.getOrNull(1)
        // @key echoes whether the activity consumed the key; a channel step echoes its reply after
        // running pending UI tasks.
        when (parts[0]) {
            "@key" -> return "$text -> " + activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, value!!.toInt()))
            "@sensor" -> sensors.addSensor(ShadowSensor.newInstance(value!!.toInt()))
            "@event" -> sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensorManager.getDefaultSensor(value!!.toInt())!!)
                    .setValues(parts[2].split(',').map { it.toFloat() }.toFloatArray()).setTimestamp(System.nanoTime()).build()
            )
            "@volume" -> activity.sendBroadcast(
                Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", value!!.toInt())
            )
            "@mic" -> ShadowAudioRecord.setSourceProvider { tone(value!!.toInt()) }
            "@grant" -> shadowOf(activity.application).grantPermissions(value)
            "@link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            else -> return "$text -> " + call(parts[0], value?.let(::argument)).also { ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }
        }
        // Idling runs work the step posted, such as a volume broadcast, before the step returns.
        ShadowLooper.idleMainLooper()
        return text
    }

    // A microphone that hears a sine of the frequency at 44100 Hz.
    fun tone(frequency: Int) = object : ShadowAudioRecord.AudioRecordSource {
        // index runs on across reads, so successive buffers continue one wave without a phase
        // jump.
        var index = 0
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            for (i in offsetInShorts until offsetInShorts + sizeInShorts) {
                audioData[i] = (sin(2 * PI * frequency * index++ / 44100) * 10000).toInt().toShort()
            }
            return sizeInShorts
        }
    }

    /**
     * Tried in order: Int, strict true or false, then comma-separated key=value pairs as a Map
     * with Int values, else the text itself; "frequency=440,durationMs=200" gives a two-entry map.
     */
    fun argument(text: String): Any = text.toIntOrNull() ?: text.toBooleanStrictOrNull()
        ?: if ('=' in text) text.split(',').associate { it.substringBefore('=') to it.substringAfter('=').toInt() } else text
}

// The start command: mvn -q test -Dtest=Launch -Dcalls="STEP;STEP;..." [-Dlink=URI]
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        val host = Host(System.getProperty("link"))
        // Blank pieces, as from a trailing semicolon, are skipped.
        System.getProperty("calls", "").split(';').filter { it.isNotBlank() }.forEach { println(host.step(it)) }
    }
}
